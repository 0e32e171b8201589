/*
 * Holds one submission's owner and text, stamped with the time it was constructed. compareTo
 * orders packets by that arrival time, so sorting puts the oldest first; comparing with a
 * non-Packet throws ClassCastException.
 */
package ralvarix.server.src;

import java.util.Date;

public class Packet implements Comparable{
	String owner = "";
	Date timestamp = null;
	String content = "";
	
	public Packet(String owner, String content)
	{
		this.owner = owner;
		this.content = content;
		this.timestamp = new Date();
	}
	
	public String getContents()
	{
		return this.content;
	}
	
	public Date getArrivalTime()
	{
		return this.timestamp;
	}
	
	public String getOwner()
	{
		return this.owner;
	}
	
	public int compareTo(Object obj)
	{
		Date d = null;
		
		d = ((Packet)obj).getArrivalTime();
		
		return (this.timestamp.compareTo(d));
	}
}
