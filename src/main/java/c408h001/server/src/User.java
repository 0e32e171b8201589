package c408h001.server.src;

import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

public class User {

  /**
   * Internal class that connects the user to a channel and a time
   */
  private class ChannelTimeStruct {

    private String channel;
    private Date checkOutTime;

    public ChannelTimeStruct(String chan) {
      channel = "";
      checkOutTime = null;

      channel = chan;
          
      checkOutTime = new Date();
    }

    public String getChannel() {
      return channel;
    }

    public long getCheckOutTime() {

        return checkOutTime.getTime();
    }

    public void setCheckOutTime() {

        checkOutTime.setTime(System.currentTimeMillis());

    }

  } // END internal class ChannelTimeStruct

  private Vector list;
  private String id;

    public User(String userID) {
    
        id = "";
        list = null;
    
        id = userID;
        list = new Vector();
    }

    public String getId() {
        
        return id;
    }

    public void updateCheckOutTime(String channelID) {
        // find this user's channelTimeStruct or creates one if not found
        boolean notFound = false;
        ChannelTimeStruct ctStruct = null;
    
        // if list is empty, no need to check for channelID match
        if (!list.isEmpty()) {
            // else try to find the matching channelID
            ctStruct = getCTS(channelID);
            if (ctStruct == null) {
                // match not found, a new one is created below
                notFound = true;
            } else {
                // match found!
                // update ctStruct to match current timestamp
                ctStruct.setCheckOutTime ();
            }
        } else {
            // empty list, no match
            notFound = true;
        }
        
        if (notFound) {
            // no match found, create a new ChannelTimeStruct
            ctStruct = new ChannelTimeStruct (channelID);
            // insert new ChannelTimeStruct into this user's list
            list.addElement (ctStruct);
        }
    }

    public long getCheckOutTime(String channelID) {
    
        // find this user's channelTimeStruct
        long checkOutTime = 0;
        ChannelTimeStruct ctStruct = getCTS(channelID);
    
        if (ctStruct == null) {
            // match not found! return 0
            checkOutTime = 0;
        } else {
            // match found!
            checkOutTime = ctStruct.getCheckOutTime();
        }
    
        return checkOutTime;
    }

    private ChannelTimeStruct getCTS(String channelID) {

        ChannelTimeStruct ctStruct = null;
        
        if (list.isEmpty())
            return null;
        else {
                Iterator index = list.iterator();
                                
                while(index.hasNext()) {
                    
                    ctStruct = (ChannelTimeStruct)(index.next());
                    if (ctStruct.getChannel().compareTo(channelID) == 0) {

                        return ctStruct;
                    }
                } 
        } 
        return null;
    }
    
    public int getNumberOfChannels() {
    
        return list.size();
    }
    
    // for debugging, just prints contents of object
    public void printContents() {
        
        ChannelTimeStruct s = null;
        Iterator i;
        int index = 0;        
        
        if (list.isEmpty())
            System.out.println ("nothing");
        else {
            i = list.iterator();

            while (i.hasNext()) {
                s = (ChannelTimeStruct)(i.next());
                System.out.println(index);
                System.out.println(s.getChannel());
                index++;
            }
        }
    }
}
