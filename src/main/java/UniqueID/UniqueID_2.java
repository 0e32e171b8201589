/*
 * Hands every instance one shared identifier, which an RMI UID supplies on the first construction
 * and a static field keeps.
 */
package UniqueID;

public class UniqueID_2 implements IUniqueID {
    private static String UID;

//========== CONSTRUCTOR ==========

    public UniqueID_2 () {
        synchronized (UniqueID_2.class) {
            if (UID == null) UID = newUID();
        }
    }

    private static String newUID() {
        return new java.rmi.server.UID().toString();
    }

    public String getUID() {
        return UID;
    }
}
