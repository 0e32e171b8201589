package oe.server.buffer;

import java.util.ArrayList;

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

/**
 * The Server's main copy of the text buffer. The OEServerSideMainBuffer
 * utilizes a buffer management system found in the OESSCCBufferOperator 
 * class and contains an ArrayList to store the word blocks.
 * Also contains a merge method to merge the temporary copy of the
 * text buffer into the main copy.
 */
public class OEServerSideMainBuffer {
  
  //final
  //the length of a word/node
  private final int WORDLENGTH = 15;

  //the head of the list
  private OEWordNode headNode;

  //the main textBuffer
  private ArrayList textBuffer;
  
  //the client buffer management system
  private OESSCCBufferOperator clientBuffers;

  //the current guard object.
  private Guard guard = null;

  private final String DELETECOMMAND = "DELETE";
  private final String INSERTCOMMAND = "INSERT";
  private final String MARKCOMMAND = "MARK";
  private final String MOVECOMMAND = "MOVE";
  private final String GUARDCOMMAND = "GUARD";
  private final String REMOVEGUARDCOMMAND = "REMOVEGUARD";
  private final String REMOVEMARKCOMMAND = "REMOVEMARK";
  private final String SELECTCOMMAND = "SELECT";
  private final String REMOVESELECTCOMMAND = "REMOVESELECT";
  private OESelect select;
  
  /**
   * An inner class representing a guard.
   */
  private class Guard {
    
    //Integer value of offset at beginning of guard.
    private int beginningOffset;
    
    //Integer value of offset at end of guard.
    private int endOffset;
    
    //var
    //the ID of the guard owner.
    private String clientID;

    //constructor
    /**
     * Stores the ID of the guard owner and sets
     * the guard variables to the given values.
     */
    public Guard(String clientID, int beginningOffset, int endOffset) {
      this.clientID = clientID;
      this.beginningOffset = beginningOffset;
      this.endOffset = endOffset;
    }
    //properties get and set

    public int getBeginningOffset() {
      return beginningOffset;
    }

    public void setBeginningOffset(int beginningOffset) {
      this.beginningOffset = beginningOffset;
    }

    public String getClientID() {
      return clientID;
    }

    public void setClientID(String clientID) {
      this.clientID = clientID;
    }

    public int getEndOffset() {
      return endOffset;
    }

    public void setEndOffset(int endOffset) {
      this.endOffset = endOffset;
    }
  }


  private class OEGuard {
    //var
    private String clientID; //the client who got the guard
    private String guardText;
    private int beginningOffset; //the position from where the guard was imposed
    private int endOffset;

    private boolean isSet = false;

    //constructor
    public OEGuard(String clientID, String guardText, int beginningOffset, int endOffset) {
      this.clientID = clientID;
      this.beginningOffset = beginningOffset;
      this.endOffset = endOffset;
      this.guardText = guardText;
      isSet = true;
    }

    public OEGuard(String clientID, int beginningOffset, int endOffset) {
      this.clientID = clientID;
      this.beginningOffset = beginningOffset;
      this.endOffset = endOffset;
      this.guardText = "";
      isSet = true;
    }

    public OEGuard() {
      clientID = null;
      guardText = null;
      isSet = false;
    }

    //method

    //returns true if area is guarded by another client
    public boolean isConflicting(String clientID, int start, int end) throws ConflictException, InvalidClientException {
      if (!clientBuffers.exists(this.clientID)) {
        disable(this.clientID);
        return false;
      }

      if (!isSet)
        return false;

      if ((start < this.getBeginningOffset() && end < this.getBeginningOffset()) ||
          (end > this.getEndOffset() && start > this.getEndOffset()))
        return false;
      if (this.clientID.equals(clientID))
        return false;

      return true;
    }

    public boolean isConflicting(String clientID, int position) throws ConflictException, InvalidClientException {
      if (!clientBuffers.exists(this.clientID)) {
        disable(this.clientID);
        return false;
      }

      if (!isSet)
        return false;

      if (beginningOffset <= position && position <= endOffset && !this.clientID.equals(clientID)) {
        return true;
      }
      return false;
    }

    private void updateInsert(int insertStartOffset, int insertEndOffset) {
      int length = insertEndOffset - insertStartOffset + 1;
      if (insertStartOffset < this.beginningOffset) {
        this.beginningOffset = this.beginningOffset + length;
        this.endOffset = this.endOffset + length;
      }
    }

    private void updateDelete(int deleteStartOffset, int deleteEndOffset) {
      int length = deleteEndOffset - deleteStartOffset + 1;
      if (deleteStartOffset < this.beginningOffset) {
        this.beginningOffset = this.beginningOffset - length;
        this.endOffset = this.endOffset - length;
      }
    }

    public void update(String commandType, int start, int end) {
      if (commandType.equals(INSERTCOMMAND))
        updateInsert(start, end);
      else if (commandType.equals(DELETECOMMAND))
        updateDelete(start, end);
    }

    public void set(String clientID, String guardText, int beginningOffset, int endOffset) throws ConflictException, InvalidClientException {
      //throw conflit exception if is already owned by different client
      if (isSet && !this.clientID.equals(clientID))
        throw new ConflictException();
      this.isSet = true;
      this.clientID = clientID;
      this.beginningOffset = beginningOffset;
      this.endOffset = endOffset;
      this.guardText = guardText;
    }

    public void set(String clientID, int beginningOffset, int endOffset) throws ConflictException, InvalidClientException {
      if (isSet && !this.clientID.equals(clientID))
        throw new ConflictException();
      this.isSet = true;
      this.clientID = clientID;
      this.beginningOffset = beginningOffset;
      this.endOffset = endOffset;
      this.guardText = guardText;
    }

    public void disable(String clientID) throws ConflictException, InvalidClientException {
      //throw conflicting exception if is already owned by different client
      if (isSet) {
        if (!this.clientID.equals(clientID))
          throw new ConflictException();
        this.isSet = false;
      }
    }

    //getter
    public int getBeginningOffset() {
      return beginningOffset;
    }

    public String getClientID() {
      return clientID;
    }

    public int getEndOffset() {
      return endOffset;
    }

    public boolean isSet() {
      return isSet;
    }

    public String getGuardText() {
      return guardText;
    }

    //setter
    public void setGuardText(String guardText) {
      this.guardText = guardText;
    }
  }


  private class OESelect {
    //var
    private String selectText;
    private int startOffset;
    private int stopOffset;
    private boolean isSet;

    //constructor
    public OESelect() {
      isSet = false;
      selectText = null;
    }

    public OESelect(String selectText, int startOffset, int stopOffset) {
      this.selectText = selectText;
      this.startOffset = startOffset;
      this.stopOffset = stopOffset;

      isSet = true;
    }

    public OESelect(int startOffset, int stopOffset) {
      this.selectText = "";
      this.startOffset = startOffset;
      this.stopOffset = stopOffset;
      isSet = true;
    }

    //getter
    public String getSelectText() {
      return selectText;
    }

    public int getStartOffset() {
      return startOffset;
    }

    public int getStopOffset() {
      return stopOffset;
    }

    public boolean isSet() {
      return isSet;
    }

    //setter
    public void setSelectText(String selectText) {
      this.selectText = selectText;
    }

    public void setStartOffset(int startOffset) {
      this.startOffset = startOffset;
    }

    public void setStopOffset(int stopOffset) {
      this.stopOffset = stopOffset;
    }

    //method
    public void disable() {
      this.isSet = false;
      this.selectText = null;
    }

    public boolean isConflicting(int offset) {
      if (!this.isSet)
        return false;
      if (startOffset <= offset && offset <= stopOffset)
        return true;
      return false;
    }

  }


  //constructor
  public OEServerSideMainBuffer() {
    textBuffer = new ArrayList();
    clientBuffers = new OESSCCBufferOperator();
    guard = null;
    select = new OESelect();
  }
  /**
   * Initializes a new OESSCCBufferOperator to store the textBuffers of all
   * the OEClients, registers the given client and merges the given
   * commands. Initializes a new ArrayList to be used as the complete
   * text Buffer.
   */
  public OEServerSideMainBuffer(String clientID, OEMessage[] commands) {

    clientBuffers = new OESSCCBufferOperator(clientID, commands);
    textBuffer = new ArrayList(2 * commands.length);
    
    try {
      clientBuffers.addBuffer(clientID);
    }
    catch (NameInUseException e) {
      //ignore
    }

    try {
      merge(commands);
    }
    catch (Exception e) {
      //ignore
    }
  }

  //method
  // The method will remove all pending commands and return them
  /**
   * Returns the commands stored in the buffer of the given client.
   */
  public OEMessage[] getClientCommands(String clientID) throws InvalidClientException {
    return clientBuffers.getCommands(clientID);
  }

  /**
   * Returns the current state of the main text buffer to
   * a temporary copy stored in OEMessages. Used for
   * regeneration when client loses consistency
   */
  public OEMessage[] getFullBuffer() {
    
    String stringBuffer = "";
    textBuffer.trimToSize();

    //retrieve each word from the buffer
    for (int i = 0; i < textBuffer.size(); i++) {
      stringBuffer = stringBuffer + ((OEWordNode)textBuffer.get(i)).getWord();
    }
    //a move to the start followed by an insert of the whole text
    OEMessage[] msgs = new OEMessage[2];
    OECommandMove moveCmd = new OECommandMove();
    moveCmd.setPosition(0);
    OEMessage msg0 = new OEMessage();
    msg0.setMoveCommand(moveCmd);
    
    OECommandInsert insertCmd = new OECommandInsert();
    insertCmd.setWord(stringBuffer);
    OEMessage msg1 = new OEMessage();
    msg1.setInsertCommand(insertCmd);
    
    msgs[0] = msg0;
    msgs[1] = msg1;
    return msgs;
  }

  public void createNewClientBuffer(String clientID)
    throws NameInUseException {

    clientBuffers.addBuffer(clientID);
  }

  public void createNewClientBuffer(String clientID, OEMessage[] commands)
    throws NameInUseException {

    clientBuffers.addBuffer(clientID, commands);
  }

  /**
   * Removes a client from the client buffers
   */
  public void removeClient(String clientID) throws InvalidClientException {
    clientBuffers.removeBuffer(clientID);
  }

  /**
   * Enters the commands of a client into the main text buffer. Returns all the changes
   * that have occurred to the main text buffer, which is then broadcast to all connected
   * clients.
   */
  public OEMessage[] merge(OEMessage[] commands)
    throws ConflictException {
    
    textBuffer.trimToSize();
    
    ArrayList reverseCommands = new ArrayList(commands.length);
    OEMessage[] changes = null;
    
    for (int i = 0; i < commands.length; i++) {

      OEMessage currCmd = commands[i];

      try {
        OEMessage[] revList = executeCommand(currCmd);
        for (int j = 0; j < revList.length; j++) {
          reverseCommands.add(revList[j]);
        }
      }
      catch (OEException e) {

        // reverse all commands in the reverse command list
        // then generate the conflict exception messages
        // for the conflicting client.
        reverseCommands.trimToSize();
        merge(toArray(reverseCommands));

        String clientID = currCmd.getClientID();
        try {
          changes = clientBuffers.getCommands(clientID);
        }
        catch (InvalidClientException d) {
          //ignore
        }
        ConflictException conExc = new ConflictException();
        conExc.setMessages(changes);
        throw conExc;
      }
    }
    
    //return all newly added changes to be broadcast to all
    //clients
    changes = commands;
    clientBuffers.addToAll(changes);
    return changes;
  }
    
  /**
   * Executes the given command and returns the reverse command.
   * A reverse command is the command that when executed will return
   * the state of the text buffer to the state before the execution
   * of the current command. Returns a null entry if the command is a Select
   * Command.
   */
  private OEMessage[] executeCommand(OEMessage command)
    throws ConflictException, OEException {
    
    String commandType = command.getCommandType();

    //Execute based on type of command
    if (commandType.equals("INSERT")) {

      ArrayList revList = new ArrayList();
      OECommandInsert[] newCmds = prepareInsertCommand(command.getInsertCommand());
      if (newCmds != null) {
        for (int i = 0; i < newCmds.length; i++) {
          OEMessage[] msg = executeInsert(newCmds[i], command.getClientID());
          revList.add(0, msg[0]);
          revList.add(0, msg[1]);
        }
        return toArray(revList);
      }

      return executeInsert(command.getInsertCommand(), command.getClientID());
    }
		else if (commandType.equals("DELETE")) {
      return executeDelete(command.getDeleteCommand(), command.getClientID());
    }
		else if (commandType.equals("GUARD")) {
      OEMessage[] msg = new OEMessage[1];
      msg[0] = executeGuard(command.getGuardCommand(), command.getClientID());
      return msg;
    }
		else if (commandType.equals("REMOVEGUARD")) {
      OEMessage[] msg = new OEMessage[1];
      msg[0] = executeRemoveGuard(command.getRemoveGuardCommand(), command.getClientID());
      return msg;
    }
		else if (commandType.equals("MARK")) {
      OEMessage[] msg = new OEMessage[1];
      msg[0] = executeMark(command.getMarkCommand(), command.getClientID());
      return msg;
    }
		else if (commandType.equals("SELECT")) {
      OEMessage[] msg = new OEMessage[1];
      msg[0] = executeSelect(command.getSelectCommand(), command.getClientID());
      return msg;
    }
		else if (commandType.equals("MOVE")) {
      OEMessage[] msg = new OEMessage[1];
      msg[0] = executeMove(command.getMoveCommand(), command.getClientID());
      return msg;
    }
    //unknown command types end here
		throw new OEException();
  }

  /**
   * Returns the block at the byteOffset given if exists.
   * Returns null if byteOffset does not exists in text buffer.
   */
  private OEWordNode getBlock(int byteOffset) {

    int blockNumber = byteOffset / WORDLENGTH;
    OEWordNode node = null;
    
    try {
      node = (OEWordNode)textBuffer.get(blockNumber);
    }
    catch (IndexOutOfBoundsException e) {
      System.out.println("getBlock: " + e.toString());
    }

    return node;
  }
  
  /**
   * Returns the position (array index) of the given byteOffset
   */
  private int getBlockPosition(int byteOffset) {
    int blockNumber = byteOffset / WORDLENGTH;
    return blockNumber;
  }

  /**
   * Inserts a new word into the given position, and returns the
   * reverse command.
   */
  private OEMessage[] executeInsert(OECommandInsert command, String clientID)
    throws ConflictException, InvalidClientException {

    int position = clientBuffers.getCursorPosition(clientID);
    int blockPosition = getBlockPosition(position);

    if (isGuardConflicting(clientID, position)) {
      throw new ConflictException();    
    }

    //create the new node to be added at given position in ArrayList
    textBuffer.add(blockPosition, new OEWordNode(command.getWord()));

    //reverse commands

    //move command
    OECommandMove mov = new OECommandMove();
    mov.setPosition(position + command.getWord().length());

    OEMessage revMove = executeMove(mov, clientID);

    //delete command
    OECommandDelete del = new OECommandDelete();
    del.setWord(command.getWord());

    OEMessage revDel = new OEMessage();
    revDel.setDeleteCommand(del);
    revDel.setClientID(clientID);

    //creates the array of reverse commands
    OEMessage[] retval = new OEMessage[2];
    retval[0] = revMove;
    retval[1] = revDel;
    return retval;
  }
    
  /**
   * If guard already exists on portion of text in guard command,
   * a ConflictException is thrown.
   */
  private OEMessage executeGuard(OECommandGuard command, String clientID)
    throws ConflictException, InvalidClientException {

    //if portion already guarded
    if (isGuardConflicting(clientID, command.getStartPosition())
        || isGuardConflicting(clientID, command.getStopPosition())) {
      
      OEMessage[] changes = clientBuffers.getCommands(clientID);
      ConflictException conExc = new ConflictException();
      conExc.setMessages(changes);
      
      throw conExc;
    }
    //add new guard
    else {
      guard = new Guard(clientID, command.getStartPosition(), command.getStopPosition());
      
      OECommandRemoveGuard unguard = new OECommandRemoveGuard();

      unguard.setClientID(guard.getClientID());
      unguard.setStartPosition(guard.getBeginningOffset());
      unguard.setStopPosition(guard.getEndOffset());
      
      OEMessage revCmd = new OEMessage();
      revCmd.setRemoveGuardCommand(unguard);
      
      return revCmd;
    }
  }
  
  /**
	 * Stub: Select Command
	 */
  private OEMessage executeSelect(OECommandSelect command, String clientID) {
			
    return null;
  }

  /**
   * If the calling client owns the guard, the guard is
   * simply removed, and returns the reverse command to
   * be used on the temporary text buffer of other clients.
   * Otherwise a ConflictException is thrown.
   */
  private OEMessage executeRemoveGuard(OECommandRemoveGuard command, String clientID)
    throws ConflictException {

    //if a guard exists and belongs to the calling client
    if (guard != null && guard.getClientID().equals(clientID)) {
      guard = null;

      OECommandGuard setGuard = new OECommandGuard();
      setGuard.setClientID(command.getClientID());
      setGuard.setStartPosition(command.getStartPosition());
      setGuard.setStopPosition(command.getStopPosition());
      
      OEMessage revCmd = new OEMessage();
      revCmd.setGuardCommand(setGuard);

      return revCmd;
    }
    else {
      throw new ConflictException();
    }
  }
    
  /**
   * Moves the cursor to given byteOffset.
   */
  private OEMessage executeMove(OECommandMove command, String clientID)
    throws InvalidClientException {

    int moveTo = command.getPosition(); //byte offset to move the cursor
    int oldPosition = clientBuffers.getCursorPosition(clientID);

    clientBuffers.setCursorPosition(clientID, moveTo);

    OECommandMove movOld = new OECommandMove();
    movOld.setPosition(oldPosition);
    
    OEMessage reverse = new OEMessage();
    reverse.setClientID(clientID);
    reverse.setMoveCommand(movOld);
    
    return reverse;
  }

  /**
   * If mark already exists, a ConflictException is thrown.
   */
  private OEMessage executeMark(OECommandMark command, String clientID)
    throws ConflictException, NameInUseException, InvalidClientException {

    String markID = command.getMarkName();
    int position = clientBuffers.getCursorPosition(clientID);

    //mark already exists
    if (clientBuffers.markExists(markID)) {
      throw new ConflictException();
    }
    //mark does not exists
    else {
      clientBuffers.addMark(clientID, markID, position);

      OECommandRemoveMark revCmd = new OECommandRemoveMark();
      revCmd.setClientID(clientID);
      revCmd.setMarkName(markID);

      OEMessage msg = new OEMessage();
      msg.setRemoveMarkCommand(revCmd);
      
      return msg;
    }
  }

  /**
   * If delete word does not match the text given, Conflict
   * Exception thrown. Must check word against all nodes
   * within the range of the word. Then the reverse ins
   * and del command calls will happen.
   */
  private OEMessage[] executeDelete(OECommandDelete command, String clientID)
    throws ConflictException, InvalidClientException {
    OEMessage[] changes = clientBuffers.getCommands(clientID);
    
    String commandWord = command.getWord();
    String blockWord = "";
    
    int cursorPosition = clientBuffers.getCursorPosition(clientID);
    
    int blockPosition = getBlockPosition(cursorPosition);

    if (isGuardConflicting(clientID, cursorPosition, cursorPosition + commandWord.length())) {
      ConflictException conExc = new ConflictException();
      conExc.setMessages(changes);
      throw conExc;
    }

    //begin byte offset relative to block
    cursorPosition = cursorPosition - (blockPosition * WORDLENGTH);
    int endOffset = cursorPosition + commandWord.length();
    ArrayList nodes = new ArrayList();
    int endBlock = blockPosition - 1;
    
    while (blockWord.length() < endOffset) {
      endBlock++;
      try {
        blockWord = blockWord + ((OEWordNode)textBuffer.get(endBlock)).getWord();
      }
      catch (IndexOutOfBoundsException e) {
        ConflictException conExc = new ConflictException();
        conExc.setMessages(changes);
        throw conExc;
      }
    }

    String originalWord = blockWord.substring(cursorPosition, endOffset);

    ArrayList revList = new ArrayList();

    if (originalWord.equals(commandWord)) { //words are equal. proceed with deletion

      for (int i = blockPosition; i <= endBlock; i++) { //iterate through all the necessary nodes necessary to delete text

        if (i == blockPosition) {//first block

          OEWordNode curr = (OEWordNode)textBuffer.get(blockPosition);

          OECommandInsert ins = new OECommandInsert();
          ins.setWord(curr.getWord());

          OEMessage msg2 = new OEMessage();
          msg2.setInsertCommand(ins);

          //changes curr word to reflect change

          curr.setWord(blockWord.substring(0, cursorPosition) + (i == endBlock ? blockWord.substring(endOffset) : ""));

          OECommandDelete del = new OECommandDelete();
          del.setWord(curr.getWord());

          OEMessage msg1 = new OEMessage();
          msg1.setDeleteCommand(del);

          revList.add(0, msg1);
          revList.add(msg2);
        }
        else if (i == endBlock) { //reached the last block

          OEWordNode curr = (OEWordNode)textBuffer.get(blockPosition + 1);

          OECommandInsert ins = new OECommandInsert();
          ins.setWord(curr.getWord());

          OEMessage msg2 = new OEMessage();
          msg2.setInsertCommand(ins);

          //changes curr word to reflect change

          curr.setWord(blockWord.substring(endOffset));

          OECommandDelete del = new OECommandDelete();
          del.setWord(curr.getWord());

          OEMessage msg1 = new OEMessage();
          msg1.setDeleteCommand(del);

          revList.add(1, msg1);
          revList.add(msg2);
        }
        else { //a block between the first and the last; the blocks already removed put it next to the first

          OEWordNode curr = (OEWordNode)textBuffer.get(blockPosition + 1);

          OECommandInsert ins = new OECommandInsert();
          ins.setWord(curr.getWord());

          OEMessage msg = new OEMessage();
          msg.setInsertCommand(ins);

          textBuffer.remove(blockPosition + 1);
          revList.add(msg);
        }
      }
    }
    else {
      ConflictException conExc = new ConflictException();
      conExc.setMessages(changes);
      throw conExc;
    }
    
    return toArray(revList);
  }

  /**
   * If insert word greater than WORDLENGTH, then split the OEInsertCommand
   * into smaller commands. Returns null otherwise.
   * @param command insertCommand that is being executed
   */
  private OECommandInsert[] prepareInsertCommand(OECommandInsert command) {

    String text = command.getWord();
    
    OECommandInsert[] newCmdList = null;

    if (text.length() > WORDLENGTH) {

      int numberOfNewCommands = (text.length() / WORDLENGTH) + 1;
      int lastNodeLength = text.length() % WORDLENGTH; //the remainder of characters in last node
      newCmdList = new OECommandInsert[lastNodeLength == 0 ? numberOfNewCommands - 1 : numberOfNewCommands];

      for (int i = 0; i < numberOfNewCommands - 1; i++) {

        OECommandInsert newCmd = new OECommandInsert();
        newCmd.setWord(text.substring(0, WORDLENGTH));
        text = text.substring(WORDLENGTH);
        newCmdList[i] = newCmd;
      }

      //creates the last node on the list if applicable
      if (lastNodeLength != 0) {
        OECommandInsert newCmd = new OECommandInsert();
        newCmd.setWord(text);
        newCmdList[numberOfNewCommands - 1] = newCmd;
      }  
    }
    else {
      newCmdList = null;
    }

    return newCmdList;
  }

  /**
   * Checks to see if the position is guarded by an existing
   * guard set by a client that is not the calling client.
   */
  private boolean isGuardConflicting(String clientID, int position) {
    //drop the guard if the calling client doesn't exist anymore.
    if (!clientBuffers.exists(clientID)) {
      guard = null;
      return false;
    }
    
    try {
      //if the position lies before the guard.
      if (guard.getBeginningOffset() > position) {
        return false;
      }
      
      //if the position lies after the guard.
      else if (guard.getEndOffset() < position) {
        return false;
      }
      
      //the position is guarded by another client
      else if (!guard.getClientID().equals(clientID)) {
        return true;
      }
      
      //the calling client owns the guard in question
      return false;
    }
    //guard is null so no guard exists
    catch (NullPointerException e) {
      return false;
    }
  }

  /**
   * Determines whether the given range is guarded by someone
   * other than calling client.
   * @param start start of proposed range
   * @param end end of proposed range
   */
  private boolean isGuardConflicting(String clientID, int start, int end) {
    
    //drop the guard if the calling client doesn't exist anymore.
    if (!clientBuffers.exists(clientID)) {
      guard = null;
      return false;
    }
    
    try {
      //if the range lies outside the guard.
      if ( ((start < guard.getBeginningOffset()) && (end < guard.getBeginningOffset()))
           || ((end > guard.getEndOffset()) && (start > guard.getEndOffset())) ) {
        return false;
      }
      
      //the range is guarded by another client
      else if (!guard.getClientID().equals(clientID)) {
        return true;
      }
      
      //the calling client owns the guard in question
      return false;
    }
    //guard is null so no guard exists
    catch (NullPointerException e) {
      return false;
    }
  }

  /**
   * Processes the textbuffer arraylist starting at an index
   * value, then continuing till the end of the ArrayList
   */
  private void processList(int startPosition) {
    
    textBuffer.trimToSize();
    int difference = 0;
    OEWordNode next = null;
    boolean firstIteration = true;

    //process the textBuffer from beginning to end if applicable.
    for (int i = startPosition; i < textBuffer.size() - 1; i++) {
      
      OEWordNode current = (OEWordNode)textBuffer.get(i);

      try {
        next = (OEWordNode)textBuffer.get(i + 1);
      }
      catch (IndexOutOfBoundsException e) {
        System.out.println("processList: " + e.toString());
      }
      
      //the difference is taken from the first processed node and
      //remains uniform throughout the rest of the list iterations.
      if (firstIteration) {
        difference = WORDLENGTH - current.getWordLength();
        firstIteration = false;
      }
      
      //the current node is full, nothing to process.
      if (difference == 0) {
        break;
      }

      //grab the string of the next word node to be manipulated.
      String nextWord = next.getWord();

      //if in the last node
      if (i == textBuffer.size() - 1) {

        //if the length is small enough to be appended to second to last node, merge both nodes
        if (nextWord.length() <= difference) {
          current.setWord(current.getWord() + nextWord);
          textBuffer.remove(i + 1);
        }
      }
      //node in the middle of the ArrayList
      else {
        //appends the difference in character to the preceeding node
        current.setWord(current.getWord() + nextWord.substring(0, difference));
        //sets the next node word with reflected change of nextWord
        next.setWord(next.getWord().substring(difference));
      }
    }    
  }

  /**
   * Traverses the ArrayList, concating Strings to the precedent node's String,
   * producing the maximum WORDLENGTH Node Strings possible, with the last String
   * being the modulo of the total String of characters.
   * Overloaded function, will process entire ArrayList on call.
   *
   */
  private void processList() {
    processList(0);
  }

  /**
   * Converts a list of ArrayList to an array of OEMessages.
   */
  private OEMessage[] toArray(ArrayList list) {

    list.trimToSize();
    OEMessage[] newList = new OEMessage[list.size()];
    
    for (int i = 0; i < list.size(); i++) {
      newList[i] = (OEMessage)list.get(i);
    }
    
    return newList;
  }


  private int getBlockOffset(int position) {
    OEWordNode curr;
    int currOffset = 0;
    int nextOffset = 0;
    for (int i = 0; i <= position; i++) {
      currOffset = nextOffset;
      curr = (OEWordNode) textBuffer.get(i);
      nextOffset = nextOffset + curr.getWord().length();
    }
    return currOffset;
  }


  public String getText(int startOffset, int endOffset) {
    int blockPosition = getBlockPosition(startOffset);
    int blockOffset = getBlockOffset(blockPosition);
    String finalWord = "";
    int wordLength = endOffset - startOffset;
    int relativeOffset = startOffset - blockOffset;
    for (int i = blockPosition; i < textBuffer.size(); i++) {
      OEWordNode currentNode = (OEWordNode) textBuffer.get(i);
      String currentWord = currentNode.getWord();
      currentWord = currentWord.substring(relativeOffset);
      int currentWordLength = currentWord.length();
      if (finalWord.length() + (currentWord.length()) > wordLength) {
        finalWord = finalWord + currentWord.substring(0, wordLength - finalWord.length());
        break;
      } else if (finalWord.length() + (currentWord.length()) < wordLength)
        finalWord = finalWord + currentWord;
      else if (finalWord.length() + (currentWord.length()) == wordLength) {
        finalWord = finalWord + currentWord;
        return finalWord;
      }
      relativeOffset = 0;
      blockOffset += (currentWordLength);
    }
    return finalWord;
  }


  private int getFinalPosition() {
    // an empty buffer ends at offset 0
    if (textBuffer.size() == 0)
      return 0;
    return getBlockOffset(textBuffer.size() - 1) + ((OEWordNode) textBuffer.get(textBuffer.size() - 1)).getWord().length();
  }


  private boolean isValidOffset(int offset) {
    if (getBlockPosition(offset) == -1)
      return false;
    return true;
  }


  private OEMessage executeRemoveSelect(OECommandRemoveSelect command, String clientID) throws InvalidClientException {
    int prevBegOffset = 0;
    int prevEndOffset = 0;
    boolean isSet = select.isSet();
    if (isSet) {
      prevBegOffset = select.getStartOffset();
      prevEndOffset = select.getStopOffset();
    }

    select.disable();

    OEMessage msg = new OEMessage();
    if (isSet) {
      OECommandSelect sel = new OECommandSelect();
      sel.setStartPosition(prevBegOffset);
      sel.setStopPosition(prevEndOffset);

      msg.setSelectCommand(sel);

      msg.setCommandType(SELECTCOMMAND);
    } else {
      OECommandRemoveSelect sel = new OECommandRemoveSelect();

      msg.setRemoveSelectCommand(sel);

      msg.setCommandType(REMOVESELECTCOMMAND);
    }

    return msg;
  }


  private OEMessage executeRemoveMark(OECommandRemoveMark command, String clientID) throws InvalidClientException {
    String oldMarkID = clientBuffers.getMarkID(clientID);

    clientBuffers.removeMark(clientID);

    if (oldMarkID == null) {
      return null;
    }

    //generating reverse command
    OECommandMark revCmd = new OECommandMark();
    revCmd.setMarkName(oldMarkID);

    OEMessage msg = new OEMessage();
    msg.setMarkCommand(revCmd);
    msg.setCommandType(MARKCOMMAND);

    return msg;
  }


  private OEWordNode[] createBlocks(String text) {
    int currentPosition = 0;
    OEWordNode[] nodes;
    if (text.length() % WORDLENGTH == 0)
      nodes = new OEWordNode[(text.length() / WORDLENGTH)];
    else
      nodes = new OEWordNode[(text.length() / WORDLENGTH) + 1];

    for (int i = 0; ; i++) {
      try {
        String blockString = text.substring(currentPosition, currentPosition + WORDLENGTH);
        currentPosition = currentPosition + WORDLENGTH;
        nodes[i] = new OEWordNode(blockString);
      } catch (IndexOutOfBoundsException e) {
        String blockString = text.substring(currentPosition);
        if (blockString.length() > 0)
          nodes[i] = new OEWordNode(blockString);
        break;
      }
    }
    return nodes;
  }
}
