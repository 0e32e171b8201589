/*
 * Records, for one user id, the last time that user checked out each channel, as a list of
 * channel/time pairs found by exact channel id match. updateCheckOutTime stamps the current time
 * and adds a pair on a channel's first check-out. getCheckOutTime returns the stamp in epoch
 * milliseconds, or 0 for a channel never checked out. printContents writes each pair's index and
 * channel id to standard output, or "nothing" when the list is empty.
 */
package ralvarix.server.src;

import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

public class User {

    // pairs a channel id with the time it was last checked out
    private class ChannelTimeStruct {

        private String channel = "";
        /**
         * Set at construction; later check-outs change this same Date in place rather than
         * replacing it.
         */
        private Date checkOutTime = null;

        public ChannelTimeStruct(String channelID) {
            this.channel = channelID;
            this.checkOutTime = new Date();
        }

        public String getChannel() {
            return this.channel;
        }

        public long getCheckOutTime() {
            //convert the date to a long before returning
            return (this.checkOutTime.getTime());
        }

        public void setCheckOutTime() {
            this.checkOutTime.setTime(System.currentTimeMillis());
        }
    }

    private Vector list = null;
    private String id = "";

    public User(String userID) {
        this.id = userID;
        list = new Vector();
    }

    public String getId() {
        return this.id;
    }

    public void updateCheckOutTime(String channelID) {
        ChannelTimeStruct pair = null;
        boolean newPair = false;

        // An empty list skips the lookup, and a new pair is added only when no pair matches, so
        // each channel id appears at most once.
        if (!list.isEmpty()) {
            pair = getCTS(channelID);
            
            if (pair == null)//this if will create a new list node
                newPair = true;
            else
                pair.setCheckOutTime();
        }
        else
        	newPair = true;
        
        if (newPair) {
        	pair = new ChannelTimeStruct(channelID);
        	this.list.addElement(pair);
        }

    }

    public long getCheckOutTime(String channelID) {
        ChannelTimeStruct pair = null;

        pair = getCTS(channelID);
        
        // no check-out recorded for this channel
        if (pair == null)
        	return 0;

        // Milliseconds since the epoch, taken from Date.getTime.
        return pair.getCheckOutTime();
    }

    private ChannelTimeStruct getCTS(String channelID) {
        Iterator iterator = null;
        ChannelTimeStruct pair = null;

        if (list.isEmpty())
            return null;

        for (iterator = list.iterator(); iterator.hasNext();) {
            pair = (ChannelTimeStruct) iterator.next();
            // A null channelID throws NullPointerException once the list has entries; on an empty
            // list the early return avoids that.
            if (pair.getChannel().compareTo(channelID) == 0)
                return pair;
        }

        return null;
    }

    public int getNumberOfChannels() {
        return list.size();
    }
    
    public void printContents()
    {
    	Iterator i = null;
    	ChannelTimeStruct cts = null;
    	int cnt = 0;
    	
    	if(list.isEmpty())
    		System.out.println("nothing");
    	else
    	{
	    	for(i = list.iterator(); i.hasNext();)
	    	{
	    		cts = (ChannelTimeStruct)i.next();
	    		// Index and channel id go on separate lines, e.g. "0" then the first channel's id.
	    		System.out.println(cnt);
	    		System.out.println(cts.getChannel());
	    		cnt++;
	    	}
    	}
    }
}
