package UniqueID;

public class UniqueID_2 implements IUniqueID {
    private static String UID;

//========== CONSTRUCTOR ==========

    public UniqueID_2 () {
        throw new Error("Unresolved compilation problem: \n\tThe declared package does not match the expected package UniqueID\n");
    }

    private static String setUID() {
        throw new Error("Unresolved compilation problem: \n");
    }

    public String getUID() {
        throw new Error("Unresolved compilation problem: \n");
    }
}
