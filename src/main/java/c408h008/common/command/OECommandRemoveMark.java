/*
 * A serializable bean pairing a client id with a mark name, each reached through a getter and
 * setter.
 */
package c408h008.common.command;

/**
 * Removes the mark of the client clientID.
 */
public class OECommandRemoveMark implements java.io.Serializable {
    private java.lang.String clientID;
    /**
     * Stored as given; null and empty names are not rejected here.
     */
    private java.lang.String markName;

    public java.lang.String getClientID() {
        return clientID;
    }

    public void setClientID(java.lang.String clientID) {
        this.clientID = clientID;
    }

    public java.lang.String getMarkName() {
        return markName;
    }

    public void setMarkName(java.lang.String markName) {
        this.markName = markName;
    }
}
