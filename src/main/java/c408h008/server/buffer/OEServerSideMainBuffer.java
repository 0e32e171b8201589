/*
 * Keeps the authoritative shared text on the server as an ordered list of fixed-size text blocks,
 * and applies client edit, cursor, mark, guard and selection commands to it. merge runs each
 * command through executeCommand, which sends it to one execute method. Each execute method
 * changes the blocks, the cursor and mark state held in clientBuffers, the single guard and the
 * single selection, and returns the commands that would undo it. If any command fails, the
 * collected undo commands are replayed in reverse order, and the client's pending commands are
 * attached to a new exception of the same kind. On success the batch is queued for every client
 * through clientBuffers.
 *
 * Holds the shared document text as an ArrayList of OEWordNode blocks of at most WORDLENGTH
 * characters, together with one guard, one selection and per-client state (cursor, marks, pending
 * command queues) kept in OESSCCBufferOperator. merge runs each incoming OEMessage through
 * executeCommand, which dispatches on the command-type string to an executeX method that changes
 * the text or state and returns the inverse messages. If every command succeeds, the original
 * commands are queued for all clients with addToAll, and the last sender's drained queue is
 * returned. If one fails, the inverse messages gathered so far are merged back before an exception
 * of the same kind is rethrown. Character offsets are found by summing block lengths:
 * getBlockPosition maps an offset to a block index and getBlockOffset maps an index back to its
 * starting offset.
 */
package c408h008.server.buffer;

import c408h008.common.command.OECommandDelete;
import c408h008.common.command.OECommandGuard;
import c408h008.common.command.OECommandInsert;
import c408h008.common.command.OECommandMark;
import c408h008.common.command.OECommandMove;
import c408h008.common.command.OECommandRemoveGuard;
import c408h008.common.command.OECommandRemoveMark;
import c408h008.common.command.OECommandRemoveSelect;
import c408h008.common.command.OECommandSelect;
import c408h008.common.exceptions.BufferOutOfRangeException;
import c408h008.common.exceptions.ConflictException;
import c408h008.common.exceptions.InvalidClientException;
import c408h008.common.exceptions.NameInUseException;
import c408h008.common.exceptions.OEException;
import c408h008.common.message.OEMessage;

import java.util.ArrayList;
/**
 * This class represents the main buffer on the server side. It contains an
 * ArrayList of WORDLENGTH character OEWordNode's. It also has an OESSCCBufferOperator
 * object, which essentially serves as a collection of client buffers
 * where a REVERSE log is kept of the messages sent to each client.
 * The merge methods merges new CLIENT world update messages into
 * the textBuffer, and updates all client buffers with the new messages.
 * At the end the REVERSE (inverse) command is returned to the client
 * using the return type of "OEMessage[]".
 */

public class OEServerSideMainBuffer {
	/**
	 * Max word length of a single block
	 *
	 * Largest number of characters createBlocks puts in one block.
	 */
	private final int WORDLENGTH = 15;
	/**
	 * These constants represent the different data types
	 * that the various types of commands may recieve
	 */
	//command values
	private final String DELETECOMMAND="DELETE";
	/**
	 * Types are matched with String.equals in executeCommand and OEGuard.update, so an unknown type
	 * string falls through every branch of executeCommand and yields null, which merge treats as
	 * having no inverse messages.
	 *
	 * These strings are compared against OEMessage.getCommandType() to choose the handler, and are
	 * set on the undo messages built here.
	 */
	private final String INSERTCOMMAND="INSERT";
	private final String MARKCOMMAND="MARK";
	private final String MOVECOMMAND="MOVE";
	private final String GUARDCOMMAND="GUARD";
	private final String REMOVEGUARDCOMMAND="REMOVEGUARD";
	private final String REMOVEMARKCOMMAND="REMOVEMARK";
	private final String SELECTCOMMAND="SELECT";
	private final String REMOVESELECTCOMMAND="REMOVESELECT";
	
	private OEWordNode headNode;
	/**
	 * This ArrayList holds the blocks of words
	 *
	 * Holds OEWordNode blocks; joining their words in list order gives the whole text, and every
	 * offset in this class is a character index into that joined text.
	 */
	private ArrayList textBuffer;
	/**
	 * This OESSCCBufferOperator object holds a list of
	 * client buffers, with each client buffer corresponding
	 * to a connected client
	 *
	 * Tracks each client's cursor, marks and queue of pending commands; it holds no text of its
	 * own.
	 */
	private OESSCCBufferOperator clientBuffers;
	/**
	 * This guard instance represents a guard that has just been
	 * placed on a portion of the buffer
	 *
	 * The only guard. While it is set, clients other than its owner cannot insert inside its range
	 * or delete across it.
	 */
	private OEGuard guard;
	/**
	 * This OESelect instance represents the main selection.
	 * Since the server can only have ONE main selection at a
	 * time, only one OESelect reference must be kept. Keep
	 * track of the most recently selected selection
	 *
	 * One selection shared by all clients, not one per client.
	 */
	private OESelect select;

	/* OEGuard is a private datatype class whose data is any
	information pertaining to a guard (= text selection which
	only the specified client can modify). An OEGuard class must
	contain the client which guarded the selection (thus gains write
	access to the selection) and the portion of the selection as
	well as update information as the selection grows and shrinks
	and is propagated. The OEGuard class also represents
	whether there is a guard placed or not (temporary) */
	//only one guard exists at a time, owned by a single client
	private class OEGuard{
		/**
		 * This string holds the name of the client which
		 * is guarding the certain group of OEWordNode's
		 */
		private String clientID;
		/**
		 * This string holds the guard text, that is, the
		 * word or words within the boundaries. It is not
		 * needed, but may be useful for efficiency
		 */
		private String guardText;
		/**
		 * These integers represent the beginning
		 * and ending offset of the guard.
		 */
		private int beginningOffset;
		/**
		 * Both offsets are inclusive character positions; the single-offset isConflicting treats an
		 * insertion at either end as inside the guard.
		 */
		private int endOffset;
		/**
		 * Boolean to let the client know whether
		 * the guard exists (is set) or not
		 *
		 * This raw flag is not enough to tell whether the guard is active; isSet() also requires
		 * that the owning client still exists.
		 */
		private boolean isSet=false;
		/**
		 * @param clientid Client to guard the selection
		 * @param begOffset Beginning offset of the portion to guard
		 * @param endOffset Ending offset of the portion to guard
		 * @param text String of the word or words guarded
		 */
		
		public OEGuard(String clientID, String guardText, int beginningOffset, int endOffset){
			this.clientID=clientID;
			this.beginningOffset=beginningOffset;
			this.endOffset=endOffset;
			this.guardText=guardText;
			isSet=true;
		}
		/**
		 * Constructor for OEGuard given a client,
		 * beginning offset, and ending offset
		 * @param clientID the client who placed the guard
		 * @param begOffset the offset at which it begins
		 * @param endOffset the offset at which it ends
		 */
		
		public OEGuard(String clientID, int beginningOffset, int endOffset){
			this.clientID=clientID;
			this.beginningOffset=beginningOffset;
			this.endOffset=endOffset;
			this.guardText="";
			isSet=true;
		}
		/**
		 * Default constructor for inactive guard
		 */
		public OEGuard(){
			clientID=null;
			guardText="";
			isSet=false;
		}

		/**
		 * Returns whether the selection in question
		 * is conflicting with the current guard
		 * @param clientid The client trying to make a selection
		 * @param beginOffset Beginning offset of the selected portion of the buffer
		 * @param endOffset Ending offset of the selected portion of the buffer
		 * @return True if it overlaps (or is overlapped by) the guard,
		 * False if not conflicting
		 * @throws ConflictException
		 * @throws InvalidClientException
		 *
		 * Checks whether the inclusive range start..end, deleted by clientID, runs into the guard.
		 * The guard's owner never conflicts.
		 */
		public boolean isConflicting(String clientID, int start, int end) throws ConflictException, InvalidClientException{
			if(!isSet()){
				return false; //guard doesnt exist
			}
			
			// A range that ends before the guard's first character cannot touch it. Example: with
			// a guard at 10..19, a range 3..8 returns false.
			if((start<getBeginningOffset()) && (end<getBeginningOffset())){
				return false;
			}
			else if((end>getEndOffset()) && (start>getEndOffset())){
				return false;
			}
			
			if(this.clientID.equals(clientID)){
				return false; //since same lang pala client then sweet yun
			}
			
			return true;
		}

		/**
		 * Returns whether an insertion at the
		 * position given is conflicting with
		 * the guard.
		 * @param clientid The client making the insert
		 * @param offset The offset at which to make the insertion
		 * @return True if this insertion conflicts with the current guard
		 * @throws ConflictException If not allowed to execute command
		 * @throws InvalidClientException If client is not valid
		 *
		 * Checks whether an insertion at position falls inside the inclusive guard range. With a
		 * guard at 10..19, positions 10 and 19 conflict for other clients, but 9 and 20 do not.
		 */
		public boolean isConflicting(String clientID, int position) throws ConflictException, InvalidClientException{
			if(!isSet()){
				return false; //guard doesnt exist
			}
			
			if( (beginningOffset<=position) && (position<=endOffset)){
				if(!this.clientID.equals(clientID)){ //conflict lang kapag guarded text lang
					return true;
				}
			}
			
			return false;
		}
		
		/**
		 * When a word is deleted in the buffer,
		 * update the portion that the guard is
		 * guarding if necessary
		 * @param startOffset The offset at which the deletion starts
		 * @param endOffset The offset at which the deletion ends (inclusive)
		 *
		 * Shifts the guard left when text is deleted before its start; deletes at or after
		 * beginningOffset leave the offsets as they are.
		 */
		private void updateDelete(int deleteStartOffset, int deleteEndOffset){
			int length = deleteEndOffset-deleteStartOffset+1;
			if(deleteStartOffset<beginningOffset){
				beginningOffset-=length;
				endOffset-=length;
			}
		}
		/**
		 * When a new word is inserted in the buffer, update the
		 * portion that the guard is guarding if necessary.
		 * @param startOffset The offset at which the insertion starts
		 * @param endOffset The offset at which the insertion ends (inclusive)
		 *
		 * Shifts the guard right only when the insertion starts strictly before beginningOffset.
		 * Example: guard 10..19, insert 5..7 (3 chars) gives 13..22; an insert at 10 does not move
		 * it.
		 */
		private void updateInsert(int insertStartOffset, int insertEndOffset){
			int length = insertEndOffset-insertStartOffset+1;
			if(insertStartOffset<beginningOffset){
				beginningOffset+=length;
				endOffset+=length;
			}
		}
		
		/**
		 * The update method will check for the command type and
		 * take appropriate action
		 * @param commandType This string is either INSERT or DELETE
		 * @param startOffset The offset (location) at which the insert or delete occurred
		 * @param endOffset The offset at which the insert or delete ends (inclusive)
		 *
		 * Called after the text blocks have changed, so the getText call at the end reads the new
		 * content at the shifted offsets of an active guard.
		 */
		public void update(String commandType, int start, int end){
			if(commandType.equals(INSERTCOMMAND)){
				updateInsert(start, end);
			}
			else if(commandType.equals(DELETECOMMAND)){
				updateDelete(start, end);
			}
			if(isSet())
				guardText=getText(beginningOffset, endOffset);
		}
		
		/**
		 * Sets the guard to the values passed in
		 * @param clientid The client who set the guard
		 * @param text The guarded text
		 * @param begOffset The beginning offset of the guarded portion within the buffer
		 * @param endOffset The ending offset of the guarded portion within the buffer
		 * @throws ConflictException If guard conflicts with an existing guard not set by this client
		 * @throws InvalidClientException If clientid is not valid
		 *
		 * Only the current owner may replace an active guard; any client may take it when it is
		 * unset, including when its owner has been removed.
		 */
		public void set(String clientID, String guardText, int beginningOffset, int endOffset)
				throws ConflictException, InvalidClientException{
			if(isSet()){ //if nakaset na
				if(!this.clientID.equals(clientID)){//if di pala nagset ng same client
					throw new ConflictException();
				}
			}
			
			isSet=true;
			this.clientID=clientID;  
			this.beginningOffset=beginningOffset;
			this.endOffset=endOffset;
			this.guardText=guardText;
		}
		/**
		 * Sets the guard to the values passed in
		 * without inputting a string as the guardText
		 * @param clientid The client who set the guard
		 * @param begOffset The beginning offset of the guarded portion within the buffer
		 * @param endOffset The ending offset of the guarded portion within the buffer
		 * @throws ConflictException If guard conflicts with an existing guard not set by this client
		 * @throws InvalidClientException If clientid is not valid
		 */
		public void set(String clientID, int beginningOffset, int endOffset)
				throws ConflictException, InvalidClientException{
			if(isSet()){ //if nakaset na
				if(!this.clientID.equals(clientID)){//if di pala nagset ng same client
					throw new ConflictException();
				}
			}
			isSet=true;
			this.clientID=clientID;
			this.beginningOffset=beginningOffset;
			this.endOffset=endOffset;
		}
		/**
		 * This method disables the guard command due to
		 * user commands or a delete command
		 * @param clientid The client requesting the removal
		 * @throws ConflictException If this guard belongs to another client
		 * @throws InvalidClientException
		 *
		 * Only the owner may clear the guard; if no guard is active this does nothing and throws
		 * nothing.
		 */
		public void disable(String clientID) throws ConflictException, InvalidClientException{
			if(isSet()){
				if(!this.clientID.equals(clientID)){//if di pala nagset ng same client
					throw new ConflictException();
				}
			
				isSet=false;
			}
		}
		/**
		 * This accessor method returns whether the guard is currently set
		 * @return True if the guard is set, false it it is disabled or has not been set
		 *
		 * Treats the guard as unset once its owner no longer exists in clientBuffers, so a removed
		 * client's guard stops blocking others.
		 */
		public boolean isSet(){
			if(isSet){
				//check if client name exists
				if(!clientBuffers.exists(clientID)){
					return false;
				}
				return true;
			}
			return false;
		}
		/**
		 * This simple accessor method returns the beginning
		 * offset of the text being guarded
		 * @return The beginning offset of the guarded portion of the buffer
		 */
		public int getBeginningOffset() {
			return beginningOffset;
		}
		/**
		 * This simple accessor method returns the client who is
		 * guarding the text contained within the beginningOffset
		 * and endOffset
		 * @return The clientID for this guard
		 */

		public String getClientID() {
			return clientID;
		}
		/**
		 * This simple accessor method returns the ending
		 * offset within the buffer.
		 * @return The ending offset within the buffer that corresponds to this guard
		 */
		public int getEndOffset() {
			return endOffset;
		}
		/**
		 * This accessor method returns the string that is guarded
		 * @return String that is guarded inside this guard
		 */

		public String getGuardText() {
			return guardText;
		}
		/**
		 * Sets the text guarded by this guard. This may already exist
		 * when the guard is set, or it may be updated later.
		 * @param text String that is guarded.
		 */

		public void setGuardText(String guardText) {
			this.guardText = guardText;
		}
	}
	/**
	 * This class represents the select at the highest
	 * level on the server. It is very similar in
	 * structure to the guard.
	 *
	 *
	 * Holds the shared selection as the inclusive offsets startOffset..stopOffset plus a copy of
	 * the selected text.
	 */
	private class OESelect{
		/**
		 * This member variable represents the
		 * text that is selected (may be null)
		 */
		private String selectText;
		/**
		 * Start and stop inclusive offsets
		 */
		private int startOffset;
		/**
		 * update shifts both offsets when text is inserted or deleted before the selection.
		 */
		private int stopOffset;
		/**
		 * Boolean determining whether it is set
		 */
		private boolean isSet;
		/**
		 * Empty constructor
		 */
		
		public OESelect(){
			isSet=false;
			selectText="";
		}
		/**
		 * Constructor assuming data is set
		 * @param text The text selected
		 * @param beg Beginning offset of the selection
		 * @param stop The stopping point offset of the selection
		 */
		
		public OESelect(String selectText, int startOffset, int stopOffset){
			this.selectText = selectText;
			this.startOffset = startOffset;
			this.stopOffset = stopOffset;
			isSet=true;
		}
		/**
		 * Constructor assuming only offsets (for efficiency)
		 * @param beg Beginning offset of selection
		 * @param stop Ending offset of selection
		 */
		
		public OESelect(int startOffset, int stopOffset){
			this.selectText = "";
			this.startOffset = startOffset;
			this.stopOffset = stopOffset;
			isSet=true;
		}
		/**
		 * Sets and gets the text selected
		 * @param select the text selected
		 */

		public String getSelectText() {
			return selectText;
		}

		public void setSelectText(String selectText) {
			this.selectText = selectText;
		}
		/**
		 * Sets and gets start offset for selection
		 * @param beg start offset for selection
		 */

		public int getStartOffset() {
			return startOffset;
		}

		public void setStartOffset(int startOffset) {
			this.startOffset = startOffset;
		}
		/**
		 * Sets and gets stop offset for selection
		 * If == beg no selection was actually made
		 * @param stop stop offset for selection
		 */

		public int getStopOffset() {
			return stopOffset;
		}

		public void setStopOffset(int stopOffset) {
			this.stopOffset = stopOffset;
		}
		/**
		 * Disables the select object
		 */

		public void disable(){
			isSet=false;
			selectText="";
		}
		/**
		 * Returns whether the select is active
		 * @return True if active
		 */
		
		public boolean isSet(){
			return isSet;
		}

		/**
		 * If either end of the inserted range lands inside the selection, the selection is dropped
		 * instead of adjusted.
		 */
		private void updateInsert(int insertStartOffset, int insertEndOffset){
			int length = insertEndOffset-insertStartOffset+1;
			if( (insertStartOffset>=startOffset && insertStartOffset<=stopOffset)
					|| (insertEndOffset>=startOffset && insertEndOffset<=stopOffset)){
				disable();//select is disabled
			}
			else if(insertStartOffset<startOffset){
				startOffset += length;
				stopOffset += length;
			}
		}
		
		/**
		 * Uses the same rule as updateInsert, but shifts left by the number of deleted characters;
		 * a delete that spans the whole selection also drops it.
		 */
		private void updateDelete(int deleteStartOffset, int deleteEndOffset){
			int length = deleteEndOffset-deleteStartOffset+1;
			if( (deleteStartOffset>=startOffset && deleteStartOffset<=stopOffset)
					|| (deleteEndOffset>=startOffset && deleteEndOffset<=stopOffset)
					|| (deleteStartOffset<startOffset && deleteEndOffset>stopOffset)){
				disable();//select is disabled
			}
			else if(deleteStartOffset<startOffset){ //if before select start magddelete
				startOffset -= length;
				stopOffset -= length;
			}
		}	
		public void update(String commandType, int start, int end){
			if(commandType.equals(INSERTCOMMAND)){
				updateInsert(start, end);
			}
			else if(commandType.equals(DELETECOMMAND)){
				updateDelete(start, end);
			}
			// The selected text of an active selection is read again after the buffer has changed,
			// so it matches the new offsets.
			if(isSet)
				selectText = getText(startOffset, stopOffset);
		}
		
		/**
		 * Returns whether the offset is within the bounds of the selection
		 * @param offset Given byte offset
		 * @return True if it is within the bounds of the
		 * selection
		 *
		 * Tests whether offset falls inside the inclusive selection range; it is always false when
		 * no selection is set.
		 */
		public boolean isConflicting(int offset){
			if(!isSet){
				return false;
			}
			if( (startOffset<=offset) && (offset<=stopOffset)){
				return true;
			}
			return false;
		}
	}

	/**
	 * Simple constructor for main buffer
	 *
	 * Starts with no text, no clients, and no guard or selection.
	 */
	public OEServerSideMainBuffer(){
		textBuffer = new ArrayList();
		clientBuffers = new OESSCCBufferOperator(); //walang laman ung buffer, marks at cursors lang
		guard = new OEGuard();
		select = new OESelect();
	}

	
	/**
	 * This constructor will be given the client ID and an array of the first commands the client has issued, such as the marks, selection, cursor position, etc.
	 * @param clientID
	 * @param commands
	 * @throws NameInUseException
	 * @throws BufferOutOfRangeException
	 * @throws InvalidClientException
	 * @throws ConflictException
	 *
	 * Builds the server state by replaying commands, with the given client registered first so
	 * that its commands can use its cursor.
	 */
	public OEServerSideMainBuffer(String clientID, OEMessage[] commands) throws ConflictException, InvalidClientException, BufferOutOfRangeException, NameInUseException{
		// Reserves room for up to two blocks per command.
		textBuffer = new ArrayList(2 * commands.length);
		clientBuffers = new OESSCCBufferOperator(clientID, commands);
		guard = new OEGuard();
		select = new OESelect();
		merge(commands);
	}

	/**
	 * Returns the client commands for specified clientID and clears the queue for that client
	 * @param clientID client to obtain client commands for
	 * @return commands from client queue
	 * @throws InvalidClientException
	 *
	 * Returns the given client's queued commands, emptied from its queue by
	 * clientBuffers.clearCommands.
	 */
	public OEMessage[] getClientCommands(String clientID)throws InvalidClientException{
		return clientBuffers.clearCommands(clientID);
	}
	
	/**
	 * Method to return the full buffer as an array of 2 messages. The client will be able to do a move 0 command and an insert of the
	 * main buffer
	 * Before returning, it must be noted that the method will trim the textBuffer
	 * @return full buffer
	 *
	 * Builds two messages that rebuild the whole text when applied to an empty buffer: a MOVE to
	 * 0, then one INSERT of every block joined in order. Neither message sets a client ID.
	 */
	public synchronized OEMessage[] getFullBuffer(){
		String stringBuffer="";
		textBuffer.trimToSize();
		for(int i=0; i<textBuffer.size(); i++){
			stringBuffer+=((OEWordNode) textBuffer.get(i)).getWord();
		}
		OEMessage msgs[]=new OEMessage[2];
		
		//move to the start of the buffer
		OECommandMove moveCmd = new OECommandMove();
		moveCmd.setPosition(0);
		OEMessage msg0 = new OEMessage(); 
		msg0.setMoveCommand(moveCmd);
		msg0.setCommandType(MOVECOMMAND);
		
		//insert the whole text
		OECommandInsert insertCmd = new OECommandInsert();
		insertCmd.setWord(stringBuffer);
		OEMessage msg1 = new OEMessage();
		msg1.setInsertCommand(insertCmd);
		msg1.setCommandType(INSERTCOMMAND);
		
		msgs[0] = msg0;
		msgs[1] = msg1;
		
		return msgs;
	}
	/**
	 * Creates new client buffer with blank commands.
	 * @param clientID
	 * @throws NameInUseException if client already exists
	 */
	
	public synchronized void createNewClientBuffer(String clientID) throws NameInUseException {
		
		clientBuffers.addBuffer(clientID);
	}

	public synchronized boolean clientExists(String clientID){
		
		return clientBuffers.exists(clientID);
	}
	/**
	 * Creates new client buffer with commands and merges them into the buffer.
	 * @param clientID
	 * @param commands initial commands to create new clients
	 * @throws ConflictException if conflicting with other clients
	 * @throws InvalidClientException if clientID already exists
	 * @throws BufferOutOfRangeException if trying to access invalid indicies
	 * @throws NameInUseException if mark exists
	 *
	 * Registers the client before merging, because the commands look up that client's cursor.
	 */
	public synchronized void createNewClientBuffer(String clientID, OEMessage[] commands) throws ConflictException, InvalidClientException, 
			BufferOutOfRangeException, NameInUseException{
		
		
		clientBuffers.addBuffer(clientID);

		merge(commands);
	}

	/**
	 * Removes client from active clients
	 * @param clientID client to be removed
	 * @throws InvalidClientException if client does not exist
	 *
	 * Tries to clear the guard while the client still owns it, then removes the client. A
	 * ConflictException, raised when another client owns the guard, is ignored so that removal
	 * still succeeds.
	 */
	public synchronized void removeClient(String clientID) throws InvalidClientException{
		
		try{
			guard.disable(clientID);
		}catch(ConflictException e){ //disable lang pag same client
			
		}
		clientBuffers.removeBuffer(clientID);

	}
	
	public synchronized String getTextSelect() {
		
		
		return select.getSelectText();
	}

	/**
	 * Merge messages should be thread safe since it uses synchronize for each subroutine
	 * This method takes an array of commands and creates a combined OEMessage array of commands to add -- SIMPLER method that is easier to test
	 * @param OEMessage[] for the commands received from the client side
	 * @return OEMessage[] for the return commands sent back to the client
	 * @throws InvalidClientException
	 * @throws ConflictException
	 * @throws BufferOutOfRangeException
	 * @throws NameInUseException
	 *
	 * Applies commands in order and returns what is now queued for the last command's client. If
	 * one command fails, everything this call applied is undone.
	 */
	public synchronized OEMessage[] merge(OEMessage[] commands) throws ConflictException, InvalidClientException, 
		BufferOutOfRangeException, NameInUseException{


		textBuffer.trimToSize();

		String cClientID=null;
		ArrayList reverseCommands=new ArrayList();
		OEMessage[] changes=null;

		// cClientID keeps the sender of the last command processed, which picks the queue that is
		// drained after the loop.
		for(int i=0; i<commands.length; i++){
			cClientID=commands[i].getClientID();
			
			OEMessage currCmd=commands[i];
			try{
				OEMessage[] revList=executeCommand(currCmd);//process command
				if(revList!=null){
					// Each undo array is put at the front in its own order, which reverses the
					// command order but not the order within each array. Example: A gives [a1,a2]
					// and B gives [b1,b2], so the list becomes [b1,b2,a1,a2].
					for(int j=0; j<revList.length; j++){//get the array of reverse commands and add to reverse "stack"
						reverseCommands.add(j,revList[j]);
					}
				}

			}catch(OEException e){
				reverseCommands.trimToSize();

				// Replays the undo list through merge itself, so the undo commands are also queued
				// through clientBuffers like any other batch.
				merge(toArray(reverseCommands));//execute the reverse commands again to return to original state

				String clientID=currCmd.getClientID();

				try {
					// Drains the failing client's queue and attaches it to the exception raised
					// below.
					changes=clientBuffers.clearCommands(clientID); //clear kasi dumaan sa conflict eh
				} catch (InvalidClientException ex) {

					System.out.println("Happened in merge when it shouldnt");
				}

				// Throws a new exception of the same type as the caught one, carrying the drained
				// messages. Only InvalidClientException is raised without them.
				if(e instanceof ConflictException){
					ConflictException conExc=new ConflictException();
					conExc.setMessages(changes);
					throw conExc;
				}
				else if(e instanceof InvalidClientException){
					System.out.println("Happened in merge");
					e.printStackTrace();
					throw new InvalidClientException();
				}
				else if(e instanceof BufferOutOfRangeException){
					BufferOutOfRangeException bufExc=new BufferOutOfRangeException();
					bufExc.setMessages(changes);
					throw bufExc;
				}
				else if(e instanceof NameInUseException){
					NameInUseException namExc=new NameInUseException();
					namExc.setMessages(changes);
					throw namExc;
				}
			}
		}

		// Only a batch that ran with no exception reaches this line, so clients are never sent a
		// partial batch.
		clientBuffers.addToAll(commands);//add to all clients
		try {
			changes=clientBuffers.clearCommands(cClientID);//get the pending commands of the last command's client
		} catch (InvalidClientException ex) { 

			System.out.println("Happened when null in merge");
		}
		return changes;
	}


	/**
	 * Adds the command to the textBuffer recursively along with any changes made to the server. The command
	 * parameter is an OEMessage so that the subroutines can be as generic as possible. These messages in return
	 * will return an OEMessage.
	 *
	 * Thread safe - uses synchronized
	 * @param command - OEMessage
	 * @return An OEMessage that returns null if nothing must be done/undone. This is OPTIMIZED to not contain useless commands but it is still possible the user must undo the action but a blank message will be sent
	 * @throws InvalidClientException
	 * @throws ConflictException
	 * @throws BufferOutOfRangeException
	 * @throws NameInUseException
	 *
	 * Sends the command to its handler by command type and returns the handler's undo messages. It
	 * returns null when there is nothing to undo or the type is not recognized.
	 */
	private synchronized OEMessage[] executeCommand(OEMessage command) throws ConflictException,
			InvalidClientException, BufferOutOfRangeException, 
				NameInUseException{

		String commandType=command.getCommandType();

		if(commandType.equals(this.INSERTCOMMAND)){

			return executeInsert(command.getInsertCommand(), command.getClientID());
		}
		else if(commandType.equals(this.DELETECOMMAND)){

			return executeDelete(command.getDeleteCommand(), command.getClientID());
		}
		else if(commandType.equals(this.GUARDCOMMAND)){

			OEMessage[] msg = new OEMessage[1];
			msg[0] = executeGuard(command.getGuardCommand(), command.getClientID());
			return msg;
		}
		else if(commandType.equals(this.REMOVEGUARDCOMMAND)){

			OEMessage[] msg = new OEMessage[1];
			msg[0] = executeRemoveGuard(command.getRemoveGuardCommand(), command.getClientID());
			return msg;
		}
		else if(commandType.equals(this.MARKCOMMAND)){

			OEMessage[] msg = new OEMessage[1];
			msg[0] = executeMark(command.getMarkCommand(), command.getClientID());
			return msg;
		}
		else if(commandType.equals(this.REMOVEMARKCOMMAND)){

			OEMessage[] msg = new OEMessage[1];
			msg[0] = executeRemoveMark(command.getRemoveMarkCommand(), command.getClientID());
			// A REMOVEMARK with no earlier mark has nothing to restore, so null keeps merge from
			// pushing anything.
			if (msg[0] == null){
				return null;
			}
			return msg;
		}
		else if(commandType.equals(this.SELECTCOMMAND)){

			OEMessage[] msg = new OEMessage[1];
			msg[0] = executeSelect(command.getSelectCommand(), command.getClientID());
			return msg;
		}
		else if(commandType.equals(this.MOVECOMMAND)){

			OEMessage[] msg = new OEMessage[1];
			msg[0] = executeMove(command.getMoveCommand(), command.getClientID());
			return msg;
		}
		else if(commandType.equals(this.REMOVESELECTCOMMAND)){

			OEMessage[] msg = new OEMessage[1]; 
			msg[0] = executeRemoveSelect(command.getRemoveSelectCommand(), command.getClientID());
			return msg;
		}
		return null;
	}
	/**
	 * Given the offset where the cursor is, this command returns the closest OEWordNode's
	 * lower bound byte position from current position
	 * Note: Returns -1 if not possible
	 * @param offset
	 * @return -1 if not a valid position, the integer position inside the ArrayList if it exists
	 *
	returns the index of the block containing the offset, or -1 if the offset is past the text
	 */
	private int getBlockPosition(int offset){
		textBuffer.trimToSize();

		int blockPosition=-1;
		int currentOffset=0;
		OEWordNode curr;
		// Adds up block lengths until the running total passes offset. An offset on a block
		// boundary maps to the later block, and the end of the text maps to the last block.
		// Example with blocks 15,15,5: offset 15 gives 1, offset 35 gives 2, and offset 36 gives
		// -1. On an empty buffer the result is always -1.
		for(int i=0; i<textBuffer.size() && currentOffset<=offset; i++){
			blockPosition++;
			curr=(OEWordNode) textBuffer.get(i);

			currentOffset += curr.getWord().length();
		}

		if(currentOffset<offset){
			return -1;
		}

		return blockPosition; 
	}

	/**
	 * Given the position of the OEWordNode, this command returns the offset
	 * of the OEWordNode starting at 0
	 * @param position
	 * @return
	 *
	position is assumed to be valid, within range
	 */
	private int getBlockOffset(int position){
		int currOffset=0; //ilan laman nung index bago mag-current
		int nextOffset=0; //ilan laman nung index hanggang current
		// Returns the total length of all blocks before position. With blocks 15,15,5, position 2
		// gives 30.
		for(int i=0; i<=position; i++){
			currOffset=nextOffset;
			nextOffset += ((OEWordNode) textBuffer.get(i)).getWord().length();
		}

		return currOffset;
	}

	
	/**
	 * Method for obtaining text (simplecmd)
	 * Returns the endOffset - startOffset + 1 characters beginning at startOffset
	 * @param startOffset
	 * @param endOffset
	 * @return String corresponding to between start and end offset specified by these
	 * integer parameters
	 *
	 * Returns the inclusive range startOffset..endOffset. It starts inside the block that holds
	 * startOffset and appends the following blocks until the text is long enough. Example with
	 * blocks of 15: getText(13,17) takes 2 chars from block 0, appends block 1, and cuts the
	 * result to 5 chars.
	 */
	public String getText(int startOffset, int endOffset){
		int blockPosition=getBlockPosition(startOffset);  
		int blockOffset=getBlockOffset(blockPosition);
		int selectLength=endOffset-startOffset+1;
		int relativePosition=startOffset-blockOffset;
		String currWord=((OEWordNode) textBuffer.get(blockPosition)).getWord();
		currWord=currWord.substring(relativePosition);
		int tempBlockPosition=blockPosition+1;
		while(selectLength>currWord.length()){
			currWord += ((OEWordNode) textBuffer.get(tempBlockPosition)).getWord();
			tempBlockPosition++;
		}
		currWord=currWord.substring(0, selectLength);
		
		return currWord;
	}
	/**
	 * Returns the upper bounds of the current buffer position
	 * ALWAYS max buffer position + 1
	 * Note: Returns 0 if empty
	 * @return Final position in buffer
	 *
	 * Returns the total text length, which is one past the last valid character offset.
	 */
	private int getFinalPosition(){
		if(textBuffer.size()==0){
			return 0;
		}
		return getBlockOffset(textBuffer.size()-1) + ((OEWordNode) textBuffer.get(textBuffer.size()-1)).getWord().length();
	
	}
	/**
	 * Checks whether the offset is valid
	 * @param offset Determine if valid
	 * @return True if valid
	 *
	 * An offset is valid when getBlockPosition finds a block for it, which allows the end-of-text
	 * position but rejects anything past it.
	 */
	private boolean isValidOffset(int offset){

		if(getBlockPosition(offset)==-1){
			return false;
		}

		return true;
	}

	/**
	 * This private method makes the changes to the textBuffer and returns the reverse messages (for use in ArrayList reverseCommands)
	 * @param OECommandInsert
	 * @return OECommandMove | OECommandDelete @ index 0 and 1
	 * @throws InvalidClientException
	 * @throws ConflictException
	 */
	//inserts the word at the client's cursor and returns the reverse commands
	private OEMessage[] executeInsert(OECommandInsert command, String clientID) throws ConflictException, InvalidClientException{
		textBuffer.trimToSize();

		// Reads the sender's cursor. Insertions always go at that cursor, never at an explicit
		// position.
		int byteOffset=clientBuffers.getCursorPosition(clientID);

		int originalPosition=byteOffset;

		String insertWord=command.getWord();

		// The first insertion into an empty buffer becomes a single block whatever its length; it
		// is not split by createBlocks.
		if(textBuffer.size()==0){//empty buffer
			textBuffer.add(new OEWordNode(command.getWord()));  
			clientBuffers.setCursorPosition(clientID, byteOffset+command.getWord().length());  

			OEMessage[] msg = new OEMessage[2];

			OECommandMove mov = new OECommandMove();
			mov.setPosition(originalPosition);

			OECommandDelete del = new OECommandDelete();
			del.setWord(insertWord);

			msg[0] = new OEMessage();
			msg[0].setClientID(clientID);
			msg[0].setMoveCommand(mov);
			msg[0].setCommandType(MOVECOMMAND);//command type

			msg[1] = new OEMessage();
			msg[1].setClientID(clientID);
			msg[1].setDeleteCommand(del);
			msg[1].setCommandType(DELETECOMMAND); //command type

			return msg;
		}

		int blockPosition=getBlockPosition(byteOffset);
		int blockOffset=getBlockOffset(blockPosition);
		
		// Another client's guard blocks insertion at any offset from its first to its last
		// character inclusive.
		if(guard.isConflicting(clientID, byteOffset)){
			throw new ConflictException();
		}
		if(blockPosition==-1){
			throw new ConflictException();
		}
		int relativePosition=byteOffset-blockOffset;
		String currWord=((OEWordNode) textBuffer.get(blockPosition)).getWord();//get entire word
		//remove existing word node
		textBuffer.remove(blockPosition);
		// The cursor is first moved back by the old block's length, then pushed forward by each
		// new block's length. The net effect is old cursor plus the inserted length. Example:
		// cursor 20 in a 10-char block that starts at 15; it is set to 10, then a 12-char rebuilt
		// block adds 12, giving 22.
		clientBuffers.setCursorPosition(clientID, byteOffset-currWord.length());
		currWord = currWord.substring(0,relativePosition) + insertWord
				+ currWord.substring(relativePosition); //split current word

		// The old block is rebuilt with the word spliced in, then split again into blocks of at
		// most WORDLENGTH characters.
		OEWordNode[] insertNodes=createBlocks(currWord);

		// Stops at a null entry, which createBlocks leaves only for an empty text.
		for(int i=0; i<insertNodes.length && insertNodes[i]!=null; i++) {
			textBuffer.add(blockPosition, insertNodes[i]);

			blockPosition++;
			byteOffset=clientBuffers.getCursorPosition(clientID); 
			clientBuffers.setCursorPosition(clientID, byteOffset +  insertNodes[i].getWord().length());  
		}
		 
		// The guard, selection and marks are adjusted only after the blocks have changed, because
		// their update methods read text back from the buffer.
		guard.update(INSERTCOMMAND, originalPosition, originalPosition+insertWord.length()-1);
		select.update(INSERTCOMMAND, originalPosition, originalPosition+insertWord.length()-1);
		clientBuffers.updateMarks(originalPosition, INSERTCOMMAND, insertWord);

		// The undo is a MOVE back to the original cursor followed by a DELETE of exactly the
		// inserted word.
		OEMessage[] msg = new OEMessage[2];


		OECommandMove mov = new OECommandMove();
		mov.setPosition(originalPosition);

		OECommandDelete del = new OECommandDelete();
		del.setWord(insertWord);

		msg[0] = new OEMessage();
		msg[0].setClientID(clientID);
		msg[0].setMoveCommand(mov);
		msg[0].setCommandType(MOVECOMMAND);//command type

		msg[1] = new OEMessage();
		msg[1].setClientID(clientID);
		msg[1].setDeleteCommand(del);
		msg[1].setCommandType(DELETECOMMAND); //command type


		return msg;	
	}
	/**
	 * Executes guard conflicts if the selection is already
	 * being guarded or reports {@code ConflictException} if
	 * if intercepts an area that is already guarded.
	 * Otherwise, the selection (if any) is converted into a guard.
	 * @param command The command from the client to execute
	 * @param clientID
	 * @return The reverse command for the client that set the guard
	 * @throws InvalidClientException If this command is invalid
	 * @throws ConflictException if it conflicts with another guarded selection
	 */

	private OEMessage executeGuard(OECommandGuard command, String clientID) throws ConflictException, InvalidClientException{
		int start=command.getStartPosition();
		int end=command.getStopPosition();

		// Requires 0 <= start <= end < text length. With 35 characters, 30..34 is accepted and
		// 30..35 is rejected.
		if(start<0 || end<start || end>=getFinalPosition()){
			throw new ConflictException();
		}

		// The guarded text is captured at the time the guard is set, and set() refuses if another
		// client holds an active guard.
		guard.set(clientID,getText(start, end), start, end);

		// The undo clears the guard and names its owner as read after set() succeeded.
		OECommandRemoveGuard unguard = new OECommandRemoveGuard();
		unguard.setClientID(guard.getClientID());
		OEMessage revCmd = new OEMessage();
		revCmd.setClientID(guard.getClientID());
		revCmd.setRemoveGuardCommand(unguard);
		revCmd.setCommandType(REMOVEGUARDCOMMAND);

		return revCmd;
	}

	/**
	 * Builds the selection from the sender's cursor and the closest mark position, ignoring the
	 * command's own fields; the inverse restores the previous selection, or removes it if none was
	 * active.
	 *
	 * Builds the selection between the sender's cursor and the position that
	 * clientBuffers.getClosestMarkIDPosition returns, or -1 when it has none.
	 */
	private OEMessage executeSelect(OECommandSelect command, String clientID) throws InvalidClientException, BufferOutOfRangeException{
		int cursorOffset = clientBuffers.getCursorPosition(clientID);
		int markOffset = clientBuffers.getClosestMarkIDPosition(cursorOffset);
		int prevBegOffset = 0;
		int prevEndOffset = 0;
		boolean isSet = select.isSet();

		// The cursor must have a character under it, so a cursor at the end of the text is
		// rejected.
		if(cursorOffset==getFinalPosition()){
			throw new BufferOutOfRangeException();
		}
		
		if(isSet){
			prevBegOffset = select.getStartOffset();
			prevEndOffset = select.getStopOffset();
		}
		
		// A mark before the cursor selects mark..cursor inclusive. A mark after the cursor matches
		// neither branch, so the selection stays as it was.
		if(cursorOffset>markOffset && markOffset!=-1){
			select = new OESelect(getText(markOffset, cursorOffset), markOffset, cursorOffset);
		}
		else if(markOffset==-1 || markOffset==cursorOffset){
			select = new OESelect(getText(cursorOffset, cursorOffset), cursorOffset, cursorOffset);
		}
		
		OEMessage msg = new OEMessage();
		msg.setClientID(clientID);
		// The undo depends only on whether a selection existed before: SELECT if one did,
		// REMOVESELECT if not.
		if(isSet){
			OECommandSelect sel = new OECommandSelect();
			msg.setSelectCommand(sel);
			msg.setCommandType(SELECTCOMMAND);
		}
		else{
			OECommandRemoveSelect sel = new OECommandRemoveSelect();
			msg.setRemoveSelectCommand(sel);
			msg.setCommandType(REMOVESELECTCOMMAND);
		}
		return msg;
	}
	
	/**
	 * Always clears the shared selection, whoever sends it. The undo follows the same rule as
	 * executeSelect.
	 */
	private OEMessage executeRemoveSelect(OECommandRemoveSelect command, String clientID)throws InvalidClientException{
		int prevBegOffset = 0;
		int prevEndOffset = 0;
		boolean isSet = select.isSet();

		if(isSet){
			prevBegOffset = select.getStartOffset();
			prevEndOffset = select.getStopOffset();
		}
		
		select.disable();
		OEMessage msg = new OEMessage();
		msg.setClientID(clientID);
		if(isSet){
			OECommandSelect sel = new OECommandSelect();
			msg.setSelectCommand(sel);
			msg.setCommandType(SELECTCOMMAND);
		}
		else{
			OECommandRemoveSelect sel = new OECommandRemoveSelect();
			msg.setRemoveSelectCommand(sel);
			msg.setCommandType(REMOVESELECTCOMMAND);
		}
		return msg;
	}
	/**
	 * Removes the guard, if active
	 * @param command Command to disable the current guard
	 * @param clientID Given client ID
	 * @return OEMessage corresponding to a reverse command
	 * @throws ConflictException
	 * @throws InvalidClientException
	 */
	
	private OEMessage executeRemoveGuard(OECommandRemoveGuard command, String clientID) throws ConflictException, InvalidClientException{

		// The offsets are read before disable so that the undo GUARD can restore the same range.
		int begOffset = guard.getBeginningOffset();
		int endOffset = guard.getEndOffset();
		
		guard.disable(clientID);
		// The undo GUARD takes its client ID from the incoming command, not from the guard's old
		// owner.
		OECommandGuard setGuard = new OECommandGuard();
		setGuard.setClientID(command.getClientID());
		setGuard.setStartPosition(begOffset);
		setGuard.setStopPosition(endOffset);
		
		OEMessage revCmd = new OEMessage();
		revCmd.setGuardCommand(setGuard);
		revCmd.setCommandType(GUARDCOMMAND);
		return revCmd;
	}

	private OEMessage executeMove(OECommandMove command, String clientID) throws InvalidClientException, BufferOutOfRangeException{
		int moveTo=command.getPosition();
		int finalPosition=getFinalPosition();

		// Accepts positions 0..text length inclusive, so a cursor may rest just after the last
		// character. On an empty buffer only 0 is allowed.
		if(moveTo<0){//if negative position
			throw new BufferOutOfRangeException();
		}
		
		if((finalPosition==0) && (moveTo!=0)){
			throw new BufferOutOfRangeException();
		}
		
		if(moveTo>finalPosition){
			throw new BufferOutOfRangeException();
		}
		
		// The old cursor is saved before the move so that the undo can return to it.
		int oldPosition=clientBuffers.getCursorPosition(clientID);
		
		clientBuffers.setCursorPosition(clientID, moveTo);
		
		OECommandMove movOld = new OECommandMove();
		movOld.setPosition(oldPosition);
		
		OEMessage reverse = new OEMessage();
		reverse.setClientID(clientID);
		reverse.setMoveCommand(movOld);
		reverse.setCommandType(MOVECOMMAND);

		return reverse;
	}

	private OEMessage executeRemoveMark(OECommandRemoveMark command, String clientID) throws InvalidClientException{
		String oldMarkID = clientBuffers.getMarkID(clientID);
		clientBuffers.removeMark(clientID);

		// The mark name is read before removal. With no earlier mark there is nothing to restore.
		if(oldMarkID==null){
			return null;
		}
		OECommandMark revCmd = new OECommandMark();
		revCmd.setMarkName(oldMarkID);
		
		OEMessage msg = new OEMessage();
		msg.setClientID(clientID);
		msg.setMarkCommand(revCmd);
		msg.setCommandType(MARKCOMMAND);
		
		return msg;
	}
	
	private OEMessage executeMark(OECommandMark command, String clientID) throws ConflictException, 
	BufferOutOfRangeException, NameInUseException, InvalidClientException{
		String markID=command.getMarkName();

		int position=clientBuffers.getCursorPosition(clientID);
		String associatedClient=clientBuffers.markBelongsTo(markID);
		// A name already owned by another client is refused. The same client may set its own mark
		// name again.
		if(clientBuffers.markExists(markID) && (!clientID.equals(associatedClient))){ //if nag-eexist yung markid na sa ibang client pa
			throw new NameInUseException();
		}

		int finalPosition=getFinalPosition();

		// The mark goes at the sender's cursor, which must not be past the end of the text.
		if(position>finalPosition){
			throw new BufferOutOfRangeException();
		}
		clientBuffers.addMark(clientID, markID, position);

		OECommandRemoveMark revCmd = new OECommandRemoveMark();
		revCmd.setClientID(clientID);
		
		OEMessage msg = new OEMessage();
		msg.setClientID(clientID);
		msg.setRemoveMarkCommand(revCmd);
		msg.setCommandType(REMOVEMARKCOMMAND);
		return msg;
	}
	/**
	 * Deletes the selected word
	 * @param command Delete command object with word
	 * @param clientID The client ID
	 * @return OEMessage[] with messages containing, index[0], the reverse command
	 * @throws ConflictException If the word does not exactly match or
	 * if the offset is not within the buffer bounds
	 * @throws InvalidClientException If the client is invalid or
	 * does not currently have a connection to a Server Session
	 */
	private OEMessage[] executeDelete(OECommandDelete command, String clientID) throws ConflictException, InvalidClientException{

		int byteOffset=clientBuffers.getCursorPosition(clientID);
		int finalPosition=getFinalPosition();

		// There must be at least one character at the cursor, so a delete at the end of the text
		// fails.
		if(byteOffset>=finalPosition){
			throw new ConflictException();
			//kasi pag dulo na, hindi pwede mgdelete
		}

		String deleteWord=command.getWord();

		int blockPosition=getBlockPosition(byteOffset);
		int blockOffset=getBlockOffset(blockPosition);

		// Another client's guard blocks the delete range cursor..cursor+length-1.
		if(guard.isConflicting(clientID, byteOffset, byteOffset+deleteWord.length()-1)){
			throw new ConflictException();
		}
		
		// A delete names the exact text it expects at the cursor. If the buffer holds anything
		// else, the delete fails with ConflictException and nothing is changed.
		int relativePosition=byteOffset-blockOffset;
		//get the text from byteOffset to byteOffset+deleteWord.length()-1
		String currWord=((OEWordNode) textBuffer.get(blockPosition)).getWord();
		String wordBlocks=currWord;
		currWord=currWord.substring(relativePosition); //word is "ham" and deleteWord is "amsi"
		int tempBlockPosition=blockPosition+1; //+"s" from hamsi
		// Appends following blocks until enough text is gathered, and fails if it runs past the
		// last block. wordBlocks keeps the full content of every block it touched.
		while(deleteWord.length()>currWord.length()){ //"ham"+"s" < "amsi"
			if(textBuffer.size()-1<tempBlockPosition){
				throw new ConflictException();
			}

			currWord += ((OEWordNode) textBuffer.get(tempBlockPosition)).getWord();
			wordBlocks += ((OEWordNode) textBuffer.get(tempBlockPosition)).getWord();
			tempBlockPosition++;
		}
		currWord = currWord.substring(0, deleteWord.length());
		if(!deleteWord.equals(currWord)){//amsi is not equal to ham
			throw new ConflictException();
		}
		
		/* remove the node partially */
		int first = wordBlocks.indexOf(currWord, relativePosition);
		String headString = wordBlocks.substring(0, first); // get the part of wordBlocks that won't be deleted from its beginning 
		String tailString = wordBlocks.substring(first+currWord.length());
		wordBlocks = headString+tailString;//combine headstring and tailstring w/o the deleted part
		
		// Removes every touched block from the highest index down, so the indexes still to be
		// removed do not shift.
		for(int i=tempBlockPosition; i>blockPosition; i--){
			System.out.println(blockPosition+" "+i+" "+tempBlockPosition+" "+textBuffer.size());
			textBuffer.remove(i-1);
		}
		
		// The remaining text is split into blocks again and put back where the removed blocks
		// were; nothing is put back if every character was deleted.
		if(!wordBlocks.equals("")){
			OEWordNode[] insertNodes=createBlocks(wordBlocks);
			for (int i=0; i<insertNodes.length; i++) {
				if(blockPosition>textBuffer.size())
					textBuffer.add(insertNodes[i]);
				else
					textBuffer.add(blockPosition,insertNodes[i]);
				blockPosition++;
			}
		}
		// The cursor stays where it was, because the deleted text lay at and after it.
		guard.update(DELETECOMMAND, byteOffset, byteOffset+deleteWord.length()-1);
		select.update(DELETECOMMAND, byteOffset, byteOffset+deleteWord.length()-1);
		clientBuffers.updateMarks(byteOffset, DELETECOMMAND, deleteWord);


		//reverse commands
		OEMessage[] cmd = new OEMessage[2];
		//insert to hamsi then move to original position

		OECommandInsert tmpInsert = new OECommandInsert();
		// The undo first inserts the deleted word at the cursor, which moves the cursor past it.
		tmpInsert.setWord(deleteWord);

		cmd[0] = new OEMessage();
		cmd[0].setClientID(clientID);
		cmd[0].setInsertCommand(tmpInsert);
		cmd[0].setCommandType(INSERTCOMMAND); //command type

		// The MOVE then puts the cursor back on the original offset.
		OECommandMove tmpMove = new OECommandMove();
		tmpMove.setPosition(byteOffset);

		cmd[1] = new OEMessage();
		cmd[1].setClientID(clientID);
		cmd[1].setMoveCommand(tmpMove);
		cmd[1].setCommandType(MOVECOMMAND); //command type

		return cmd;
	}
	/**
	 * This method will take an ArrayList that contains OEMessages and will return
	 * the same message as an array
	 * @param list
	 * @return
	 *
	 * no null values inside the newList array
	 */
	private OEMessage[] toArray(ArrayList list){
		list.trimToSize();

		// Copies the list in order into an array of exactly its size.
		OEMessage[] newList = new OEMessage[list.size()];

		for (int i=0; i<list.size(); i++){
			newList[i]=(OEMessage) list.get(i);
		}

		return newList;
	}

	/**
	 * This method will create new blocks based on the WORDLENGTH integer of constant size. It will return an array of word nodes that will represent the string;
	 * unused trailing slots are null
	 * @param str
	 * @return
	 */
	//splits the text into blocks of WORDLENGTH characters, the last one holding the rest
	private OEWordNode[] createBlocks(String text){
		int currentPosition=0;
		int ctr=0;
		OEWordNode[] nodes;
		// Sizes the array as length/WORDLENGTH+1, except that a non-empty exact multiple of
		// WORDLENGTH gives length/WORDLENGTH slots. Example: 33 chars give 3 slots; 30 chars give 2.
		if (text.length()>0 && text.length()%WORDLENGTH==0)
			nodes = new OEWordNode[text.length()/WORDLENGTH]; // this doesn't need an extra block
		else
			nodes = new OEWordNode[text.length()/WORDLENGTH+1];

		try{
			// Takes full WORDLENGTH slices until substring throws because the slice would run past
			// the end of the text.
			while(true){//create blocks from text
				String blockString=text.substring(currentPosition, currentPosition+WORDLENGTH);
				currentPosition+=WORDLENGTH;
				nodes[ctr] = new OEWordNode(blockString);
				ctr++;
			}
		}
		catch(IndexOutOfBoundsException e){//past the end of the text
			// Keeps the leftover characters as the last block. An empty text gives [null].
			String blockString=text.substring(currentPosition);
			if(blockString.length()>0){//kung may natira pang laman
				nodes[ctr] = new OEWordNode(blockString);
			}
		}

		return nodes;
	}

}
