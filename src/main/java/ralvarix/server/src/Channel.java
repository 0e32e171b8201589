package ralvarix.server.src;

import java.util.Iterator;
import java.util.Vector;

public class Channel {
	
	private String name = "";
	private Vector packets = null;
	
	public Channel(String name)
	{
		this.name = name;
		packets = new Vector();
	}
	
	public String getName()
	{
		return this.name;
	}
	
	// adds the packet, returns the number of packets held
	public int insert(Packet p)
	{
		packets.addElement(p);
		
		return packets.size();
	}
	
	public Vector getPackets()
	{
		return this.packets;
	}
	
	// the packets that arrived after timestamp
	public Vector getPacketsFromTime(long timestamp)
	{
		Vector retVal = new Vector();
		Packet p = null;
		Iterator i = null;
		
		for(i = packets.iterator(); i.hasNext();)
		{
			p = (Packet)i.next();
			if(p.getArrivalTime().getTime() > timestamp)
			{
				retVal.addElement(p);
			}
		}
		
		return retVal;
	}
	
	// true when a packet of another user arrived after timestamp
	public boolean hasUpdated(long timestamp, String userID)
	{
		Packet p = null;
		Iterator i = null;
		
		for(i = getPacketsFromTime(timestamp).iterator(); i.hasNext();)
		{
			p = (Packet)i.next();
			if(p.getOwner().compareTo(userID) != 0)
			{
				return true;
			}
		}
		
		return false;
	}
}
