/*
 * Serves editor operations by handing messages to one OEChannelHandler built in the constructor
 * and returning the message arrays it yields. Single-message edits are wrapped in one-element
 * arrays and sent to uploadToChannel, conditionallyUploadToChannel or executeInChannel, while
 * delete passes its message straight to deleteFromChannel. Several operations catch chosen handler
 * exceptions and return the messages those exceptions carry, so those failures reach the caller as
 * an ordinary result. upload and download first require non-null channel and client IDs and log
 * their results through report. main runs a sample sequence of uploads, a download, a move and a
 * delete on one provider.
 */
package c408h008.server;

import c408h008.common.command.OECommandDelete;
import c408h008.common.command.OECommandInsert;
import c408h008.common.command.OECommandMove;
import c408h008.common.exceptions.BufferOutOfRangeException;
import c408h008.common.exceptions.ClientNameInUseException;
import c408h008.common.exceptions.ConflictException;
import c408h008.common.exceptions.InvalidChannelException;
import c408h008.common.exceptions.InvalidClientException;
import c408h008.common.exceptions.NameInUseException;
import c408h008.common.message.OEMessage;
import c408h008.server.service.OmniEditorService;

import java.rmi.RemoteException;

public class OEServiceProvider implements OmniEditorService{

	/**
	 * Static and shared by every provider; the constructor reads and then bumps it, so the first
	 * provider gets id 0 and leaves it at 1.
	 */
	static int instanceCount=0;
	public  OEMessage[] delete(OEMessage mesg)
			throws RemoteException, InvalidChannelException,
			InvalidClientException, ConflictException {
		
		// The message goes to the handler unwrapped, and nothing is caught, so a ConflictException
		// reaches the caller.
		return handler.deleteFromChannel(mesg.getClientID(), mesg.getChannelID(), mesg);
	}

	/* (non-Javadoc)
	 * @see c408h008.server.service.OmniEditorService#insert(c408h008.common.message.OEMessage)
	 */
	public  OEMessage[] insert(OEMessage mesg)
			throws RemoteException, InvalidChannelException,
			InvalidClientException, ConflictException, 
			ClientNameInUseException {
		
		// The handler methods take arrays, so the single message becomes a one-element array.
		OEMessage[] mesgArr = new OEMessage[1];
		mesgArr[0]=mesg;
		try {
			// Buffer-range and name-in-use failures are returned as the messages their exceptions
			// carry; a ConflictException still propagates.
			return handler.uploadToChannel(mesg.getClientID(), mesg.getChannelID(), mesgArr);
		} catch (BufferOutOfRangeException e) {
			return e.getMessages();
		} catch (NameInUseException e) {
			return e.getMessages();
		}
		
	}

	/* (non-Javadoc)
	 * @see c408h008.server.service.OmniEditorService#move(c408h008.common.message.OEMessage)
	 */
	public  OEMessage[] move(OEMessage mesg)
			throws RemoteException, InvalidChannelException, BufferOutOfRangeException, InvalidClientException, ClientNameInUseException
	{
		OEMessage[] mesgArr = new OEMessage[1];
		mesgArr[0]=mesg;
		// Nothing is caught here; every exception from executeInChannel goes to the caller.
		return handler.executeInChannel(mesg.getClientID(), mesg.getChannelID(), mesgArr);
		
	}

	/* (non-Javadoc)
	 * @see c408h008.server.service.OmniEditorService#removeGuard(c408h008.common.message.OEMessage)
	 */
	public  OEMessage[] removeGuard(OEMessage mesg)
			throws RemoteException, InvalidChannelException,
			InvalidClientException, ClientNameInUseException {
		
		OEMessage[] mesgArr = new OEMessage[1];
		mesgArr[0]=mesg;
		try {
			// Conflict, buffer-range and name-in-use failures all come back as returned messages,
			// so only channel, client and remote errors are thrown.
			return handler.conditionallyUploadToChannel(mesg.getClientID(), mesg.getChannelID(), mesgArr);
		} catch (ConflictException e) {
			return e.getMessages();
		} catch (BufferOutOfRangeException e) {
			return e.getMessages();
		} catch (NameInUseException e) {
			return e.getMessages();
		}
	}

	/* (non-Javadoc)
	 * @see c408h008.server.service.OmniEditorService#removeMark(c408h008.common.message.OEMessage)
	 */
	public  OEMessage[] removeMark(OEMessage mesg)
			throws RemoteException, InvalidChannelException,
			InvalidClientException, ClientNameInUseException {
		
		OEMessage[] mesgArr = new OEMessage[1];
		mesgArr[0]=mesg;
		try {
			// Handled exactly as removeGuard: the same handler call and the same three exceptions
			// turned into returned messages.
			return handler.conditionallyUploadToChannel(mesg.getClientID(), mesg.getChannelID(), mesgArr);
		} catch (ConflictException e) {
			return e.getMessages();
		} catch (BufferOutOfRangeException e) {
			return e.getMessages();
		} catch (NameInUseException e) {
			return e.getMessages();
		}
	}

	 public String[] listChannels() {
		return handler.listChannels();
	}

	 /* (non-Javadoc)
	 * @see c408h008.server.service.OmniEditorService#select(c408h008.common.message.OEMessage)
	 */
	public  OEMessage[] select(OEMessage mesg)
			throws RemoteException, InvalidChannelException,
			InvalidClientException {
		 OEMessage[] mesgArr = new OEMessage[1];
		 mesgArr[0]=mesg;
		 // Routed through executeInChannel just like move, with no exceptions caught.
		 return handler.executeInChannel(mesg.getClientID(), mesg.getChannelID(), mesgArr);
		 
	 }

	/* (non-Javadoc)
	 * @see c408h008.server.service.OmniEditorService#upload(c408h008.common.message.OEMessage[])
	 */
	public  OEMessage[] upload(OEMessage[] mesg)
			throws RemoteException, InvalidChannelException, ConflictException,
			InvalidClientException, BufferOutOfRangeException,
			NameInUseException, ClientNameInUseException
	{
			// Only the first message is validated, and its client and channel IDs are used for the
			// whole batch; an empty array fails here with an ArrayIndexOutOfBoundsException.
			if (isMessageLegal(mesg[0]))
			{
				String clientID = mesg[0].getClientID();
				OEMessage msgRet[] = handler.uploadToChannel(clientID, mesg[0].getChannelID(), mesg);
				
				
				log("Returned value in OEServiceProvider");
				// Logs the count and one tab-separated line per returned message before handing
				// them back.
				report(msgRet);
				return msgRet;
			}
			else
				throw new InvalidClientException();
		
	}



	/**
	 * Set once in the constructor; every service method reads it, so it is non-null by the time
	 * any of them can be called.
	 */
	private OEChannelHandler handler=null;
	private int id;
	/**
	 * Writes to standard error, so the diagnostic output stays apart from standard output.
	 */
	public static void log(String in)
	{
		System.err.println(in);
	}
	
	/**
	 * Gives an array of the same length filled with fresh default OEMessage objects; nothing from
	 * the input messages is copied over.
	 */
	private OEMessage[] clone(OEMessage[] in)
	{
		OEMessage[] out = new OEMessage[in.length];
		
		for(int i=0; i<in.length; i++)
		{
			out[i] = new OEMessage();
			
			
		}
		return out;
	}
	
	public OEServiceProvider()
	{
		handler = new OEChannelHandler();
		log("New OEChannel Created!!!!");
		// Post-increment: id takes the count before the bump, so providers are numbered 0, 1, 2 in
		// creation order.
		id = instanceCount++;
		log("Current OEServiceProvider instance ID is right now:" + id);
	}
	
	public OEMessage[] download (OEMessage input) throws RemoteException, InvalidChannelException, InvalidClientException
	{
		String channelID = input.getChannelID();
		String clientID = input.getClientID();
		
		// The IDs are read before this check, but a null one only makes the check fail, which ends
		// in InvalidClientException.
		if (isMessageLegal(input))
		{
			OEMessage[] mesg = handler.downloadFromChannel(clientID, channelID);
			report(mesg);
			return mesg;
		}
		else
			throw new InvalidClientException();
	}
	
	
	/* (non-Javadoc)
	 * @see c408h008.server.service.OmniEditorService#guard(c408h008.common.message.OEMessage)
	 */
	public  OEMessage[] guard(OEMessage mesg)
			throws RemoteException, InvalidChannelException,
			InvalidClientException, ConflictException, ClientNameInUseException {
		
		OEMessage[] mesgArr = new OEMessage[1];
		mesgArr[0]=mesg;
		try {
			// Buffer-range and name-in-use failures become returned messages; a ConflictException
			// propagates to the caller.
			return handler.conditionallyUploadToChannel(mesg.getClientID(), mesg.getChannelID(), mesgArr);
		} catch (BufferOutOfRangeException e) {
			return e.getMessages();
		} catch (NameInUseException e) {
			return e.getMessages();
		}
	}

	/* (non-Javadoc)
	 * @see c408h008.server.service.OmniEditorService#mark(c408h008.common.message.OEMessage)
	 */
	public  OEMessage[] mark(OEMessage mesg)
			throws  InvalidChannelException,
			InvalidClientException, BufferOutOfRangeException, 
			NameInUseException, RemoteException, ClientNameInUseException {
		
		
		OEMessage[] mesgArr = new OEMessage[1];
		mesgArr[0]=mesg;
		try {
			// Only ConflictException is turned into returned messages here; buffer-range and
			// name-in-use exceptions are thrown on.
			return handler.conditionallyUploadToChannel(mesg.getClientID(), mesg.getChannelID(), mesgArr);
		} catch (ConflictException e) {
			return e.getMessages();
		}
		
	
	}

	
	/**
	 * True only when the handler gives no channel list for the client; channelID plays no part in
	 * the result.
	 */
	private boolean isClientIDLegal(String clientID, String channelID)
	{
		return (handler.getChannelListForUser(clientID) == null);
	}
	
	/**
	 * True when both IDs are non-null; empty strings still count as legal.
	 */
	private boolean isMessageLegal(OEMessage mesg)
	{
		//checks if the users message is valid and legal, does not check for any conditional actions
		return mesg.getChannelID() != null && mesg.getClientID() !=null;
	}

	/**
	 * Logs the array length, then one line per message built by the single-message overload.
	 */
	public static void report(OEMessage[] mesg)
	{
		log("Got the message from the server " + mesg.length);
		for(int i=0; i<mesg.length; i++)
		{
			log(report(mesg[i]));
		}
	}

	/**
	 * Joins channel, client, command type and a command-specific detail with tabs; an INSERT of
	 * "dude!" from UserC on Test gives Test, UserC, INSERT, dude! separated by tabs. Unmatched
	 * types leave the detail null, which prints as "null". GUARD joins start and stop with no
	 * separator, so 3 and 12 print as "312".
	 */
	public static String report(OEMessage mesg)
	{
		String commandStr = null;
		if(mesg.getCommandType().equals("INSERT"))
		{
			commandStr = mesg.getInsertCommand().getWord();
		}
		if(mesg.getCommandType().equals("MOVE"))
		{
			commandStr =  Integer.toString(mesg.getMoveCommand().getPosition());
		}
		if(mesg.getCommandType().equals("DELETE"))
		{
			commandStr = mesg.getDeleteCommand().getWord();
		}
		if(mesg.getCommandType().equals("MARK"))
		{
			commandStr = mesg.getMarkCommand().getMarkName();
		}
		if(mesg.getCommandType().equals("GUARD"))
		{
			commandStr  = Integer.toString(mesg.getGuardCommand().getStartPosition())  + Integer.toString(mesg.getGuardCommand().getStopPosition());
		}
			
		return 
		mesg.getChannelID() + 
		"\t" + 
		mesg.getClientID() + 
		"\t" + 
		mesg.getCommandType()+
		"\t" + 
		commandStr;
	}
	
	
		/**
		 * Each step has its own try, so a failure in one step is printed and the later steps still
		 * run.
		 */
		public static void main(String[] args) 
		{
			OEServiceProvider provider = new OEServiceProvider();
		
		try {
				// UserA and UserB each upload their two inserts, then the pair is repeated in the
				// other order, before UserC downloads, moves and deletes.
				provider.upload(setUpMessage1());
			} catch (Exception e) {
				e.printStackTrace();
			}
		try {
				provider.upload(setUpMessage2());
			} catch (Exception e) {
				e.printStackTrace();
			}
				
			
			try {
				provider.upload(setUpMessage2());
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				provider.upload(setUpMessage1());
			} catch (Exception e) {
				e.printStackTrace();
			}
			

			try {
				provider.download(setUpMessage3());
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try {
				report(provider.move(setUpMessageMove(149)));
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try {
				report(provider.delete(setUpMessageDelete()));
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}

		private static OEMessage setUpMessageDelete() {
			OEMessage message = new OEMessage(); 
			message.setClientID("UserC");
			message.setChannelID("Test");
			
			OECommandDelete cmd = new OECommandDelete();
			cmd.setWord("dude!");
					
			message.setCommandType("DELETE");
			message.setDeleteCommand(cmd);
			
			return message;
		}

		/**
		 * Builds a MOVE from UserC on channel Test to the given position.
		 */
		private static OEMessage setUpMessageMove(int move) {
			OEMessage message = new OEMessage(); 
			message.setClientID("UserC");
			message.setChannelID("Test");
			
			OECommandMove cmd = new OECommandMove();
			cmd.setPosition(move);
					
			message.setCommandType("MOVE");
			message.setMoveCommand(cmd);
			
			return message;
		}

		/**
		 * Two INSERT messages from UserA on channel Test, each with its own command object holding
		 * the same word.
		 */
		private static OEMessage[] setUpMessage1()
		{
			OEMessage[] sendMesg = new OEMessage[2];
			
			sendMesg[0] = new OEMessage();
			sendMesg[1] = new OEMessage();
			
			OECommandInsert insert1 = new OECommandInsert();
			insert1.setWord("Yo this be a test dude!");
			OECommandInsert insert2 = new OECommandInsert();
			insert2.setWord("Yo this be a test dude!");
			
			sendMesg[0].setChannelID("Test");
			sendMesg[0].setClientID("UserA");
			sendMesg[0].setCommandType("INSERT");
			sendMesg[0].setInsertCommand(insert1);
			
			sendMesg[1].setChannelID("Test");
			sendMesg[1].setClientID("UserA");
			sendMesg[1].setCommandType("INSERT");
			sendMesg[1].setInsertCommand(insert2);
			
			
			return sendMesg;
			
		}
		
		/**
		 * Same shape as setUpMessage1, but from UserB and with different text.
		 */
		private static OEMessage[] setUpMessage2()
		{
		OEMessage[] sendMesg = new OEMessage[2];
		
		sendMesg[0] = new OEMessage();
		sendMesg[1] = new OEMessage();
		
		OECommandInsert insert1 = new OECommandInsert();
		insert1.setWord("Yo this be a test as well dude!");
		OECommandInsert insert2 = new OECommandInsert();
		insert2.setWord("Yo this be a test as well dude!");
		
		sendMesg[0].setChannelID("Test");
		sendMesg[0].setClientID("UserB");
		sendMesg[0].setCommandType("INSERT");
		sendMesg[0].setInsertCommand(insert1);
		
		sendMesg[1].setChannelID("Test");
		sendMesg[1].setClientID("UserB");
		sendMesg[1].setCommandType("INSERT");
		sendMesg[1].setInsertCommand(insert2);
		
		return sendMesg;

	}
	
		/**
		 * Carries only the IDs and no command, which is all download reads.
		 */
		private static OEMessage setUpMessage3() {
			OEMessage message = new OEMessage(); 
			message.setClientID("UserC");
			message.setChannelID("Test");
			
			return message;
		}
	
	
}
