package c408h001.server.src;

/**
 * Warehouse Inventory Interface, insert, copy, lookup
 */
 
public interface Warehouse {
    // insert the packet into the Warehouse
    public int insert(String channel, String userID, String information);

    // returns all information that is not from the specified user
    public String returnAll(String channelID, String userID);

    // returns whether the channel has been updated since timeStamp for userID
    public boolean hasUpdated(String channel, long timeStamp, String userID);    

    // returns information from timeStamp that is not from specified userID
    public String returnFromTimeStamp(String channel, long timeStamp, String userID);
}
