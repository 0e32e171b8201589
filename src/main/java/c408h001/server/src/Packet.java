package c408h001.server.src;

import java.util.Date;

/**
 * Packet class used by OmniWarehouse
 */

public class Packet implements Comparable {
    String owner;
    Date timestamp;
    String content;
    
    public Packet (String user, String str)
    {
        owner = user;
        content = str;
        timestamp = new Date();
    }
    
    // used to print to string arguments for uploading information to server
    public String getContents () {
        
        return (content);
    }
    
    public Date getArrivalTime () {
        
        return (timestamp);
    }
    
    public String getOwner () {
        
        return (owner);
    }

    // implements Comparable interface
    public int compareTo (Object o) {
        
        return (timestamp.compareTo(((Packet)(o)).getArrivalTime()));
        
    }

}
