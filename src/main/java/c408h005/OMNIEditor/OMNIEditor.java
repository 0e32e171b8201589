package c408h005.OMNIEditor;

import java.util.Vector;


//stores a list of clients
public class OMNIEditor {

	public Vector clients;	
	private int lastIDAssigned; //gives unique name to each user
	
	public OMNIEditor()
	{
		this.clients= new Vector();
		lastIDAssigned=0;
	}
	
	/*
	 *  Purpose: Don't just require a connection, allows for a connection, and makes one for you. 
	*/
	public int connect()
	{
		//increase the id
		lastIDAssigned++;
		
		//add new user to our list
		Client client= new Client();
		client.setClientID(lastIDAssigned);
		clients.add(client);
		
		//return the new connection
		return lastIDAssigned;
	}
	/* 
	 * Purpose: disconnect the user and remove from list
	*/
	public boolean disconnect (int clientID)
	{
		
		for(int i=0; i < clients.size(); i++)
		{
			Client temp= (Client)clients.elementAt(i);
			if(temp.getClientID()== clientID)
			{
				this.clients.remove(i);
				return true;
			}	
		}
	
		return false;
	}
	/*
	 * Purpose: This is a list of all connected users
	 * Returns: A comma delimited string of users id
	 */
	public String list()
	{
		String s= "";
		for(int i=0; i<clients.size(); i++)
		{
			Client temp= (Client)clients.elementAt(i);
			s+= temp.getClientID();
			s= s.concat(",");
		}
		if(clients.size()== 0) return "";
		else return s.substring(0, s.length() - 1);
	}
	/*
	 * Purpose: Pushes copy as master to the server
	 */
	public boolean upload(int client, TextBuffer text_buff)
	{
		for(int i=0; i< clients.size(); i++)
		{
			Client user= (Client)clients.elementAt(i);
			if(user.getClientID()==client)
			{
				user.setTextBuffer(text_buff);
				return true;
			}
		}
		return false;
	}
	/*
	 * Purpose: Pull request from Client to Server
	 */
	public TextBuffer download(int client)
	{
		for(int i= 0; i< clients.size(); i++)
		{
			Client user= (Client)clients.elementAt(i);
			if(user.getClientID()==client)
			{
				return user.getTextBuffer();
			}
		}
	
		return null;
	}
	
	
	
}
