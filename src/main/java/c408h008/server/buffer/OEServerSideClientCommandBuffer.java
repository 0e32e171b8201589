package c408h008.server.buffer;

import c408h008.common.message.OEMessage;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;

/** A class used to store the name of the client and the commands associated with the client */
public class OEServerSideClientCommandBuffer {

	private String clientID;
	private ArrayList commands;
	private Timestamp lastUpdated;
	private int cursorPosition = 0;
	private Mark mark;
	
	private class Mark{
		
		private String markID;
		private int position; 
		
		public Mark(String markID, int position){
			this.markID = markID;
			this.position = position;
		}
		
		public Mark(){
			markID = null; 
		}
		
		public String getMarkID() {
			return markID;
		}
		
		public void setMarkID(String markID) {
			this.markID = markID;
		}
		
		public int getPosition() {
			return position;
		}
		
		public void setPosition(int position) {
			this.position = position;
		}
	}
	
	
	public void setMark(String markID, int position){
		setTimeStamp();
		mark.setMarkID(markID);
		mark.setPosition(position);
	}
	
	public void removeMark(){
		setTimeStamp();
		mark.setMarkID(null);
	}
	
	public String getMarkID(){
		setTimeStamp();
		return mark.getMarkID();
	}
	
	public int getMarkPosition(){
		setTimeStamp();
		return mark.getPosition();
	}
	
	/** get the current cursor position **/
	public int getCursorPosition() {
		return cursorPosition;
	}

	/** set the cursor position for the current client **/
	public void setCursorPosition(int cursorPosition) {
		this.cursorPosition = cursorPosition;
	}
	
	/** initialise clientID and command buffer for this client */
	public OEServerSideClientCommandBuffer(String clientID) {
		this.clientID = clientID;
		commands = new ArrayList();
		mark = new Mark();
		setTimeStamp();
	}

	/** initialise clientID and command buffer for this client */
	public OEServerSideClientCommandBuffer(String clientID, OEMessage[] command) {
		this.clientID = clientID;
		commands = new ArrayList();
		mark = new Mark();
		addCommands(command);
		setTimeStamp();
	}

	/** get the time stamp */
	public Timestamp getTimeStamp() {
		return lastUpdated;
	}

	/** set the timestamp of the buffer */
	public void setTimeStamp(Timestamp newTime) {
		lastUpdated = newTime;
	}

	/** set the timestamp of the buffer to the current time **/
	public void setTimeStamp() {
		Date currDate = new Date();
		lastUpdated = new Timestamp(currDate.getTime());
	}

	/** clears up this client's command buffer **/
	public void clearCommands() {
		commands.clear();
		setTimeStamp();
	}

	/** get a list of commands from the ArrayList and convert it to array style **/
	public OEMessage[] getCommands() {
		setTimeStamp();
		return convertCommands();
	}

	/** add commands to this buffer **/
	public void addCommands(OEMessage[] newCommands) {
		setTimeStamp();
		for (int i = 0; i < newCommands.length; i++) {
			commands.add(newCommands[i]);
		}
	}

	/**
	 * Convert arraylist buff representation of commands to array like buffer s
	 * representation of commands
	 */
	private OEMessage[] convertCommands() {
		OEMessage[] cmd = new OEMessage[commands.size()];
		for (int i = 0; i < commands.size(); i++) {
			cmd[i] = (OEMessage) commands.get(i);
		}
		return cmd;
	}

	/** get the client ID of this object **/
	public String getClientID() {
		return clientID;
	}

	/** add commands to this buffer **/
	private void addToList(OEMessage[] cmdlist) {
		for (int i = 0; i < cmdlist.length; i++) {
			commands.add(cmdlist[i]);
		}
	}

	/** convert this buffer to string **/
	public String toString() {
		return clientID;
	}

	
}
