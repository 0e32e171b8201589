package c408h008.common.command;

/**
 * Inserts word at the client's cursor.
 */
public class OECommandInsert implements java.io.Serializable {
    private java.lang.String word;

    public java.lang.String getWord() {
        return word;
    }

    public void setWord(java.lang.String word) {
        this.word = word;
    }
}
