/*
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
   */
  private final int WORDLENGTH = 15;
  
  /**
   * These constants represent the different data types
   * that the various types of commands may recieve
   */
  private final String DELETECOMMAND = "DELETE";
  /**
   * Types are matched with String.equals in executeCommand and OEGuard.update, so an unknown type
   * string falls through every branch of executeCommand and yields null, which merge treats as
   * having no inverse messages.
   */
  private final String INSERTCOMMAND = "INSERT";
  private final String MARKCOMMAND = "MARK";
  private final String MOVECOMMAND = "MOVE";
  private final String GUARDCOMMAND = "GUARD";
  private final String REMOVEGUARDCOMMAND = "REMOVEGUARD";
  private final String REMOVEMARKCOMMAND = "REMOVEMARK";
  private final String SELECTCOMMAND = "SELECT";
  private final String REMOVESELECTCOMMAND = "REMOVESELECT";
  
  private OEWordNode headNode;
  
  /**
   * This ArrayList holds the blocks of words
   */
  private ArrayList textBuffer;
  
  /**
   * This OESSCCBufferOperator object holds a list of
   * client buffers, with each client buffer corresponding
   * to a connected client
   */
  private OESSCCBufferOperator clientBuffers;
  
  /**
   * This guard instance represents a guard that has just been
   * placed on a portion of the buffer
   */
  private OEGuard guard;
  
  /**
   * This OESelect instance represents the main selection.
   * Since the server can only have ONE main selection at a
   * time, only one OESelect reference must be kept. Keep
   * track of the most recently selected selection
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
  private class OEGuard {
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
     */
    private boolean isSet = false;
    
    /**
     * @param clientid Client to guard the selection
     * @param begOffset Beginning offset of the portion to guard
     * @param endOffset Ending offset of the portion to guard
     * @param text String of the word or words guarded
     */
    public OEGuard(String clientid, String text, int begOffset, int endOffset) {
      // A guard built by either data constructor is active at once, so other clients' edits inside
      // its range are refused from then on.
      clientID = clientid;
      beginningOffset = begOffset;
      this.endOffset = endOffset;
      guardText = text;
      isSet = true;
    }
    
    /**
     * Constructor for OEGuard given a client,
     * beginning offset, and ending offset
     * @param clientID the client who placed the guard
     * @param begOffset the offset at which it begins
     * @param endOffset the offset at which it ends
     */
    public OEGuard(String clientID, int begOffset, int endOffset){
      this.clientID = clientID;
      beginningOffset = begOffset;
      this.endOffset = endOffset;
      // The offset-only form stores an empty string rather than null, so getGuardText returns ""
      // for such a guard.
      guardText = "";
      isSet = true;
    }
    
    /**
     * Default constructor for inactive guard
     */
    public OEGuard(){
      // The offsets keep their default of 0 here; the conflict checks return false while isSet is
      // false, but update() shifts the offsets whether or not the guard is set.
      clientID = null;
      guardText = null;
      isSet = false;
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
     */
    public boolean isConflicting(String clientid, int beginOffset, int endOffset) 
        throws ConflictException, InvalidClientException {
      // The owner's client buffer is looked up first; if that client is gone the guard is switched
      // off through disable(clientid), so a guard outlives its owner only until the next conflict
      // check, and the answer is false.
      if(!clientBuffers.exists(clientID)){
        this.disable(clientid);
        return false;
      }
      if(!isSet){
        return false;
      }
      // The range is treated as clear if it lies wholly before the guard's start or satisfies the
      // second test; with a guard of 10..20, the range 3..5 is clear, 25..30 is clear, and 5..12
      // or 8..10 falls through to the owner check because its end reaches the guard's start.
      if((beginOffset < this.getBeginningOffset() && endOffset < this.getBeginningOffset()) ||
          (endOffset > this.getEndOffset() && beginOffset > this.getBeginningOffset())){
        return false;
      }
      else if(this.clientID.equals(clientid)){
        return false;
      }
      else{
        return true;
      }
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
     */
    public boolean isConflicting(String clientid, int offset) 
      throws ConflictException, InvalidClientException{
      if(!clientBuffers.exists(clientID)){
        this.disable(clientid);
        return false;
      }
      if(!isSet){
        return false;
      }
      // Both bounds are inclusive: with a guard of 10..20, another client inserting at 10 or 20
      // conflicts, while 9 or 21 does not.
      if(this.beginningOffset <= offset && offset <= this.endOffset){
        if(!this.clientID.equals(clientid))
          return true;
      }
      return false;
      
    }
    
    /**
     * When a new word is inserted in the buffer, update the
     * portion that the guard is guarding if necessary.
     * @param startOffset The offset at which the insertion starts
     * @param endOffset The offset at which the insertion ends (inclusive)
     */
    private void updateInsert(int startOffset, int endOffset){
      // Example: an insert covering 5..7 has length 3, and a guard of 10..20 becomes 13..23; an
      // insert starting at or after the guard's start leaves both offsets unchanged, so growth
      // inside the guard does not widen it.
      int insertLength = (endOffset - startOffset) + 1;
      if(startOffset < beginningOffset){
        beginningOffset += insertLength;
        this.endOffset += insertLength;
      }
    }
    
    /**
     * When a word is deleted in the buffer,
     * update the portion that the guard is 
     * guarding if necessary
     * @param startOffset The offset at which the deletion starts
     * @param endOffset The offset at which the deletion ends (inclusive)
     */
    private void updateDelete(int startOffset, int endOffset){
      // Example: deleting 2..4 removes 3 characters and moves a guard of 10..20 to 7..17; a
      // deletion that starts before the guard shifts it by the full length even if it runs into
      // the guard, and one starting at or after the guard's start changes nothing.
      int deletionLength = (endOffset - startOffset) + 1;
      if(startOffset < this.beginningOffset){
        this.beginningOffset -= deletionLength;
        this.endOffset -= deletionLength;
      }
    }
    
    /**
     * The update method will check for the command type and
     * take appropriate action
     * @param commandType This string is either INSERT or DELETE
     * @param startOffset The offset (location) at which the insert or delete occurred
     * @param endOffset The offset at which the insert or delete ends (inclusive)
     */
    public void update(String commandType, int startOffset, int endOffset){
      // Any command type other than INSERT or DELETE is ignored, and isSet is not consulted, so an
      // inactive guard's stored offsets are shifted too.
      if(commandType.equals(INSERTCOMMAND)){
        updateInsert(startOffset, endOffset);
      }
      else if(commandType.equals(DELETECOMMAND)){
        updateDelete(startOffset, endOffset);
      }
    }
    
    /**
     * Sets the guard to the values passed in
     * @param clientid The client who set the guard
     * @param text The guarded text
     * @param begOffset The beginning offset of the guarded portion within the buffer
     * @param endOffset The ending offset of the guarded portion within the buffer
     * @throws ConflictException If guard conflicts with an existing guard not set by this client
     * @throws InvalidClientException If clientid is not valid
     */
    public void set(String clientid, String text, int begOffset, int endOffset) 
      throws ConflictException, InvalidClientException{
      // Only an active guard held by a different client blocks the call; the owner may move its
      // guard, and an inactive guard can be claimed by any client, replacing owner, range and
      // text.
      if(isSet){
        if(!this.clientID.equals(clientid)){
          throw new ConflictException();
        }
      }
      isSet = true;
      clientID = clientid;
      beginningOffset = begOffset;
      this.endOffset = endOffset;
      guardText = text;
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
    public void set(String clientid, int begOffset, int endOffset) 
      throws ConflictException, InvalidClientException{
      // Same ownership rule as the text-taking overload: the guard is replaced unless another
      // client currently holds it.
      if(isSet){
        if(!this.clientID.equals(clientid)){
          throw new ConflictException();
        }
      }
      isSet = true;
      clientID = clientid;
      beginningOffset = begOffset;
      this.endOffset = endOffset;
      // Assigning the field to itself leaves guardText as it was, so text from an earlier guard,
      // or null from the default constructor, is kept.
      guardText = guardText;
    }
    
    /**
     * This method disables the guard command due to
     * user commands or a delete command
     * @param clientid The client requesting the removal
     * @throws ConflictException If this guard belongs to another client
     * @throws InvalidClientException
     */
    public void disable(String clientid) throws ConflictException, InvalidClientException{
      // Switching off an inactive guard does nothing; on an active one only the owner may do it,
      // and the owner ID and offsets stay in place with isSet cleared.
      if(isSet){
        if(!this.clientID.equals(clientid)){
          throw new ConflictException();
        }
        isSet = false;
      }
    }
    
    /**
     * This simple accessor method returns the beginning
     * offset of the text being guarded
     * @return The beginning offset of the guarded portion of the buffer
     */
    public int getBeginningOffset(){
      // This value is read even when the guard is inactive, as executeRemoveGuard does, in which
      // case it is the last stored or default offset.
      return beginningOffset;
    }
    
    /**
     * This simple accessor method returns the client who is
     * guarding the text contained within the beginningOffset 
     * and endOffset
     * @return The clientID for this guard
     */
    public String getClientID(){
      return clientID;
    }
    
    /**
     * This simple accessor method returns the ending
     * offset within the buffer.
     * @return The ending offset within the buffer that corresponds to this guard
     */
    public int getEndOffset(){
      return endOffset;
    }
    
    /**
     * This accessor method returns whether the guard is currently set
     * @return True if the guard is set, false it it is disabled or has not been set
     */
    public boolean isSet(){
      return isSet;
    }
    
    /**
     * This accessor method returns the string that is guarded
     * @return String that is guarded inside this guard
     */
    public String getGuardText(){
      return guardText;
    }
    
    /**
     * Sets the text guarded by this guard. This may already exist
     * when the guard is set, or it may be updated later.
     * @param text String that is guarded.
     */
    public void setGuardText(String text){
      guardText = text;
    }
    
  }
  
  /**
   * This class represents the select at the highest
   * level on the server. It is very similar in
   * structure to the guard.
   *
   */
  private class OESelect {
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
     * Unlike the guard, nothing in this class shifts the selection's offsets when text is inserted
     * or deleted.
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
      // The offsets keep their default of 0 until a data constructor or setter fills them.
      isSet = false;
      selectText = null;
    }

    /**
     * Constructor assuming data is set
     * @param text The text selected
     * @param beg Beginning offset of the selection
     * @param stop The stopping point offset of the selection
     */
    public OESelect(String text, int beg, int stop) {
      // A selection built here is active immediately; executeSelect replaces the field with a
      // fresh instance rather than mutating the old one.
      selectText = text;
      startOffset = beg;
      stopOffset = stop;
      isSet = true;
    }
    
    /**
     * Constructor assuming only offsets (for efficiency)
     * @param beg Beginning offset of selection
     * @param stop Ending offset of selection
     */
    public OESelect(int beg, int stop){
      // Used by executeSelect, so selections made there always carry empty text.
      this.selectText = "";
      startOffset = beg;
      stopOffset = stop;
      isSet = true;
    }
    
    /**
     * Sets and gets the text selected
     * @param select the text selected
     */
    public String getSelectText() {
      return selectText;
    }
    
    public void setSelectText(String select) {
      this.selectText = select;
    }

    /**
     * Sets and gets start offset for selection
     * @param beg start offset for selection
     */
    public int getStartOffset() {
      return startOffset;
    }
    
    public void setStartOffset(int beg) {
      this.startOffset = beg;
    }

    /**
     * Sets and gets stop offset for selection
     * If == beg no selection was actually made
     * @param stop stop offset for selection
     */
    public int getStopOffset() {
      return stopOffset;
    }
    
    public void setStopOffset(int stop) {
      this.stopOffset = stop;
    }
    
    /**
     * Disables the select object
     */
    public void disable(){
      // Only the flag and the text are cleared; the offsets keep their values, which
      // executeRemoveSelect reads before calling this.
      isSet = false;
      selectText = null;
    }
    
    /**
     * Returns whether the select is active
     * @return True if active
     */
    public boolean isSet(){
      return isSet;
    }
    
    /**
     * Returns whether the offset is within the bounds of the selection
     * @param offset Given byte offset
     * @return True if it is within the bounds of the
     * selection
     */
    public boolean isConflicting(int offset){
      if(!isSet)
        return false;
      // Inclusive on both ends: a selection of 4..9 contains offset 9 but not 10; an inactive
      // selection contains nothing.
      if(startOffset <= offset && offset <= stopOffset)
        return true;
      return false;
    }
  }
  
  /**
   * Simple constructor for main buffer
   */
  public OEServerSideMainBuffer() {
    // Starts with no text, no clients, and an inactive guard and selection; clients must be added
    // through createNewClientBuffer before their commands can be merged.
    textBuffer = new ArrayList();
    clientBuffers = new OESSCCBufferOperator();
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
   */
  public OEServerSideMainBuffer(String clientID, OEMessage[] commands) throws ConflictException, InvalidClientException, BufferOutOfRangeException, NameInUseException {
    // The argument only sizes the initial capacity; merge trims the list to its actual size.
    textBuffer = new ArrayList(2*commands.length);
    // The client is registered before merge runs because every execute method looks up the
    // sender's cursor or marks through clientBuffers.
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
   */
  public OEMessage[] getClientCommands(String clientID) throws InvalidClientException {
    // Draining the queue means a second call for the same client returns only commands queued
    // since the first.
    return clientBuffers.clearCommands(clientID);
  }
  
  /**
   * Method to return the full buffer as an array of 2 messages. The client will be able to do a move 0 command and an insert of the 
   * main buffer
   * Before returning, it must be noted that the method will trim the textBuffer
   * @return full buffer
   */
  public OEMessage[] getFullBuffer() { // Needs to be made more efficient -- Check OEWordNode getter methods
    // The reply is a replay pair: move to offset 0, then insert the whole concatenated text, so a
    // client applying it to an empty buffer ends up with the server's text; an empty buffer gives
    // an insert of "".
    String stringBuffer = ""; // Create empty string
    textBuffer.trimToSize(); // Trim buffer
    for(int i = 0; i < textBuffer.size(); i++) // Loop through buffer, and add the word to the empty string
      stringBuffer = stringBuffer + ((OEWordNode) textBuffer.get(i)).getWord();
    OEMessage[] msgs = new OEMessage[2]; // Send back the move and the insert command that is in the buffer (2 messages)
    // Move command to move to 0
    OECommandMove moveCmd = new OECommandMove();
    // Neither message has a client ID set; they carry only the command and its type.
    moveCmd.setPosition(0);
    OEMessage msg0 = new OEMessage();
    msg0.setMoveCommand(moveCmd);
    msg0.setCommandType(MOVECOMMAND);
    // insert command with full stringBuffer
    OECommandInsert insertCmd = new OECommandInsert();
    insertCmd.setWord(stringBuffer);
    OEMessage msg1 = new OEMessage();
    msg1.setInsertCommand(insertCmd);
    msg1.setCommandType(INSERTCOMMAND);
    // Send back to client
    msgs[0] = msg0;
    msgs[1] = msg1;
    // Return messages to client
    return msgs;
  }
  
  /**
   * Creates new client buffer with blank commands.
   * @param clientID
   * @throws NameInUseException if client already exists
   */
  public synchronized void createNewClientBuffer(String clientID) throws NameInUseException {
    // Only registers the client; the text, guard and selection are unchanged.
    clientBuffers.addBuffer(clientID);
  }
  
  /**
   * Creates new client buffer with commands and merges them into the buffer.
   * @param clientID
   * @param commands initial commands to create new clients
   * @throws ConflictException if conflicting with other clients
   * @throws InvalidClientException if clientID already exists
   * @throws BufferOutOfRangeException if trying to access invalid indicies
   * @throws NameInUseException if mark exists
   */
  public synchronized void createNewClientBuffer(String clientID, OEMessage[] commands) throws ConflictException, InvalidClientException, BufferOutOfRangeException, NameInUseException{
    // Registration comes first so that merge can find the new client's cursor; the inverse
    // messages merge returns are discarded here.
    clientBuffers.addBuffer(clientID);
    merge(commands);
  }
  
  /**
   * Removes client from active clients
   * @param clientID client to be removed
   * @throws InvalidClientException if client does not exist
   */
  public synchronized void removeClient(String clientID) throws InvalidClientException {
    // A guard owned by this client is not cleared here; the next conflict check finds the owner
    // gone and disables it.
    clientBuffers.removeBuffer(clientID);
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
   */
  public synchronized OEMessage[] merge(OEMessage[] commands) throws ConflictException, InvalidClientException, BufferOutOfRangeException, NameInUseException {
    // Trimming affects only capacity, not contents; the methods below read positions by index and
    // size.
    textBuffer.trimToSize(); // Maintain ArrayList with only needed elements
    // Ends as the last command's sender, whose queue is returned; with an empty command array it
    // stays null and null is passed to clearCommands.
    String cClientID = null; // Create variables needed to be completed later
    // Inverse messages accumulate in execution order; an insert, for example, contributes its move
    // and then its delete.
    ArrayList reverseCommands = new ArrayList(); // Create reverseCommands ArrayList
    OEWordNode bufferNode = null; // The highest level buffer node
    OEMessage changes[] = null; // reverseCommands message array that is initially declared
    // Loop through commands list and execute
    for(int i = 0; i<commands.length; i++){
      cClientID = commands[i].getClientID();
      OEMessage currCmd = commands[i];
      try{
        OEMessage[] revList = executeCommand(currCmd);
        // executeCommand returns null for an unknown type, a delete, or removing a mark that does
        // not exist, and nothing is added in those cases.
        if(revList != null){ // Used for null if mark buffer doesn't exist.
          for(int j = 0; j < revList.length; j++) // Add all the messages to be executed in the reverseme ArrayList buffer
            reverseCommands.add(revList[j]);
        }
      }
      catch(OEException e){ // Methods that return void do not need special exceptions
        // The inverse messages for the commands that already succeeded are run through a recursive
        // merge, in the order they were collected; the failing command contributed none because
        // its execute method threw before returning.
        reverseCommands.trimToSize(); // Keep the command list small
        merge(toArray(reverseCommands)); // Must merge!!!
        String clientID = currCmd.getClientID();
        try{
          // The failing sender's queue, which now includes whatever the recursive merge added
          // through addToAll, is drained here and attached to the rethrown exception.
          changes = clientBuffers.clearCommands(clientID); // Check for any other illegal mark commands
        } catch (InvalidClientException d){} // Shouldn't be exception -- if it did, throw it in the fcase
        // If it is any type of exception, attempt to throw needed exceptions
        if(e instanceof ConflictException) {
          ConflictException conExc = new ConflictException();
          conExc.setMessages(changes); // Set the messages so that nothing will diverge
          throw conExc;
        }
        // This exception is rethrown without the drained messages, unlike the other three kinds.
        if(e instanceof InvalidClientException)
          throw new InvalidClientException();
        if(e instanceof BufferOutOfRangeException) {
          BufferOutOfRangeException bufExc = new BufferOutOfRangeException();
          bufExc.setMessages(changes); // Set the messages so that nothing will diverge
          throw bufExc;
        }
        // An OEException of any other subclass matches none of these checks, so after the rollback
        // the loop carries on with the next command.
        if(e instanceof NameInUseException) {
          NameInUseException namExc = new NameInUseException();
          namExc.setMessages(changes); // Set the messages so that nothing will diverge
          throw namExc;
        }
      }
    } // Exit for loop once done executing
    // The original commands, not their inverses, are queued for every client, and only once the
    // whole batch has executed without error.
    clientBuffers.addToAll(commands); // All executions are done on server. Now just add the client commands to all buffers
    try{
      // The return value is the last sender's drained queue, not reverseCommands; any
      // InvalidClientException here is swallowed and leaves changes null.
      changes = clientBuffers.clearCommands(cClientID); // Check for any other illegal mark comnmands
    } catch(InvalidClientException d){}
    return changes; // No exception so just return the changes variable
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
   */
  private synchronized OEMessage[] executeCommand(OEMessage command) throws ConflictException, InvalidClientException, BufferOutOfRangeException, NameInUseException{
    OEMessage msg[]; // Array of messages to set as a reverse command message
    String commandType = command.getCommandType();
    // An insert already yields a two-element array (move, delete), so it is returned as is instead
    // of being wrapped.
    if(commandType.equals(INSERTCOMMAND)){ // Handle insert commands
      msg = executeInsert(command.getInsertCommand(), command.getClientID());
      return msg;
    }
    if(commandType.equals(DELETECOMMAND)){ // Handle delete commands
      // A ConflictException thrown for a guard clash, a cursor at or past the end, or text that
      // does not match reaches merge's catch.
      executeDelete(command.getDeleteCommand(), command.getClientID()); // Unsure about return type
    }
    else if(commandType.equals(GUARDCOMMAND)){ // Handle guard commands
      // Each of the remaining command kinds yields exactly one inverse message, wrapped in a
      // one-element array.
      msg = new OEMessage[1];
      msg[0] = executeGuard(command.getGuardCommand(), command.getClientID());
      return msg;
    }
    else if(commandType.equals(REMOVEGUARDCOMMAND)){ // Handle remove guard commands
      msg = new OEMessage[1];
      msg[0] = executeRemoveGuard(command.getRemoveGuardCommand(), command.getClientID());
      return msg;
    }
    else if(commandType.equals(MARKCOMMAND)){ // Handle mark command
      msg = new OEMessage[1];
      msg[0] = executeMark(command.getMarkCommand(), command.getClientID());
      return msg;
    }
    else if(commandType.equals(REMOVEMARKCOMMAND)){ // Handle remove mark command
      msg = new OEMessage[1];
      msg[0] = executeRemoveMark(command.getRemoveMarkCommand(), command.getClientID());
      // A missing mark gives a null message; returning null instead of an array holding null lets
      // merge skip it.
      if(msg[0] == null) return null;
      return msg;
    }
    else if(commandType.equals(SELECTCOMMAND)){ // Handle select command
      msg = new OEMessage[1];
      msg[0] = executeSelect(command.getSelectCommand(), command.getClientID());
      return msg;
    }
    else if(commandType.equals(MOVECOMMAND)){ // Handle move command
      msg = new OEMessage[1];
      msg[0] = executeMove(command.getMoveCommand(), command.getClientID());
      return msg;
    }
    else if(commandType.equals(REMOVESELECTCOMMAND)) {
      msg = new OEMessage[1];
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
   */
  private int getBlockPosition(int offset){
    // Walks the blocks summing lengths until the running total passes the offset. With blocks
    // "abc" and "defgh", offset 0 gives block 0, offset 3 gives block 1 because a boundary maps to
    // the block starting there, offset 8 (the end) gives block 1, and offset 9 gives -1. An empty
    // buffer returns -1 even for offset 0.
    textBuffer.trimToSize();
    int blockPosition = -1;
    int currentOffset = 0;
    for(int i = 0; i < textBuffer.size() && currentOffset <= offset; i++){
      blockPosition++;
      OEWordNode curr = (OEWordNode) textBuffer.get(i); // Obtain the current node to examine
      currentOffset += curr.getWord().length();
    }
    if(currentOffset < offset)
      return -1; // for invalid position (byte greater than size)
    return blockPosition;
  }
  
  /**
   * Given the position of the OEWordNode, this command returns the offset
   * of the OEWordNode starting at 0
   * @param position
   * @return
   */
  private int getBlockOffset(int position){
    // Sums the lengths of the blocks before the given index: with blocks "abc" and "defgh", index
    // 1 gives 3. An index of -1 skips the loop and gives 0, and an index past the end throws
    // IndexOutOfBoundsException from get.
    int currOffset = 0;
    int nextOffset = 0;
    for(int i = 0; i <= position; i++){
      currOffset = nextOffset;
      nextOffset += ((OEWordNode) textBuffer.get(i)).getWord().length();
    }
    return currOffset;
  }
  
  /**
   * Method for obtaining text (simplecmd)
   * Returns the endOffset - startOffset characters beginning at startOffset
   * @param startOffset
   * @param endOffset
   * @return String corresponding to between start and end offset specified by these
   * integer parameters
   */
  public String getText(int startOffset, int endOffset) {
    
    // The end offset is exclusive. With blocks "abc" and "defgh", getText(2, 5) starts in block 0
    // at relative offset 2, takes "c", then takes "de" from the next block and returns "cde"; if
    // the text ends first, the shorter string collected so far is returned.
    int blockPosition = getBlockPosition(startOffset); // Obtain the position within the ArrayList
    int blockOffset = getBlockOffset(blockPosition); // Obtain offset within the file of the location of the block
    
    String finalWord = "";
    int wordLength = endOffset-startOffset; // Length of word to find
    int relativeOffset = startOffset - blockOffset;
    for(int i = blockPosition; i < textBuffer.size(); i++){
      OEWordNode currentNode = (OEWordNode) textBuffer.get(i); // Go through the node
      String currentWord = currentNode.getWord(); // Get the word of the current node
      currentWord = currentWord.substring(relativeOffset);
      int currentWordLength = currentWord.length();
      if(finalWord.length() + currentWord.length() > wordLength){ // Is it greater?
        finalWord = finalWord + currentWord.substring(0, wordLength-finalWord.length()); // Trim size
        break;
      }
      if(finalWord.length() + currentWord.length() < wordLength){
        finalWord = finalWord + currentWord;
      }
      else if(finalWord.length() + currentWord.length() == wordLength){
        finalWord = finalWord + currentWord;
        return finalWord;
      }
      blockOffset += currentWordLength;
      // Only the first block is entered part-way; every later block is read from its start.
      relativeOffset = 0;
    }
    return finalWord;
  }
  
  /**
   * Returns the upper bounds of the current buffer position
   * ALWAYS max buffer position + 1
   * Note: Returns 0 if empty
   * @return Final position in buffer
   */
  private int getFinalPosition(){
    // Equals the total number of characters: blocks "abc" and "defgh" give 8, the offset just past
    // the last character.
    if(textBuffer.size() == 0)
      return 0;
    return getBlockOffset(textBuffer.size()-1)+((OEWordNode) textBuffer.get(textBuffer.size()-1)).getWord().length();
  }
  
  /**
   * Checks whether the offset is valid
   * @param offset Determine if valid
   * @return True if valid
   */
  private boolean isValidOffset(int offset){
    // For a non-empty buffer, offsets 0 through the total length count as valid; for an empty
    // buffer none do.
    if(getBlockPosition(offset) == -1)
      return false;
    return true;
  }
  
  /**
   * This private method makes the changes to the textBuffer and returns the reverse messages (for use in ArrayList reverseCommands)
   * @param OECommandInsert
   * @return OECommandMove | OECommandDelete @ index 0 and 1
   * @throws InvalidClientException 
   * @throws ConflictException 
   */
  private OEMessage[] executeInsert(OECommandInsert command, String clientID) throws ConflictException, InvalidClientException {
    textBuffer.trimToSize(); // Save memory
    // The insertion point is the sender's stored cursor, not a position carried in the command.
    int byteOffset = clientBuffers.getCursorPosition(clientID); // Obtain byte offset of current position
    int originalPosition = byteOffset;
    String insertWord = command.getWord(); // Returns current word to be inserted

    // In an empty buffer the word becomes a single node without going through createBlocks, so
    // this node may be longer than WORDLENGTH, and the guard check below is not reached.
    if(textBuffer.size() == 0){ // If there are no words (null file)
      textBuffer.add(new OEWordNode(command.getWord()));
      // The cursor moves past the inserted text: a cursor at 0 inserting "hello" ends at 5.
      clientBuffers.setCursorPosition(clientID, byteOffset+command.getWord().length());
      // Create return messages - create the simplest possible if it is the last statement
      OEMessage[] msg = new OEMessage[2];
      OECommandMove mov = new OECommandMove();
      mov.setPosition(originalPosition);
      OECommandDelete del = new OECommandDelete();
      del.setWord(insertWord);
      msg[0] = new OEMessage();
      msg[0].setMoveCommand(mov);
      msg[0].setCommandType(MOVECOMMAND);
      msg[1] = new OEMessage();
      msg[1].setDeleteCommand(del);
      msg[1].setCommandType(DELETECOMMAND);
      return msg;
    }
    
    int blockPosition = getBlockPosition(byteOffset); // Obtain the position within the ArrayList
    int blockOffset = getBlockOffset(blockPosition); // Obtain offset within the file of the location of the block
    
    
    // GUARD SECTION
    /* Check if the insertion has been made at the edge
     * We'll assume an insertion at the edge conflicts and the server
     * simply declines the client's command.
     */
    if(guard.isConflicting(clientID, byteOffset))
      throw new ConflictException();
    // The guard is shifted before the block position is checked, by the inserted length; inserting
    // "xyz" at 4 passes the range 4..6.
    guard.update(INSERTCOMMAND, byteOffset, byteOffset+insertWord.length()-1);
    // END GUARD SECTION
    
    if(blockPosition == -1) // Maybe rethink?
      throw new ConflictException(); // has to be throw if the user makes an invalid buffer entry, must not diverge
    
    // Example: with blocks "abc" and "defgh" and a cursor at 5, the block is index 1 starting at
    // offset 3, so the insertion lands 2 characters into "defgh".
    int relativePosition = byteOffset - blockOffset; // Obtain the relative offset within the node
    String currWord = ((OEWordNode)textBuffer.get(blockPosition)).getWord(); // Get the current word
    
    // The old block is taken out and the cursor is pulled back by its length, then the loop below
    // adds back each new node's length; the new nodes together are the old block plus the inserted
    // word, so the cursor ends just after the inserted text.
    textBuffer.remove(blockPosition);
    // Continuing the example, the cursor goes from 5 to 0, and after "deXYfgh" (7 characters) is
    // re-added it is 7, which is 5 plus the 2 inserted characters.
    clientBuffers.setCursorPosition(clientID, byteOffset - currWord.length());
    
    // Create new word after adding the new "word" to the current word
    currWord = currWord.substring(0, relativePosition) + insertWord + currWord.substring(relativePosition);
    
    // The spliced text is re-split into WORDLENGTH pieces: 20 characters become a 15-character
    // block and a 5-character block.
    OEWordNode[] insertNodes = createBlocks(currWord); // Create the new nodes

    for(int i = 0; i < insertNodes.length && insertNodes[i] != null; i++){
      // Inserting at a rising index keeps the new blocks in order; the loop stops at the first
      // null slot createBlocks left unused.
      textBuffer.add(blockPosition, insertNodes[i]); // Insert the block at the calculated position within the ArrayList
      blockPosition++; // Increase the blockPosition (to stay at the word!)
      byteOffset = clientBuffers.getCursorPosition(clientID); //Update the byteOffset (only really necessary if buffer contains multiple blocks to be added)
      clientBuffers.setCursorPosition(clientID, byteOffset + (insertNodes[i].getWord()).length());
    }
    
    // Create the reverse messages
    OEMessage[] msg = new OEMessage[2];
    OECommandMove mov = new OECommandMove();
    mov.setPosition(originalPosition);
    OECommandDelete del = new OECommandDelete();
    del.setWord(insertWord);
    msg[0] = new OEMessage();
    msg[0].setMoveCommand(mov);
    msg[0].setCommandType(MOVECOMMAND);
    msg[1] = new OEMessage();
    msg[1].setDeleteCommand(del);
    msg[1].setCommandType(DELETECOMMAND);
    return msg; // No exception occurred. Return the messages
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
  private OEMessage executeGuard(OECommandGuard command, String clientID) throws ConflictException, InvalidClientException {
    // The guarded range comes from the command's own start and stop positions, not from the cursor
    // or the current selection.
    int start = command.getStartPosition();
    int end = command.getStopPosition();
    guard.set(clientID, start, end); // This may throw ConflictException
    OECommandRemoveGuard unguard = new OECommandRemoveGuard();
    // The inverse carries the guard owner's ID, which is the sender once set() has succeeded.
    unguard.setClientID(guard.getClientID()); // Essential for proper functioning
    OEMessage revCmd = new OEMessage();
    revCmd.setRemoveGuardCommand(unguard);
    revCmd.setCommandType(REMOVEGUARDCOMMAND);
    return revCmd;
  }
  
  /**
   * Builds the selection from the sender's cursor and the closest mark position, ignoring the
   * command's own fields; the inverse restores the previous selection, or removes it if none was
   * active.
   */
  private OEMessage executeSelect(OECommandSelect command, String clientID) throws InvalidClientException {
    int cursorOffset = clientBuffers.getCursorPosition(clientID);
    int markOffset = clientBuffers.getClosestMarkIDPosition(cursorOffset);
    int prevBegOffset = 0;
    int prevEndOffset = 0;
    boolean isSet = select.isSet();
    if(isSet){
      prevBegOffset = select.getStartOffset();
      prevEndOffset = select.getStopOffset();
    }
    if(cursorOffset > markOffset && markOffset != -1){
      // With a cursor at 7 and a mark at 3 this stores start 7 and stop 3; when the cursor is
      // before the mark, neither branch runs and the existing selection is kept.
      select = new OESelect(cursorOffset,markOffset);
    }
    else if(markOffset == -1 || markOffset == cursorOffset){ // This deselects - just sets it to the character position
      // With no mark, or a mark on the cursor, the selection covers one character: cursor 5 gives
      // 5..6.
      select = new OESelect(cursorOffset,cursorOffset+1);
    }
    OEMessage msg = new OEMessage();
    if(isSet){
      OECommandSelect sel = new OECommandSelect();
      sel.setStartPosition(prevBegOffset);
      sel.setStopPosition(prevEndOffset);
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
  
  private OEMessage executeRemoveSelect(OECommandRemoveSelect command, String clientID) throws InvalidClientException {
    int prevBegOffset = 0;
    int prevEndOffset = 0;
    // The active flag is captured before disable() clears it, so the inverse can tell whether a
    // selection existed.
    boolean isSet = select.isSet();
    if(isSet){
      prevBegOffset = select.getStartOffset();
      prevEndOffset = select.getStopOffset();
    }
    select.disable();
    OEMessage msg = new OEMessage();
    if(isSet){
      OECommandSelect sel = new OECommandSelect();
      sel.setStartPosition(prevBegOffset);
      sel.setStopPosition(prevEndOffset);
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
  private OEMessage executeRemoveGuard(OECommandRemoveGuard command, String clientID) throws ConflictException, InvalidClientException {
    // Offsets are read before disabling; if no guard was active they are the leftover or default
    // values, and the inverse still carries them.
    int begOffset = guard.getBeginningOffset();
    int endOffset = guard.getEndOffset();
    // Throws ConflictException when another client's guard is active, so only the owner can remove
    // it.
    guard.disable(clientID);
    OECommandGuard setGuard = new OECommandGuard();
    // The inverse guard takes its client ID from the remove command rather than from the sender
    // argument.
    setGuard.setClientID(command.getClientID());
    setGuard.setStartPosition(begOffset);
    setGuard.setStopPosition(endOffset);
    OEMessage revCmd = new OEMessage();
    revCmd.setGuardCommand(setGuard);
    revCmd.setCommandType(GUARDCOMMAND);
    return revCmd;
  }
  
  private OEMessage executeMove(OECommandMove movCmd, String clientID) throws InvalidClientException, BufferOutOfRangeException {
    int moveTo = movCmd.getPosition();
    int finalPosition = getFinalPosition(); // Obtain final character position (not necessarily immediate last block)
    // Allowed targets run from 0 to one past the total length, and only 0 when the buffer is
    // empty: with 8 characters, 0 through 9 are accepted and 10 is refused.
    if(moveTo < 0){ // Return exception
      throw new BufferOutOfRangeException();
    }
    if(finalPosition == 0 && moveTo != 0){ // Return exception
      throw new BufferOutOfRangeException();
    }
    if(moveTo > finalPosition+1){ // Return exception
      throw new BufferOutOfRangeException();
    }
    int oldPosition = clientBuffers.getCursorPosition(clientID);
    // The cursor is set without checking the guard or the selection; only the text length limits a
    // move.
    clientBuffers.setCursorPosition(clientID, moveTo);
    OECommandMove movOld = new OECommandMove();
    movOld.setPosition(oldPosition);
    OEMessage reverse = new OEMessage();
    // Unlike most inverses here, this one carries the client ID so the move applies to the same
    // client.
    reverse.setClientID(clientID);
    reverse.setMoveCommand(movOld);
    reverse.setCommandType(MOVECOMMAND);
    return reverse;
  }
  
  private OEMessage executeRemoveMark(OECommandRemoveMark remMarkCmd, String clientID) throws InvalidClientException {
    // The mark's name is read before removal so the inverse can recreate it; replaying that mark
    // command places it at the cursor at replay time, since executeMark uses the cursor.
    String oldMarkID = clientBuffers.getMarkID(clientID); // The name of the old markID
    clientBuffers.removeMark(clientID); // Removing the old mark from the clientBuffer
    if(oldMarkID == null) // If the old mark is null, then send back null
      return null;
    OECommandMark revCmd = new OECommandMark();
    revCmd.setMarkName(oldMarkID);
    OEMessage msg = new OEMessage();
    msg.setMarkCommand(revCmd);
    msg.setCommandType(MARKCOMMAND);
    return msg;
  }
  
  private OEMessage executeMark(OECommandMark markCmd, String clientID) throws ConflictException, BufferOutOfRangeException, NameInUseException, InvalidClientException {
    String markID = markCmd.getMarkName();
    int position = clientBuffers.getCursorPosition(clientID); // Obtain the byte position of the client to be used as the mark position
    // The name check runs before the range check: another client's mark name gives
    // NameInUseException, while re-marking with one of the sender's own names is allowed.
    String associatedClient = clientBuffers.markBelongsTo(markID); // Returns null if markID does not exist; this means that a new mark WILL be created.
    if(clientBuffers.markExists(markID) && !clientID.equals(associatedClient)){ // Only throw name in use exception if it does not belong to the same client
      throw new NameInUseException();
    }
    int finalPosition = getFinalPosition(); // Obtain final character position (not necessarily immediate last block)
    // The mark goes at the sender's cursor, which may equal the total length but not exceed it.
    if(position > finalPosition){ // Return exception
      throw new BufferOutOfRangeException();
    }
    clientBuffers.addMark(clientID, markID, position);
    OECommandRemoveMark revCmd = new OECommandRemoveMark();
    revCmd.setClientID(clientID);
    OEMessage msg = new OEMessage();
    msg.setRemoveMarkCommand(revCmd);
    msg.setCommandType(REMOVEMARKCOMMAND); // Unnecessary but as a convention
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
  private OEMessage[] executeDelete(OECommandDelete command, String clientID) throws ConflictException, InvalidClientException {

    int byteOffset = clientBuffers.getCursorPosition(clientID);
    int finalPosition = getFinalPosition(); // Obtain final character position (not necessarily immediate last block)
    // The cursor must lie before the last character: with 8 characters a cursor at 8 is refused,
    // and an empty buffer refuses every delete.
    if(byteOffset >= finalPosition){ // Return exception
      throw new ConflictException(); // Could have been from move error but return conflict due to ambiguity
    }
    String deleteWord = command.getWord(); // Obtain the word to be deleted
    
    int blockPosition = getBlockPosition(byteOffset); // Obtain the position within the ArrayList
    int blockOffset = getBlockOffset(blockPosition); // Obtain offset within the file of the location of the block
    
    /*
     * GUARD MANAGEMENT
     * NOTE: Only the client who set the guard
     * should be allowed to delete it and or its
     * content.
     */
    if(guard.isConflicting(clientID, byteOffset, (byteOffset+deleteWord.length()-1)))
      throw new ConflictException();
    guard.update(DELETECOMMAND, byteOffset, byteOffset+deleteWord.length()-1);
    
    // Begin delete -- Iterative delete command
    int relativePosition = byteOffset - blockOffset; // Obtain the relative offset within the node
    String currWord = ((OEWordNode)textBuffer.get(blockPosition)).getWord(); // Get the current word
    String wordBlocks = currWord;
    // The comparison window starts one character before the cursor's place in its block. With
    // blocks "abc" and "defgh" and a cursor at 5, the window begins as "efgh".
    currWord = currWord.substring(relativePosition-1); // Include character to delete even if it is at the beginning of the word
    
    // Marks the block after the last one joined into the window, so the removal loop below knows
    // how far to go.
    int tempBlockPosition = blockPosition + 1;
    
    // Following blocks are appended until the window is at least as long as the word to delete;
    // wordBlocks gathers the same blocks whole for rebuilding.
    while(deleteWord.length() > currWord.length()){ // Loop through while needed and end with a clear length
      currWord = currWord + ((OEWordNode) textBuffer.get(tempBlockPosition)).getWord();
      wordBlocks = wordBlocks + ((OEWordNode) textBuffer.get(tempBlockPosition)).getWord();
      tempBlockPosition++;
      if(textBuffer.size() < tempBlockPosition) // If exceeds text buffer, something went wrong (ACTUALLY THIS SHOULDN'T HAPPEN)
        throw new ConflictException(); // Let the user put in the fixes
    }
    
    // The window is cut back one character at a time to the word's exact length; in the example
    // "efgh" becomes "ef" when deleting "ef".
    while(deleteWord.length() < currWord.length()) // Cut it to be the length of the deleteWord
      currWord = currWord.substring(0, (currWord.length()-1));

    if(deleteWord.equals(currWord)){ // Deleting character
      // The first occurrence of the matched text in the joined blocks is cut out: "defgh" minus
      // "ef" leaves "dgh".
      int first = wordBlocks.indexOf(currWord);
      String headString = wordBlocks.substring(0, first);
      String tailString = wordBlocks.substring(first+currWord.length());
      wordBlocks = headString + tailString;
    }
    else // Conflict with user and server
      throw new ConflictException();

    // Delete ArrayList elements from tempBlockPosition - 1 down to blockPosition
    for(int i = tempBlockPosition; i > blockPosition; i--){
      // Prints the indices for each removal to standard output.
      System.out.println(blockPosition + " " + i + " " + tempBlockPosition + " " + textBuffer.size());
      // Removing from the highest index down keeps the lower indices valid: with blockPosition 1
      // and tempBlockPosition 3, index 2 goes first, then 1.
      textBuffer.remove(i-1); // Remove the element with the specified index
    }
    
    // Re-enter wordBlocks if there is anything - Otherwise the region is clear
    if(!wordBlocks.equals("")){
      // The text left after the cut is re-split into WORDLENGTH blocks and put back where the old
      // blocks began; if nothing remains, no block is added.
      OEWordNode[] insertNodes = createBlocks(wordBlocks);
      for(int i = 0; i < insertNodes.length && insertNodes[i] != null; i++){
        // When the removed blocks were at the end of the list the index can pass the size, so the
        // block is appended instead.
        if(blockPosition > textBuffer.size()) // Add to the end -- Probably end of buffer if this occurs
          textBuffer.add(insertNodes[i]);
        else
        textBuffer.add(blockPosition, insertNodes[i]);
        blockPosition++; // Must create new block
      }
    }
    // Finally, send the reverse command
    
    OEMessage[] cmd = new OEMessage[2];
    
    // Description: 0 for insert, 1 for move
    OECommandInsert tmpInsert = new OECommandInsert();
    // The inverse inserts the deleted word first and then moves to the old cursor, both tagged
    // with the sender's ID.
    tmpInsert.setWord(deleteWord);
    cmd[0] = new OEMessage();
    cmd[0].setClientID(clientID);
    cmd[0].setInsertCommand(tmpInsert);
    cmd[0].setCommandType(INSERTCOMMAND);
    
    OECommandMove tmpMove = new OECommandMove();
    tmpMove.setPosition(byteOffset);
    cmd[1] = new OEMessage();
    cmd[1].setClientID(clientID);
    cmd[1].setMoveCommand(tmpMove);
    cmd[1].setCommandType(MOVECOMMAND);
    
    return cmd;
    
  }
  
  /**
   * This method will take an ArrayList that contains OEMessages and will return
   * the same message as an array
   * @param list
   * @return
   */
  private OEMessage[] toArray(ArrayList list) {
    list.trimToSize();
    // Each element is cast to OEMessage, so a list holding any other type throws
    // ClassCastException.
    OEMessage[] newList = new OEMessage[list.size()];
    for(int i = 0; i < list.size(); i++)
      newList[i] = (OEMessage) list.get(i);
    return newList;
  }
  
  /**
   * This method will create new blocks based on the WORDLENGTH integer of constant size. It will return an array of word nodes that will represent the string;
   * unused trailing slots are null
   * @param str
   * @return
   */
  private OEWordNode[] createBlocks(String str) {
    int currentPosition = 0; // This int will be used to increment throughout the string and make sure it goes to the correct location
    OEWordNode[] nodes; // Create list of nodes
    // Sizes the array for the number of pieces: 15 characters give 1 slot, 20 give 2, 30 give 3
    // with the last left null, and an empty string gives 1 null slot; callers stop at the first
    // null.
    if(str.length() == WORDLENGTH) // Differentiate between situations
      nodes = new OEWordNode[str.length()/WORDLENGTH]; // Create array of sufficient length -- May tqke the ceiling rather than do the hack
    else
      nodes = new OEWordNode[str.length()/WORDLENGTH + 1];
    
    int i = 0; // Position in array
    try {
      // Full WORDLENGTH pieces are cut until substring runs past the end and throws, which ends
      // the loop with currentPosition at the start of the unfinished remainder.
      while(true){ // Create the blocks, add substring of WORDLENGTH lengths until IndexOutOfBoundsException is thrown
        String blockString = str.substring(currentPosition, currentPosition+WORDLENGTH); // Get substring of the needed length
        currentPosition+=WORDLENGTH; // Increment needed string bounds
        nodes[i] = new OEWordNode(blockString);
        i++;
      } // May throw exception here
        
    } catch(IndexOutOfBoundsException e){ // If here, just get string without regard to the length
      String blockString = str.substring(currentPosition); // Get remaining substring
      // An empty remainder, as when the length is a multiple of WORDLENGTH, leaves the slot null
      // instead of adding an empty node.
      if(blockString.length() > 0)
        nodes[i] = new OEWordNode(blockString);
    }
    
    return nodes; // Return the array of created blocks
  }
  
}
