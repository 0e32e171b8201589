/*
 * Holds a word together with its length, which the constructor and setWord both recompute so the
 * two stay in step; a null word throws NullPointerException.
 */
package c408h008.server.buffer;

public class OEWordNode {

   private String word;
   private int wordLength;
   
   
OEWordNode(String word) {
   this.word = word;
   this.wordLength = word.length();
}
   
public int getWordLength() {
   return wordLength;
}

public String getWord() {
   return word;
}

public void setWord(String word) {
   this.word = word;
   this.wordLength = word.length();
}

}
