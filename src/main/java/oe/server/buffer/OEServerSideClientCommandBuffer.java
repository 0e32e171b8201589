package oe.server.buffer;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;

import c408h008.common.message.OEMessage;

/**
 * a class that responsible for maintaining list of commands ready to be sent to each client
 */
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
			this.markID = null;
		}
		
		public String getMarkID(){
			return markID;
		}

		public void setMarkID(String markID){
			this.markID = markID;
		}

		public int getPosition(){
			return position;
		}

		public void setPosition(int position){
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

    /**
     * getters for cursorPosition
     */
    public int getCursorPosition() {
        return cursorPosition;
    }

    /**
     * setter for cursorPosition
     */
    public void setCursorPosition(int cursorPosition) {
        this.cursorPosition = cursorPosition;
    }

    /**
     * constructor when only have clientID
     */
    public OEServerSideClientCommandBuffer(String clientID){
        this.clientID = clientID;
        commands = new ArrayList();
		mark = new Mark();
        setTimeStamp();
    }

    /**
     * constructor with initial commands
     */
    public OEServerSideClientCommandBuffer(String clientID, OEMessage[] commands){
        this.clientID = clientID;
        this.commands = new ArrayList();
		mark = new Mark();

        addCommands(commands);
        setTimeStamp();
    }

    /**
     * getter for lastUpdated
     */
    public Timestamp getTimeStamp(){
        return lastUpdated;
    }

    /**
     * setter for lastUpdated
     */
    public void setTimeStamp(Timestamp newTime){
        lastUpdated = newTime;
    }

    /**
     * setter for current time
     */
    public void setTimeStamp(){
        Date currDate = new Date();
        lastUpdated = new Timestamp(currDate.getTime());
    }

    /**
     * clear this buffer's commands
     */
    public void clearCommands(){
        commands.clear();
        setTimeStamp();
    }

    /**
     * getter for commands (as Java array)
     */
    public OEMessage[] getCommands(){
        setTimeStamp();
        return convertCommands();
    }

    /**
     * add new commands into this buffer
     */
    public void addCommands(OEMessage[] newCommands){
        setTimeStamp();
        for (int i=0;i< newCommands.length;i++){
            commands.add(newCommands[i]);
        }
    }

    /**
     * convert commands from ArrayList to Java array
     */
    private OEMessage[] convertCommands(){
        OEMessage[] cmd = new OEMessage[commands.size()];
        for (int i=0;i<commands.size();i++){
            cmd[i] = (OEMessage) commands.get(i);
        }
        return cmd;
    }
    
	/**
     * getter for clientID
     */
    public String getClientID(){
        setTimeStamp();
        return clientID;
    }

    /**
     * add commands to the list
     */
    private void addToList(OEMessage[] cmdlist){
        for (int i=0;i<cmdlist.length;i++){
            commands.add(cmdlist[i]);
        }
    }

    // return this as String
	public String toString(){
		return clientID;
	}
}
