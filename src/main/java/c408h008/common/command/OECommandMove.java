package c408h008.common.command;

/**
 * Moves the client's cursor to position.
 */
public class OECommandMove implements java.io.Serializable {
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
