package oe.common;

import java.util.Iterator;

/**
 * This class iterates through words in a document. It handles the quote (') 
 * characters as if they were letters. It handles the following edge cases in the following way:
 * 
 * " " -> " "
 * " \n \n" -> " \n \n"
 * 
 */
public class WordIterator implements Iterator {

	/**
	 * Private fields to keep track of the state.
	 */
	private String prevWord, currentWord;
	private String buffer;
	private int currentOffset;		// the offset just past the pre-fetched current word.
	
	public WordIterator(String buffer) 
	{
		this.buffer = buffer;
		currentOffset = 0;
		currentWord = this.getNextWord();
		if (currentWord != null)
			currentOffset += currentWord.length();
		prevWord = null;
	}
		
	private boolean isWhitespace(char c) {
		return ((c == ' ') || (c == '\n') || (c == '\t'));
	}
	
	/**
	 * Find the next word offset
	 * @return the next word offset
	 */
	private int getNextEndOffset()
	{
		int offset = currentOffset; //the current character
		
		offset += 1;
		if (offset >= buffer.length())
			return offset;
			
		if (offset + 1 < buffer.length())
		{			
			if (!(isWhitespace(buffer.charAt(offset + 1))) && isWhitespace(buffer.charAt(offset)) && isWhitespace(buffer.charAt(offset - 1)))//current is the start of new word
				offset += 1;
				
			if (offset + 1 < buffer.length() && isWhitespace(buffer.charAt(offset + 1)) && isWhitespace(buffer.charAt(offset)) && isWhitespace(buffer.charAt(offset - 1)))
			{
				while ((offset < buffer.length()) && isWhitespace(buffer.charAt(offset)))
				{
					offset++;
				}
				return offset;
			}
			else
			{
				while ((offset < buffer.length()) && !isWhitespace(buffer.charAt(offset)))
				{
					offset++;
				}
				return offset;
			}
		}
		
		return offset;
	}
	
	private String getNextWord()
	{
		if (currentOffset >= buffer.length())
			return null;
		
		int endOffset = getNextEndOffset();
		
		try {
			currentWord = buffer.substring(currentOffset, endOffset);
		} catch (IndexOutOfBoundsException e) {
			currentWord = null;
		}
		return currentWord;
	}

	/**
	 * Determines if there is a pre-fetched word.
	 * @return True if there is a word left in the iterator.
	 */
	public boolean hasNext() {
		if (currentWord == null)
			return false;
		return true;
	}

	/**
	 * Implementation of the Iterator interface that returns the next word in the iterator.
	 */
	public Object next() {
		prevWord = currentWord;
		if (prevWord == null)
			return null;
		currentWord = this.getNextWord();
		if (currentWord != null)
			currentOffset += currentWord.length();
		return prevWord;
	}

	/**
	 * Implementation of Iterator interface.
	 */
	public void remove() {
		// adds no functionality.
	}

}
