/*
 * Groups submitted packets into named channels, kept in a list and found by exact name match.
 * insert creates a channel the first time its id is seen and returns whatever that channel's
 * insert returns. returnAll and returnFromTimeStamp fetch all of a channel's packets, or those
 * from a given time, and join the ones not owned by the caller into one string. An unknown channel
 * id yields "" or false and never creates a channel.
 */
package ralvarix.server.src;

import java.util.Iterator;
import java.util.Vector;

public class OmniWarehouse implements Warehouse {
	
	/**
	 * Channels in creation order; each name appears once, since insert adds a channel only after
	 * lookup fails.
	 */
	private Vector channels = null;
	
	public OmniWarehouse()
	{
		channels = new Vector();
	}
	
	public int insert(String channelID, String owner, String value)
	{
		Channel chan = null;
		Vector packets = null;
		int size = 0;
		
		Packet p = new Packet(owner, value);
		
		chan = getChannel(channelID);
		
		// The first insert for an unknown id creates and registers its channel before storing the
		// packet.
		if(chan == null)
		{
			chan = new Channel(channelID);
			channels.addElement(chan);
		}
		
		size = chan.insert(p);
		
		return size;
	}
	
	public String returnAll(String channelID, String owner)
	{
		Channel chan = null;
		Vector packets = null;
		String retVal = "";
		
		chan = getChannel(channelID);
		
		if(chan == null)
			return "";
		
		packets = chan.getPackets();
		
		if(packets == null)
			return "";
		
		retVal = bundlePackets(packets, owner);
		
		return retVal;
	}
	
	public String returnFromTimeStamp(String channelID, long timestamp, String owner)
	{
		Channel chan = null;
		Vector packets = null;
		String retVal = "";
		
		chan = getChannel(channelID);
		
		if(chan == null)
			return "";
		
		packets = chan.getPacketsFromTime(timestamp);
		
		if(packets == null)
			return "";
		
		retVal = bundlePackets(packets, owner);
		
		return retVal;
	}
	
	// joins packets not owned by userID as "owner~contents^" entries
	private String bundlePackets(Vector v, String userID)
	{
		Packet p = null;
		String retVal = "";
		String bundle = "";
		Iterator i = null;
		
		i = v.iterator();
		
		// Example: packets (u1, "hi") and (u2, "yo") asked for by u2 give "u1~hi^"; if every
		// packet belongs to userID the result is "".
		while(i.hasNext())
		{
			p = (Packet)i.next();
			// compareTo returning 0 means exact string equality; a null owner or userID throws
			// NullPointerException here.
			if(p.getOwner().compareTo(userID) != 0)
			{
				bundle = bundle.concat(p.getOwner() + "~" + p.getContents() + "^");
				retVal = "";
			}
		}
		
		return bundle;
	}
	
	public boolean hasUpdated(String channelID, long l, String currentID)
	{
		Channel chan = null;
		
		chan = getChannel(channelID);
		
		if(chan == null)
			return false;
		
		return chan.hasUpdated(l, currentID);
	}
	
	private Channel getChannel(String name)
	{
		Iterator channelIterator = null;
		Channel c = null;
		channelIterator = channels.iterator();
		
		if(channels.isEmpty())
			return null;
		
		// Linear scan by exact name; the first match is returned.
		for(channelIterator = channels.iterator(); channelIterator.hasNext();)
		{
			c = (Channel)channelIterator.next();
			if(c.getName().compareTo(name) == 0)
			{
				return c;
			}
		}
		
		return null;
	}

}
