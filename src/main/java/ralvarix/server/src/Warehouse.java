package ralvarix.server.src;

public interface Warehouse {

    /*
     * @param channelID - the id of the channel @param owner - the userID of the entity submitting the packet for data
     * @param value - the textual contents of the datapacket
     */
    public int insert(String channelID, String owner, String value);

    public String returnAll(String channelID, String userID);

    public boolean hasUpdated(String channelID, long timestamp, String userID);

    public String returnFromTimeStamp(String channelID, long timestamp, String userID);

}
