import java.util.Vector;

public class OmniEditor {
	
	static final int OMNI_ID = 999; //The reserved ID number for the primary Omnieditor
        static final int START_ID = 5000; //The ID number for the first client created by the Omnieditor
        static final int IDINCREMENT = 3; //The number to increment the client ID number
        private int numClients;
        /** Number of client IDs handed out so far; never decreases, so IDs stay unique after disconnects */
        private int issuedIDs;

	private Vector clientList;
        
	/** Creates a new instance of OmniEditor */
	public OmniEditor() {
            numClients = 0;
            issuedIDs = 0;
            clientList = new Vector();
            
	}
	
	/** Creates a new client ID for a new client and adds that client to the list of Clients
         * @return returns the clientID for the new client object
         */
	public int Upload() { 
            int clientID = START_ID + (issuedIDs * IDINCREMENT);
            issuedIDs++;
            numClients++;
            
            ClientBuffer buffer = new ClientBuffer(clientID);
            clientList.addElement(buffer);
            
            return clientID;
        }
	
	/** Checks a queue to see if the queue has more commands that need processing.
         * @param	clientID int ID of the client holding the queue.
         * @return	Returns true if the queue is empty, false otherwise. Also returns true if there is a mismatch between the ID inputted and a client on the list.
         */
	public boolean isMyQueueEmpty(int clientID) {
            if(isClientListed(clientID)) {
                ClientBuffer localClientBuffer = getClientQueue(clientID);
                return localClientBuffer.isQueueEmpty();
            } else {
                return true;
            }
        }
	
    public int isMyQueueEmptyInt(int clientID) {
            if(isClientListed(clientID)) {
                ClientBuffer localClientBuffer = getClientQueue(clientID);
                if(localClientBuffer.isQueueEmpty()) {
                    return 1;
                } else {
                    return 0;
                }
            } else {
                return 1;
            }
        }
	
	/** Returns the command string of the command object at the front of a clientID's internal queue.
	 * @param	clientID int ID of the client requesting commands.
	 * @return	Returns the command string of the command object at the front of a clientID's internal queue. In the case that the clientID doesn't describe a valid client, or its queue is empty, returns an empty string.
	 */
	public String Download(int clientID) {
            if(!isMyQueueEmpty(clientID)) {
                ClientBuffer localClientBuffer = getClientQueue(clientID);
                return localClientBuffer.getNextCmd().getCommandString();
            } else {
                return "";
	    }
        }
	
    /** This is the method where text is inserted to the Model on the server side. It creates a local text command object and passes the command object on to the broadcast method.
    @param clientID int ID of the requesting client.
    @param byteOffset Byte location offset of cursor in string.
    @param text Text that will go into the buffer. */
    public void InsertText(int clientID, int byteOffset, String text) {
        if (isClientListed(clientID)) {
            CursorLoc cursor = new CursorLoc(byteOffset);

            InsertCmd insert = new InsertCmd(cursor, text);
                
            if (insert.getCursor() != null) {
                sendCommandToOthers(clientID, insert);
            }
            }
        }
    
    /** This is the method where something was deleted from the Model on the server side. It creates a local delete command object and sends it on to the broadcast method.
     * @param clientID int ID of the requesting client
     * @param byteOffset Byte location offset of cursor in the string
     * @param numChar Number of characters to delete from the buffer.
     */
    public void Delete(int clientID, int byteOffset, int numChar) {
            CursorLoc cursor = new CursorLoc(byteOffset);
            DeleteCmd delete = new DeleteCmd(cursor, numChar);
	    
            if (isClientListed(clientID) && delete.getCursor() != null) {
                sendCommandToOthers(clientID, delete);
            }
        }
	
    /** This is the method where text was selected on the Model in the server. It creates a local text selected command object and sends it on to the broadcast method.
     * @param clientID int ID of the requesting client
     * @param byteOffset Byte location offset of cursor in the string
     * @param text Text that was selected.
     */
    public void TextSelected(int clientID, int byteOffset, String text) {
            CursorLoc cursor = new CursorLoc(byteOffset);
            TextSelectedCmd selected = new TextSelectedCmd(cursor, text);
            
            if (isClientListed(clientID)) {
                sendCommandToOthers(clientID, selected);
            }
        }
	
    public void Disconnect(int clientID) {
        if(isClientListed(clientID)) {
            for(int i=0;i<numClients;i++) {
                if(((ClientBuffer) clientList.elementAt(i)).getOwnerID()==clientID) {
                    clientList.removeElementAt(i);
                    numClients--;
                }
            }
        }
        
	}

	
	/** Takes a command object, passes it into the queues of the rest of the clients on the list (skipping the requesting client ID).
	 * @param clientID int ID of the requesting client
	 * @param cmd the command object to pass on
	 */

	private void sendCommandToOthers(int clientID, EditorCmd cmd) {
            for(int i=0;i<numClients;i++) {
                ClientBuffer buffer = ((ClientBuffer) clientList.elementAt(i));
                if(buffer.getOwnerID()!=clientID) {
                    buffer.addCmdToQueue(cmd);
                }
            }
        }
	
        /** Internal method that allows other methods to access ClientBuffer objects without having to create a new instance of a ClientBuffer
         * @param clientID int ID of the client requesting commands.
         * @return	the ClientBuffer object of the corresponding client ID
         */
	private ClientBuffer getClientQueue(int clientID) {
            
            for(int i=0;i<numClients;i++) {
                ClientBuffer buffer = ((ClientBuffer) clientList.elementAt(i));
                if(buffer.getOwnerID()==clientID) {
                    return buffer;
                }
            }
            return null;
        }
        
        private boolean isClientListed(int inID) {
            for (int i = 0; i<numClients; i++) {
                if (((ClientBuffer) clientList.elementAt(i)).getOwnerID() == inID) {
                    return true;
                }
            }
            return false;
        }
}
