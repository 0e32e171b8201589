package c408h008.common.command;

/**
 * Deletes word, which must match the text at the client's cursor.
 */
public class OECommandDelete implements java.io.Serializable {
    private java.lang.String word;

    public java.lang.String getWord() {
        return word;
    }

    public void setWord(java.lang.String word) {
        this.word = word;
    }
}
