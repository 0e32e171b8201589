package c408h001.server.src;

import java.util.Iterator;
import java.util.Vector;

/**
 * OmniWarehouse Inventory Class that Manages all Packets added into the Warehouse and also
 * returns Packets to the user based on certain constraints
 */


public class OmniWarehouse implements Warehouse 
{
    
    private Vector channels;  // contains the different channels of information
    
    public OmniWarehouse ()
    {
        channels = new Vector ();
    }
    
    // copies the packet into the Warehouse into the specified channel
    public synchronized int insert (String channel, String userID, String item) {
        Packet p = null;

        p = new Packet (userID, item);
        Channel c = getChannel (channel);

        if (c == null)
        {
            // create channel
            c = new Channel (channel);
            channels.addElement(c);
        }

        return c.insert(p);
    }
    
    // returns all information that is not from the specified user
    public synchronized String returnAll (String channel, String userID) {
        String result = null;   
        Vector v = null;
        Channel c = getChannel (channel);
        if (c == null)
            return "";
        
        v = c.getPackets();        
        if (v == null)
            return "";
        
        result = bundlePackets (v, userID);
        return result;
    }
    
    // returns information from timeStamp that is not from specified userID
    public synchronized String returnFromTimeStamp (String channel, long timeStamp, String userID){
        String result = null;
        Vector v = null;
        Channel c = getChannel (channel);
        if (c == null)
            return "";
            
        v = c.getPacketsFromTime (timeStamp);
        if (v == null)
            return "";
            
        result = bundlePackets (v, userID);
        return result;
    }

    // takes the packet and appends it to the String (ignoring the user's own info)
    private String bundlePackets (Vector v, String userID) {
        String result = "";        
        Packet p = null;

        Iterator i = v.iterator();
        while (i.hasNext()) {

            p = (Packet)(i.next());
            if (p.getOwner().compareTo(userID) != 0) {
                result = result.concat (p.getOwner() + "~" + p.getContents() + "^");
            }
        }
        return result;
    }

    public synchronized boolean hasUpdated (String channel, long timeStamp, String userID) {
        boolean hasUpdated = false;
        Channel c = getChannel (channel);
        
        if (c == null)
            return hasUpdated;
        
        else {
            hasUpdated = c.hasUpdated (timeStamp, userID);
            return hasUpdated;
        }
    }
    
    // looks up a channel by comparing each channel's name
    private Channel getChannel (String name) {
        
        Channel chan = null;
        
        if (channels.isEmpty())
            return null;
        else {
                Iterator i = channels.iterator();
                
                while (i.hasNext()) {            
                    chan = (Channel)(i.next());
                    if (chan.getName().compareTo(name) == 0) {
                        
                        return chan;

                    }
                }        
        }    
        return null;
            
    }
}

/*
    Bundled String:
    uid~message^uid~message^
    - where message may contain anything but ~ and ^
*/
