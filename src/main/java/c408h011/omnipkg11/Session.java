/*
 * Pairs a UID with a Buffer that the constructor creates, so every new session starts with a
 * buffer.
 */
package c408h011.omnipkg11;

public class Session {
	String UID;
	Buffer cur_buffer;
	
	public Session()
	{
		//constructor
		cur_buffer=new Buffer();
	}
	
	public void setUID(String uid)
	{
		UID=uid;
	}
	
	public String getUID()
	{
		return UID;
	}
	
}
