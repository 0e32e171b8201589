package c408h001.server.src;

import java.util.Hashtable;

public class OmniEditSoapBindingImpl implements OmniEdit{
    private final String MOVE_CHANNEL = "1";
    private final String MARK_CHANNEL = "2";
    private final String FIND_CHANNEL = "3";
    private final String SELECT_CHANNEL = "4";
    private final String UNKNOWN = "5";

    private static OmniWarehouse omniWh = new OmniWarehouse();
    private static Hashtable userList = new Hashtable();

    public String move(java.lang.String userID, java.lang.String action, java.lang.String content) throws java.rmi.RemoteException {
        String msg = "";
        boolean newUser = addUser(userID);
        if (newUser)
            msg = userID + " was created and ";
        
        if (action.equals("U")) { // when client is performing an update
            msg = msg + upload(MOVE_CHANNEL, userID, content);
        } else if (action.equals("D")) { // when client is performing a download
            msg = msg + download(MOVE_CHANNEL, userID, newUser);
        } else {
            // unknown command was issued
            msg = returnMessage(false, UNKNOWN);
            if (newUser)
                userList.remove(userID);
        }
        return msg;
    }
    
    public String find(java.lang.String userID, java.lang.String action, java.lang.String content) throws java.rmi.RemoteException {
        String msg = "";
        boolean newUser = addUser(userID);
        if (newUser)
            msg = userID + " was created and ";

        if (action.equals("U")) { // when client is performing an update
            msg = msg + upload(FIND_CHANNEL, userID, content);
        } else if (action.equals("D")) { // when client is performing a download
            msg = msg + download(FIND_CHANNEL, userID, newUser);
        } else {
            // unknown command was issued
            msg = returnMessage(false, UNKNOWN);
            if (newUser)
                userList.remove(userID);
        }
        return msg;
    }

    public String mark(java.lang.String userID, java.lang.String action, java.lang.String content) throws java.rmi.RemoteException{
        String msg = "";
        boolean newUser = addUser(userID);
        if (newUser)
            msg = userID + " was created and ";
        
        if (action.equals("U")) { // when client is performing an update
            msg = msg + upload(MARK_CHANNEL, userID, content);
        } else if (action.equals("D")) { // when client is performing a download
            msg = msg + download(MARK_CHANNEL, userID, newUser);
        } else {
            // unknown command was issued
            msg = returnMessage(false, UNKNOWN);
            if (newUser)
                userList.remove(userID);
        }
        return msg;
    }

    public String select(java.lang.String userID, java.lang.String action, java.lang.String content) throws java.rmi.RemoteException {
        String msg = "";
        boolean newUser = addUser(userID);
        if (newUser)
            msg = userID + " was created and ";
        
        if (action.equals("U")) { // when client is performing an update
            msg = msg + upload(SELECT_CHANNEL, userID, content);
        } else if (action.equals("D")) { // when client is performing a download
            msg = msg + download(SELECT_CHANNEL, userID, newUser);
        } else {
            // unknown command was issued
            msg = returnMessage(false, UNKNOWN);
            if (newUser)
                userList.remove(userID);
        }
        return msg;
    }

    public String test(java.lang.String value) throws java.rmi.RemoteException {
        return "TEST() function successfully called";
    }

    private String upload (String channelID, String userID, String content) {
        String result = "";
        // the bundled reply keeps ~ and ^ as its delimiters, so content may not hold them
        if (!userID.equals("null") && !content.equals("null") && content.indexOf('~') < 0 && content.indexOf('^') < 0) {
            omniWh.insert(channelID, userID, content);
            result = returnMessage(true, channelID);
        } else {
            result = returnMessage(false, channelID);
        }
        return result;
    }

    private String download (String channelID, String userID, boolean newUser) {
        String result = "";
        long checkOutTime = ((User)(userList.get(userID))).getCheckOutTime(channelID);
        // update checkOutTime for this specific user to set downloadTime to now, before the
        // reply is built, so that a packet uploaded meanwhile comes with the next download
        ((User)(userList.get(userID))).updateCheckOutTime(channelID);
        if (newUser) {
            result = omniWh.returnAll(channelID, userID);
        } else {
            if (omniWh.hasUpdated(channelID, checkOutTime, userID)) {
                result = omniWh.returnFromTimeStamp(channelID, checkOutTime, userID);
            }
        }
        if (result.equals("")) {
            result = returnMessage(false, channelID);
        }
        return result;
    }
    
    // Adds the user to userList if not already added. If the user is new
    // then the method returns true, otherwise false
    private static synchronized boolean addUser(String userID) {
        boolean status = false;
        // if user does not yet exist
        if (!userList.containsKey(userID)) {
            status = true;
            User newUser = new User(userID);
            userList.put(userID, newUser);
        }
        return status;
    }

    // returns number of users on this server
    private int size() {
        return userList.size();
    }
    
    // success = true means that request was successful, else false
    // channel is a String representation of integer value
    private String returnMessage(boolean success, String channel) {
        int mode = Integer.parseInt(channel);
        String msg = "";
        if (success) {
            switch (mode) {
                case 1:
                    msg = "MOVE Channel request was Successful";
                    break;
                case 2:
                    msg = "MARK Channel request was Successful";
                    break;
                case 3:
                    msg = "FIND Channel request was Successful";
                    break;
                case 4:
                    msg = "SELECT Channel request was Successful";
                    break;
                default:
                    msg = "Error: Request for unknown mode or channel received";
                    break;
            }
        } else {
            switch (mode) {
                case 1:
                    msg = "MOVE Channel request was Unsuccessful";
                    break;
                case 2:
                    msg = "MARK Channel request was Unsuccessful";
                    break;
                case 3:
                    msg = "FIND Channel request was Unsuccessful";
                    break;
                case 4:
                    msg = "SELECT Channel request was Unsuccessful";
                    break;
                default:
                    msg = "Error: Request for unknown mode or channel received";
                    break;
            }                                
        }
        
        return msg;
    }    
}
