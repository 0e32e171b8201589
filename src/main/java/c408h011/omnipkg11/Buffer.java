/*
 * Holds one text context and a cursor column, both plain fields read and written only through the
 * setters and getters below.
 */
package c408h011.omnipkg11;

public class Buffer {
	
	String current_context;
	int cursorpos_x;
	
	public void setcurrent_context(String cur_context)
	{
		current_context=cur_context;
	}
	
	public String getcurrent_context()
	{
		return current_context;
	}
	
	public void setcursorpos_x(int cursor)
	{
		cursorpos_x=cursor;
	}
	
	public int getcursorpos_x()
	{
		return cursorpos_x;
	}
}
