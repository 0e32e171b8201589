package c408h001.server.src;

import java.util.Iterator;
import java.util.Vector;

/**
 * Channel class used by OmniWarehouse: a named list of Packets in order of arrival
 */

public class Channel {
    private String name;
    private Vector packets;

    public Channel (String channelName)
    {
        name = channelName;
        packets = new Vector ();
    }

    public String getName () {

        return (name);
    }

    // adds the packet and returns the number of packets in the channel
    public int insert (Packet p) {

        packets.addElement (p);
        return (packets.size());
    }

    public Vector getPackets () {

        return (packets);
    }

    // returns the packets that arrived after timeStamp
    public Vector getPacketsFromTime (long timeStamp) {
        Vector v = new Vector ();
        Packet p = null;

        Iterator i = packets.iterator();
        while (i.hasNext()) {
            p = (Packet)(i.next());
            if (p.getArrivalTime().getTime() > timeStamp)
                v.addElement (p);
        }
        return v;
    }

    // true when a packet of another user arrived after timeStamp
    public boolean hasUpdated (long timeStamp, String userID) {
        Packet p = null;

        Iterator i = getPacketsFromTime (timeStamp).iterator();
        while (i.hasNext()) {
            p = (Packet)(i.next());
            if (p.getOwner().compareTo(userID) != 0)
                return true;
        }
        return false;
    }
}
