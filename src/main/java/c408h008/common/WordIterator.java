package c408h008.common;

import java.util.Iterator;

public class WordIterator implements Iterator{

	private String prevWord;
	private String currentWord;
	private String buffer;
	private int currentOffset;

	public WordIterator(String contents)
	{
		this.buffer = contents;
		currentOffset = 0;
		currentWord = getNextWord();

		if (currentWord != null)
		{
			currentOffset += currentWord.length();

		}

		prevWord = null;
	}

	private boolean isWhitespace(char c)
	{
		return (c == ' ' || c == '\n' || c == '\t');
	}


	/**
	 * Finds where the word starting at the current offset ends
	 * @return offset of the end of the next word
	 */
	private int getNextEndOffset()
	{
		/* A word ends when it encounters a space */

		int end = currentOffset + 1;

		if (end >= buffer.length()) return end;



		if (end+1 < buffer.length())
		{
			if (!isWhitespace(buffer.charAt(end + 1)) && isWhitespace(buffer.charAt(end)) && isWhitespace(buffer.charAt(end-1)))
			{
				end++;
			}
			if (end + 1 < buffer.length() && isWhitespace(buffer.charAt(end + 1)) && isWhitespace(buffer.charAt(end)) && isWhitespace(buffer.charAt(end-1)))
			{
				//continue until we hit a non-whitespace char
				while(end < buffer.length() && isWhitespace(buffer.charAt(end)))
					end++;
				return end;
			}
			else
			{
				while(end < buffer.length() && !isWhitespace(buffer.charAt(end)))
					end++;
				return end;
			}
		}
		else
		{
			return end;
		}

	}

	/**
	 * A word is ASSUMED to be whitespace delimited.  Returns null
	 * once the end of the buffer is reached.
	 */
	private String getNextWord()
	{
		int endOffset;

		if (currentOffset >=  buffer.length())
			return null;

		endOffset = getNextEndOffset();

		try
		{
			currentWord = buffer.substring(currentOffset, endOffset);
		}
		catch(IndexOutOfBoundsException e)
		{
			currentWord = null;
		}


		return currentWord;
	}

	public boolean hasNext()
	{

		if (currentWord == null)
			return false;
		else
			return true;
	}


	/**
	 * Returns the current word and advances to the next one.
	 * Returns null once all words have been returned.
	 */
	public Object next()
	{
		prevWord = currentWord;
		if (currentWord == null)
		{
			return null;
		}

		currentWord = getNextWord();
		if (currentWord != null)
		{
			currentOffset += currentWord.length();
		}

		return prevWord;
	}
	public void remove()
	{
	}
}
