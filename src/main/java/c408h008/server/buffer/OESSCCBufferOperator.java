package c408h008.server.buffer;

import c408h008.common.exceptions.InvalidClientException;
import c408h008.common.exceptions.NameInUseException;
import c408h008.common.message.OEMessage;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/** stores each client - command buffer as an entity in an array of entities */
public class OESSCCBufferOperator {

	private ArrayList clientCommandBuffer;
	private HashMap markHashMap;
	private final long OVERDUETIME = 60000;
	private final int INITSIZE = 5;

	/** initialise client command buffer array */
	public OESSCCBufferOperator() {
		clientCommandBuffer = new ArrayList();
		markHashMap = new HashMap();
	}

	/** initialise client command buffer array with a first entity */
	public OESSCCBufferOperator(String clientID, OEMessage[] command) {
		clientCommandBuffer = new ArrayList();
		OEServerSideClientCommandBuffer newBuf = new OEServerSideClientCommandBuffer(
				clientID, command);
		clientCommandBuffer.add(newBuf);
		markHashMap = new HashMap();
	}

	/**
	 * Prints the marks to the screen, including the marks' ids, the client that
	 * owns the mark and the mark position.
	 */
	public void printMarks() {
		Set keySet = markHashMap.keySet();
		Iterator i = keySet.iterator();
		boolean first = true;
		while (i.hasNext()) {
			first = false;
			Object obj = i.next();
			String markID = obj.toString();
			String clientID;
			int position;
			try {
				clientID = markBelongsTo(markID);
				position = getMarkPosition(clientID);
			} catch (InvalidClientException e) {
				clientID = null;
				position = -1;
			}

			System.out.println("MarkID: " + markID + " clientID: " + clientID
					+ " position: " + position);
		}
		if (first) {
			System.out.println("NONE");
		}
	}

	/** returns the position of the closest mark at or before the offset, or -1 when there is none */
	public int getClosestMarkIDPosition(int offset) throws InvalidClientException {
		Set keySet = markHashMap.keySet();
		int chosenDiff = offset;
		int chosenPos = -1;
		Iterator i = keySet.iterator();
		while (i.hasNext()) {
			Object obj = i.next();
			String markID = obj.toString();
			String clientID = markBelongsTo(markID);
			int position = getMarkPosition(clientID);
			int difference = offset - position;
			if (difference > 0 && chosenPos == -1) {
				chosenPos = position;
				chosenDiff = difference;
			} else if (difference >= 0 && difference < chosenDiff) {
				chosenPos = position;
				chosenDiff = difference;
			}
		}
		
		return chosenPos;
		
	}

	/**
	 * Get the position of a client's mark
	 * 
	 * @param clientID
	 *            the client which owns the mark
	 * @return the position of the mark
	 * @throws InvalidClientException
	 *             when the client can't be found
	 */
	public int getMarkPosition(String clientID) throws InvalidClientException {
		OEServerSideClientCommandBuffer buf = getBuffer(clientID);
		return buf.getMarkPosition();
	}

	/**
	 * Add a mark to the server's internal structure, replacing the client's
	 * previous mark
	 */
	public void addMark(String clientID, String markID, int position)
			throws NameInUseException, InvalidClientException {
		if (markHashMap.containsKey(markID)) {
			Object obj = markHashMap.get(markID);
			if (obj == null) {
				throw new InvalidClientException();
			}
			String name = obj.toString();
			if (!name.equals(clientID)) {
				throw new NameInUseException();
			}
		} // else if the markID given doesn't exist, add new mark to the hashmap

		OEServerSideClientCommandBuffer buf = getBuffer(clientID);

		// remove old mark from hashmap
		String currentMark = buf.getMarkID();
		if (currentMark != null){
			markHashMap.remove(currentMark);
		} 

		// add new mark to hashmap and client commandBuffer
		markHashMap.put(markID, buf);
		buf.setMark(markID, position);
	}

	/** public interface used to remove the client's mark */
	public void removeMark(String clientID) throws InvalidClientException {
		OEServerSideClientCommandBuffer buf = getBuffer(clientID);
		String markID = buf.getMarkID();
		if (markID != null) {
			buf.removeMark();
			markHashMap.remove(markID);
		}
	}

	/** public interface used to get the client's mark ID */
	public String getMarkID(String clientID) throws InvalidClientException {
		OEServerSideClientCommandBuffer buf = getBuffer(clientID);
		String markID = buf.getMarkID();
		return markID;
	}

	/** used to determine whether a mark exists or not **/
	public boolean markExists(String markID) {
		return markHashMap.containsKey(markID);
	}

	/** returns the client that owns the mark, or null when there is none **/
	public String markBelongsTo(String markID) {
		Object obj = markHashMap.get(markID);
		if (obj == null) {
			return null;
		}
		return markHashMap.get(markID).toString();
	}

	/** moves the marks after word was inserted or deleted at position */
	public void updateMarks(int position, String commandType, String word) {
		Iterator i = markHashMap.values().iterator();
		while (i.hasNext()) {
			OEServerSideClientCommandBuffer buf = (OEServerSideClientCommandBuffer) i.next();
			int markPosition = buf.getMarkPosition();
			if (position < markPosition) {
				if (commandType.equals("INSERT")) {
					markPosition += word.length();
				} else if (commandType.equals("DELETE")) {
					markPosition -= Math.min(word.length(), markPosition - position);
				}
				buf.setMark(buf.getMarkID(), markPosition);
			}
		}
	}

	/** Adds a command to all clientCommandList entities */
	public synchronized void addToAll(OEMessage[] commands) {
		clientCommandBuffer.trimToSize();
		for (int i = 0; i < clientCommandBuffer.size(); i++) {
			OEServerSideClientCommandBuffer buf = (OEServerSideClientCommandBuffer) clientCommandBuffer
					.get(i);
			buf.addCommands(commands);
		}
	}

	/** returns the number of clientCommandBuffer entities */
	public int size() {
		clientCommandBuffer.trimToSize();
		return clientCommandBuffer.size();
	}

	/** returns true when the client exists and false otherwise */
	public boolean exists(String clientID) {
		try {
			getBuffer(clientID);
		} catch (InvalidClientException e) {
			return false;
		}
		return true;
	}

	/**
	 * returns a client command buffer associated with the clientID and throws
	 * an exception when not found
	 */
	private OEServerSideClientCommandBuffer getBuffer(String clientID)
			throws InvalidClientException {
		for (int i = 0; i < clientCommandBuffer.size(); i++) {
			OEServerSideClientCommandBuffer curr = (OEServerSideClientCommandBuffer) clientCommandBuffer
					.get(i);
			if (curr.getClientID().equals(clientID)) {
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
	 * Adds a new clientCommandBuffer entity and throws an exception when
	 * clientID exists
	 */
	public synchronized void addBuffer(String clientID)
			throws NameInUseException {
		if (exists(clientID)) {
			throw new NameInUseException();
		}
		OEServerSideClientCommandBuffer newBuf = new OEServerSideClientCommandBuffer(
				clientID);
		clientCommandBuffer.add(newBuf);
	}

	/**
	 * Adds a new clientCommandBuffer entity with a given command and throws an
	 * exception when clientID exists
	 */
	public synchronized void addBuffer(String clientID, OEMessage[] command)
			throws NameInUseException {
		if (exists(clientID)) {
			throw new NameInUseException();
		}
		OEServerSideClientCommandBuffer newBuf = new OEServerSideClientCommandBuffer(
				clientID, command);
		clientCommandBuffer.add(newBuf);
	}

	/**
	 * Removes an entity from the array and throws an exception when clientID
	 * can't be found
	 */
	public synchronized void removeBuffer(String clientID)
			throws InvalidClientException {
		boolean isFound = false;
		for (int i = 0; i < clientCommandBuffer.size(); i++) {
			OEServerSideClientCommandBuffer curr = (OEServerSideClientCommandBuffer) clientCommandBuffer
					.get(i);
			if (curr.getClientID().equals(clientID)) {
				if (isOverdue(curr.getTimeStamp())) {
					removeBuffer(clientID, i);
					throw new InvalidClientException();
				}
				isFound = true;
				removeBuffer(clientID, i);
			}
		}
		if (!isFound) {
			throw new InvalidClientException();
		}
	}
	
	private void removeBuffer(String clientID, int position){
		// remove the buffer's mark from hashMap
		if (markHashMap.containsValue(clientCommandBuffer.get(position))) {
			OEServerSideClientCommandBuffer buf = (OEServerSideClientCommandBuffer) clientCommandBuffer
					.get(position);
			String markID = buf.getMarkID();
			if (markID != null) {
				markHashMap.remove(markID);
			}
		}

		// remove the buffer from buffer array
		clientCommandBuffer.remove(position);
	}
	

	/**
	 * returns the commands associated with the client and removes them from
	 * the client's buffer
	 */
	public synchronized OEMessage[] clearCommands(String clientID)
			throws InvalidClientException {
		OEServerSideClientCommandBuffer buf = getBuffer(clientID);
		OEMessage[] commands = buf.getCommands();
		buf.clearCommands();
		return commands;
	}

	/**
	 * Add a command for a particular client and throws an exception when
	 * clientID can't be found
	 */
	public synchronized void addCommand(String clientID,
			OEMessage[] command) throws InvalidClientException {
		OEServerSideClientCommandBuffer buf = getBuffer(clientID);
		buf.addCommands(command);
	}

	/**
	 * Get commands for a particular client and throws an exception when
	 * clientID can't be found
	 */
	public OEMessage[] getCommands(String clientID)
			throws InvalidClientException {
		OEServerSideClientCommandBuffer buf = getBuffer(clientID);
		return buf.getCommands();
	}

	/** get the cursor position of a particular client */
	public int getCursorPosition(String clientID) throws InvalidClientException {
		OEServerSideClientCommandBuffer buf = getBuffer(clientID);
		return buf.getCursorPosition();
	}

	/** set the cursor position of a particular client */
	public void setCursorPosition(String clientID, int position)
			throws InvalidClientException {
		OEServerSideClientCommandBuffer buf = getBuffer(clientID);
		buf.setCursorPosition(position);
	}

	/** returns true when the clientID is overdue and false otherwise */
	private boolean isOverdue(Timestamp time) {
		Date currDate = new Date();
		Timestamp currTimestamp = new Timestamp(currDate.getTime());
		Timestamp originalTimestamp = new Timestamp(time.getTime() + OVERDUETIME);
		return !currTimestamp.before(originalTimestamp);
	}
	
}
