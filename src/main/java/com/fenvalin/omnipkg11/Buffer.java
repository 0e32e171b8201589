package com.fenvalin.omnipkg11;

public class Buffer {
/*buffer prototype contains teh document plus the currsor location*/

	String current_context;
	int cursorpos_x;
	
	public Buffer()
	{
		
	}
	
	/*update teh current session buffer with the context*/	
	public void setcurrent_context(String client_context)
	{
		
		current_context = client_context;
		
	}
	
	
	/*used to retrive the buffer context info*/
	public String getcurrent_context()
	{
		
		return current_context;
		
	}
	
	public void setcursorpos_x(int client_cursorpos_x)
	{
		
		cursorpos_x = client_cursorpos_x;
		
	}
	
	
	/*used to retrive the cursor position*/
	public int getcursorpos_x()
	{
		
		return cursorpos_x;
		
	}
	

}
