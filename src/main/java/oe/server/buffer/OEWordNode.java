package oe.server.buffer;

/**
 * A node holding one word (<=15 characters) of the
 * text buffer.
 */
public class OEWordNode {
  
  //the length of the word stored in the node.
  private int wordLength;

  //The word (String of characters <= WORDLENGTH) stored in the node.
  private String word;
  
  /**
   * Creates a node holding the given word and
   * stores its length.
   */
  OEWordNode(String word) {
    this.word = word;
    wordLength = word.length();
  }

  /**
   * Returns the word length
   */
  public int getWordLength() {
    return wordLength;
  }
  
  /**
   * Returns the word stored in the node. 
   */
  public String getWord() {
    return word;
  }
  
  /**
   * Sets the word and updates the stored length.
   */
  public void setWord(String word) {
    this.word = word;
    wordLength = word.length();
  }
}
