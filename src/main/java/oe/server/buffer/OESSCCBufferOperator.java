/*
 * Keeps one command buffer per client ID in a list, so server code can queue messages for one
 * client or for all of them, drain a client's queue, and track each client's cursor and single
 * named mark. Every per-client call goes through getBuffer. getBuffer searches the list by client
 * ID, and its getClientID calls reset the timestamp of each buffer it reads. If isOverdue reports
 * a buffer as expired, getBuffer drops it and throws InvalidClientException. Marks are stored
 * twice: the buffer holds its own mark ID and position, and markHashMap maps each mark ID to that
 * buffer, so addMark, removeMark and removeBuffer update both. Only some of the mutating methods
 * are synchronized.
 */
package oe.server.buffer;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import c408h008.common.exceptions.InvalidClientException;
import c408h008.common.exceptions.NameInUseException;
import c408h008.common.message.OEMessage;

public class OESSCCBufferOperator {
    /**
     * Holds OEServerSideClientCommandBuffer entries. addBuffer refuses a second entry for a client
     * ID already present.
     */
    private ArrayList clientCommandBuffer;
	/**
	 * Maps a mark ID to the client's buffer. A buffer's toString returns its client ID, which is
	 * how markBelongsTo finds the owner.
	 */
	private HashMap markHashMap;

    private final long OVERDUETIME = 60*1000;  // in milliseconds
    private final int INITSIZE = 5;
	
	public OESSCCBufferOperator(){
		clientCommandBuffer = new ArrayList();
		markHashMap = new HashMap();
	}

    /**
     * Starts with a single buffer for clientID, already holding the given commands.
     */
    public OESSCCBufferOperator(String clientID, OEMessage[] commands){
        clientCommandBuffer = new ArrayList();

        OEServerSideClientCommandBuffer newBuf = new OEServerSideClientCommandBuffer(clientID, commands);
        clientCommandBuffer.add(newBuf);
		markHashMap = new HashMap();
    }

	/**
	 * Prints each mark's ID, owner and position. If the owner lookup throws, it prints null and -1
	 * instead, and it prints NONE when the map is empty.
	 */
	public void printMarks(){
		Set keySet = markHashMap.keySet();
		Iterator i = keySet.iterator();
		
		String clientID, markID;
		int position;

		boolean first = true;
		while (i.hasNext()){
			first = false;
			Object obj = i.next();
			markID = obj.toString();

			try{
				clientID = markBelongsTo(markID);
				position = getMarkPosition(clientID);	
			}catch(InvalidClientException e){
				clientID = null;
				position  = -1;
			}
			
			System.out.println("MarkID: " + markID + " clientID: " + clientID + " position: " + position);
		}
		if (first) System.out.println("NONE");
	}

	/** return the position of the closest mark at or before the given offset, or -1
	  */	
	public int getClosestMarkIDPosition(int offset) throws InvalidClientException{
		Set keySet = markHashMap.keySet();
		int difference, chosenPos, position;
		int chosenDiff = offset;	// the lowest difference between offset and the mark's position

		Iterator i = keySet.iterator();
		
		String clientID, markID;

		chosenPos = -1; // nothing chosen yet.
		while (i.hasNext()){
			Object obj = i.next();
			markID = obj.toString();

			clientID = markBelongsTo(markID);
			position = getMarkPosition(clientID);
			difference = offset - position;

			// Until something is chosen, any mark before the offset is taken. After that, only a
			// mark with a smaller gap replaces it, and marks past the offset (negative gap) are
			// ignored.
			if ((difference > 0) && (chosenPos == -1)){
				chosenPos = position;
				chosenDiff = difference;
			}else if ((difference >= 0) && (difference < chosenDiff)){
				chosenPos = position;
				chosenDiff = difference;
			}
		}
		return chosenPos;
	}
	
	public int getMarkPosition(String clientID) throws InvalidClientException{
		OEServerSideClientCommandBuffer buf = getBuffer(clientID);

		return buf.getMarkPosition();
	}
	
	/** add a mark to the mark hashmap given the clientID
	  */
	public void addMark(String clientID, String markID, int position) throws NameInUseException, InvalidClientException{
		// check if markID already exists
		if (markHashMap.containsKey(markID)){
			Object obj = markHashMap.get(markID);
			if (obj == null) throw new InvalidClientException();
			String name = obj.toString();
			
			if (!name.equals(clientID)) throw new NameInUseException();
			// else don't do anything
		}

		OEServerSideClientCommandBuffer buf = getBuffer(clientID);

		String currentMark = buf.getMarkID();	
		// A client keeps at most one mark, so its old ID is dropped from the map before the new
		// one is stored.
		if (currentMark != null){
			markHashMap.remove(currentMark);
		}
		markHashMap.put(markID, buf);
		buf.setMark(markID, position);
	}

	/*
	 * remove the markID from the hashmap and the client's buffer
	 */
	public void removeMark(String clientID) throws InvalidClientException{
		OEServerSideClientCommandBuffer buf = getBuffer(clientID);

		String markID = buf.getMarkID();

		// Clears the mark in both the buffer and the map so the two stay consistent. A client with
		// no mark is left unchanged.
		if (markID != null){
			buf.removeMark();
			markHashMap.remove(markID);
		}	
	}

	public String getMarkID(String clientID) throws InvalidClientException{
		OEServerSideClientCommandBuffer buf = getBuffer(clientID);
		String markID = buf.getMarkID();

		return markID;
	}
	
	public boolean markExists(String markID){
		return markHashMap.containsKey(markID);
	}

	// return the clientID of the markID
	// null if there's no such markID
	public String markBelongsTo(String markID){
		Object obj = markHashMap.get(markID);
		if (obj == null) return null;
		return markHashMap.get(markID).toString();
	}

    /**
     * Gives every client its own reference to the same message array contents. trimToSize only
     * shrinks the list's capacity and does not change its contents.
     */
    public synchronized void addToAll(OEMessage[] commands){
        clientCommandBuffer.trimToSize();

        for (int i=0; i<clientCommandBuffer.size();i++){
            ((OEServerSideClientCommandBuffer) clientCommandBuffer.get(i)).addCommands(commands);
        }
    }

    public int size(){
        clientCommandBuffer.trimToSize();
        return clientCommandBuffer.size();
    }

	/**
	 * Has the same side effects as getBuffer, so an expired buffer is removed even by this check.
	 */
	public boolean exists(String clientID){
		try{
			getBuffer(clientID);
			return true;
		}catch(InvalidClientException e){
			return false;
		}
	}

    private OEServerSideClientCommandBuffer getBuffer(String clientID) throws InvalidClientException{
        OEServerSideClientCommandBuffer curr;
        for (int i=0; i<clientCommandBuffer.size(); i++){
            // loop, find clientCommandBuffer
            curr = ((OEServerSideClientCommandBuffer) clientCommandBuffer.get(i));
            if (curr.getClientID().equals(clientID)){
                // Removing by index also clears the buffer's mark entry, so markHashMap never
                // points at a dropped buffer.
                if (isOverdue(curr.getTimeStamp())) {
                    removeBuffer(clientID, i);
                    throw new InvalidClientException();
                }
                return curr;
            }
        }

        throw new InvalidClientException();
    }

    /**
     * The duplicate check runs through exists, so a name whose buffer had expired is dropped first
     * and can then be registered again.
     */
    public synchronized void addBuffer(String clientID) throws NameInUseException{
		if (exists(clientID)){
			throw new NameInUseException();
		}
		
		OEServerSideClientCommandBuffer newBuf = new OEServerSideClientCommandBuffer(clientID);
        clientCommandBuffer.add(newBuf);
    }

    public synchronized void addBuffer(String clientID, OEMessage[] commands) throws NameInUseException{
		if (exists(clientID)) throw new NameInUseException();
        OEServerSideClientCommandBuffer newBuf = new OEServerSideClientCommandBuffer(clientID, commands);
        clientCommandBuffer.add(newBuf);
    }

    public synchronized void removeBuffer(String clientID) throws InvalidClientException{
        OEServerSideClientCommandBuffer curr;
        boolean isFound = false;

        for (int i=0; i<clientCommandBuffer.size(); i++){
            // loop, find clientCommandBuffer
            curr = (OEServerSideClientCommandBuffer) clientCommandBuffer.get(i);
            if (curr.getClientID().equals(clientID)){
                // An expired buffer is still removed, but the caller gets InvalidClientException
                // as if it was not found.
                if (isOverdue(curr.getTimeStamp())) {
                    removeBuffer(clientID, i);
                    throw new InvalidClientException();
                }
				isFound = true;

                removeBuffer(clientID, i);
            }
        }

		/* if clientID doesn't exist, notify */
		if (!isFound) throw new InvalidClientException();
    }
    
	private void removeBuffer(String clientID, int position){
		// the mark map holds the buffers themselves as values
		if (markHashMap.containsValue(clientCommandBuffer.get(position))){ 
			OEServerSideClientCommandBuffer buf = (OEServerSideClientCommandBuffer) clientCommandBuffer.get(position);
			String markID = buf.getMarkID();
			if (markID != null){
				markHashMap.remove(markID);
			}	
		}
		// Removal is by index, so callers pass the index of the buffer they just matched.
		clientCommandBuffer.remove(position);
	}
    /**
     * Takes a snapshot of the queue and then empties it. Because this method is synchronized, no
     * synchronized addCommand or addToAll on this operator can slip in between the two steps.
     */
    public synchronized OEMessage[] clearCommands(String clientID) throws InvalidClientException{
        OEServerSideClientCommandBuffer buf = getBuffer(clientID);
        OEMessage[] commands = buf.getCommands();
        buf.clearCommands();
        return commands;
    }

	public synchronized void addCommand(String clientID, OEMessage[] commands) throws InvalidClientException{		
		OEServerSideClientCommandBuffer buf = getBuffer(clientID);
        buf.addCommands(commands);
    }
    /**
     * Returns a copy of the queue and leaves the queue itself unchanged.
     */
    public OEMessage[] getCommands(String clientID) throws InvalidClientException{
        OEServerSideClientCommandBuffer buf = getBuffer(clientID);
        return buf.getCommands();
    }

    public int getCursorPosition(String clientID) throws InvalidClientException {
        OEServerSideClientCommandBuffer buf = getBuffer(clientID);
        return buf.getCursorPosition();
    }

    public void setCursorPosition(String clientID, int position) throws InvalidClientException {
        OEServerSideClientCommandBuffer buf = getBuffer(clientID);
        buf.setCursorPosition(position);
    }

    /**
     * an object is overdue if at least 1 minute has passed since its last update
     */
    private boolean isOverdue(Timestamp time){
        Date currDate = new Date();
        Timestamp currTimestamp = new Timestamp(currDate.getTime());
        // A buffer is overdue once the current time reaches lastUpdated plus OVERDUETIME. For
        // example, a buffer updated at 1,000 ms is overdue from 61,000 ms on.
        Timestamp originalTimestamp = new Timestamp(time.getTime() + OVERDUETIME);
        
        if (!currTimestamp.before(originalTimestamp)){
			return true;
        }
        return false;
    }
}
