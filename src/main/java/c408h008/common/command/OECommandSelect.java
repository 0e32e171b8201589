package c408h008.common.command;

/**
 * Selects the text between the client's mark and cursor (oe's buffer names the range by
 * startPosition and stopPosition).
 */
public class OECommandSelect implements java.io.Serializable {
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
}
