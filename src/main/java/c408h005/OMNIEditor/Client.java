package c408h005.OMNIEditor;

public class Client {
	
	private int client_id; //holds the client id
	private TextBuffer text_buff;
	
	public Client()
	{
		text_buff= new TextBuffer();
		client_id= -1;
	}
	/*
	 * This sets the client's ID
	 */
	public void setClientID(int client_id)
	{
		if(client_id > 0)
			this.client_id= client_id;
	}
	
	/*
	 * This gets the client's ID
	 */
	public int getClientID()
	{
		return client_id;
	}
	/*
	 * This gets the client file
	 */
	
	public TextBuffer getTextBuffer()
	{
		return this.text_buff;
	}
	
	/*
	 * This sets the client file
	 */
	
	public void setTextBuffer(TextBuffer buff)
	{
		this.text_buff= buff;
	}
}
