/*
 * A serializable bean holding a client id and a start and stop position, each read and written
 * through its own getter and setter pair.
 */
package c408h008.common.command;

/**
 * Guards the text from startPosition to stopPosition for the client clientID.
 */
public class OECommandGuard implements java.io.Serializable {
    private java.lang.String clientID;
    /**
     * Neither setter checks that start is no greater than stop, or that either is non-negative, so
     * any int is kept.
     */
    private int startPosition;
    private int stopPosition;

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

    public java.lang.String getClientID() {
        return clientID;
    }

    public void setClientID(java.lang.String clientID) {
        this.clientID = clientID;
    }
}
