package c408h005.OMNIEditor;

public class TextBuffer{
	
	//Class members
	private StringBuffer text_buff; //Buffer containing text
	private int cur_pos; //Marks curr pos of text buffer
	private int textBuffSize; //Number of characters in text buffer
	
	public TextBuffer()
	{
		cur_pos = -1;
		textBuffSize = 0;
		text_buff = null;
	}
	
	public TextBuffer(String sbuff_text)
	{
		this.text_buff = new StringBuffer(sbuff_text);
		this.cur_pos = 0;
		this.textBuffSize = this.text_buff.length();
	}
	
	/*
	 * find - returns the starting index of substring
	 */
	public int find(String substring)
	{
		/*
		 * Searches text buff and marks the current possition
		 * Returns -1 if "substring"is not found
		 * Element 0 of StringBuffer corresponds to return value of 0.
		 */
		int start_index;
		
		if (this.text_buff == null) return -1;
		
		start_index = text_buff.indexOf(substring);
		
		return (this.cur_pos = start_index);
	}
	
	public StringBuffer getBuffCont()
	{
		/*
		 * Returns the contents of the string buffer
		 */
		return this.text_buff;
	}

	public int getIndex()
	{
		/*
		 * returns the current index
		 */
		return this.cur_pos;
	}
	
};
