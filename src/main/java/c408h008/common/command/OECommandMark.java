package c408h008.common.command;

/**
 * Sets the client's mark, named markName, at its cursor.
 */
public class OECommandMark implements java.io.Serializable {
    private java.lang.String markName;

    public java.lang.String getMarkName() {
        return markName;
    }

    public void setMarkName(java.lang.String markName) {
        this.markName = markName;
    }
}
