/*
 * A serializable bean holding a client id and a start and stop position, each reached through its
 * getter and setter.
 */
package c408h008.common.command;

/**
 * Removes the guard of the client clientID.
 */
public class OECommandRemoveGuard implements java.io.Serializable {
    private java.lang.String clientID;
    /**
     * The positions are stored exactly as set, with no check that start does not pass stop.
     */
    private int startPosition;
    private int stopPosition;

    public java.lang.String getClientID() {
        return clientID;
    }

    public void setClientID(java.lang.String clientID) {
        this.clientID = clientID;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public int getStopPosition() {
        return stopPosition;
    }

    public void setStopPosition(int stopPosition) {
        this.stopPosition = stopPosition;
    }
}
