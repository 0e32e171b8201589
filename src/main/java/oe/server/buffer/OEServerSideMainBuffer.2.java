package oe.server.buffer;

import java.util.ArrayList;

import oe.common.command.OECommandDelete;
import oe.common.command.OECommandGuard;
import oe.common.command.OECommandInsert;
import oe.common.command.OECommandMark;
import oe.common.command.OECommandMove;
import oe.common.command.OECommandRemoveGuard;
import oe.common.command.OECommandRemoveMark;
import oe.common.command.OECommandRemoveSelect;
import oe.common.command.OECommandSelect;
import oe.common.exceptions.BufferOutOfRangeException;
import oe.common.exceptions.ConflictException;
import oe.common.exceptions.InvalidClientException;
import oe.common.exceptions.NameInUseException;
import oe.common.exceptions.OEException;
import oe.common.message.OEMessage;

public class OEServerSideMainBuffer {
    //final
    private final int WORDLENGTH = 15;

    private final String DELETECOMMAND = "DELETE";
    private final String INSERTCOMMAND = "INSERT";
    private final String MARKCOMMAND = "MARK";
    private final String MOVECOMMAND = "MOVE";
    private final String GUARDCOMMAND = "GUARD";
    private final String REMOVEGUARDCOMMAND = "REMOVEGUARD";
    private final String REMOVEMARKCOMMAND = "REMOVEMARK";
    private final String SELECTCOMMAND = "SELECT";
    private final String REMOVESELECTCOMMAND = "REMOVESELECT";

    private OEWordNode headNode;
    private ArrayList textBuffer;
    private OESSCCBufferOperator clientBuffers;
    private OEGuard guard;
    private OESelect select;

    private class Guard {
        //var
        private String clientID; //the client who got the guard
        private int beginningOffset; //the position from where the guard was imposed
        private int endOffset;

        //constructor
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
        guard = new OEGuard();
        select = new OESelect();
    }

    public OEServerSideMainBuffer(String clientID, OEMessage[] commands) throws ConflictException, InvalidClientException, BufferOutOfRangeException, NameInUseException {
        textBuffer = new ArrayList(2 * commands.length);
        clientBuffers = new OESSCCBufferOperator(clientID, commands);
        guard = new OEGuard();
        select = new OESelect();
        merge(commands);
    }
    //method
    // The method will remove all pending commands and return them
    public OEMessage[] getClientCommands(String clientID) throws InvalidClientException {
        return clientBuffers.clearCommands(clientID);
    }

    public OEMessage[] getFullBuffer() {
        String stringBuffer = "";
        OEMessage commands[];
        textBuffer.trimToSize();
        for (int i = 0; i < textBuffer.size(); i++)
            stringBuffer = stringBuffer + ((OEWordNode) textBuffer.get(i)).getWord();
        commands = new OEMessage[2];
        OECommandMove moveCmd = new OECommandMove();
        moveCmd.setPosition(0);
        OEMessage msg0 = new OEMessage();
        msg0.setMoveCommand(moveCmd);
        msg0.setCommandType(MOVECOMMAND);
        OECommandInsert insertCmd = new OECommandInsert();
        insertCmd.setWord(stringBuffer);
        OEMessage msg1 = new OEMessage();
        msg1.setInsertCommand(insertCmd);
        msg1.setCommandType(INSERTCOMMAND);
        commands[0] = msg0;
        commands[1] = msg1;
        return commands;
    }

    public synchronized void createNewClientBuffer(String clientID) throws NameInUseException {
        clientBuffers.addBuffer(clientID);
    }

    public synchronized void createNewClientBuffer(String clientID, OEMessage[] commands) throws ConflictException, InvalidClientException, BufferOutOfRangeException, NameInUseException {
        clientBuffers.addBuffer(clientID);
        merge(commands);
    }

    public synchronized void removeClient(String clientID) throws InvalidClientException {
        clientBuffers.removeBuffer(clientID);
    }

    public synchronized OEMessage[] merge(OEMessage[] commands) throws ConflictException, InvalidClientException, BufferOutOfRangeException, NameInUseException {
        textBuffer.trimToSize();
        String cClientID = null;
        ArrayList reverseCommands = new ArrayList();
        OEWordNode bufferNode = null;
        OEMessage[] changes = null;
        for (int i = 0; i < commands.length; i++) {
            cClientID = commands[i].getClientID();
            OEMessage currCmd = commands[i];
            try {
                OEMessage revList[] = executeCommand(currCmd);
                if (revList != null) {
                    for (int j = 0; j < revList.length; j++)
                        reverseCommands.add(revList[j]);
                }

            } catch (OEException e) {
                //rollback
                reverseCommands.trimToSize();
                merge(toArray(reverseCommands));

                //remove pendingCommands
                String clientID = currCmd.getClientID();
                try {
                    changes = clientBuffers.clearCommands(clientID);
                } catch (InvalidClientException InvClientExcep) {
                }

                //throw exception to caller
                if (e instanceof ConflictException) {
                    ConflictException conExc = new ConflictException();
                    conExc.setMessages(changes);
                    throw conExc;
                } else if (e instanceof InvalidClientException)
                    throw new InvalidClientException();
                else if (e instanceof BufferOutOfRangeException) {
                    BufferOutOfRangeException bufExc = new BufferOutOfRangeException();
                    bufExc.setMessages(changes);
                    throw bufExc;
                } else if (e instanceof NameInUseException) {
                    NameInUseException namExc = new NameInUseException();
                    namExc.setMessages(changes);
                    throw namExc;
                }
            }
        }
        //add committed commands to all other client buffers
        clientBuffers.addToAll(commands);

        //get the commands to given to the caller from the commiting client buffer

        try {
            changes = clientBuffers.clearCommands(cClientID);
        } catch (InvalidClientException e) {
        }

        return changes;
    }

    private synchronized OEMessage[] executeCommand(OEMessage command) throws ConflictException, InvalidClientException, BufferOutOfRangeException, NameInUseException {
        //deletate to proper operation method

        //determine command type
        String commandType = command.getCommandType();

        if (commandType.equals(INSERTCOMMAND)) {
            OEMessage msg[] = executeInsert(command.getInsertCommand(), command.getClientID());
            return msg;
        } else if (commandType.equals(DELETECOMMAND))
            executeDelete(command.getDeleteCommand(), command.getClientID());
        else if (commandType.equals(GUARDCOMMAND)) {
            OEMessage msg[] = new OEMessage[1];
            msg[0] = executeGuard(command.getGuardCommand(), command.getClientID());
            return msg;
        } else if (commandType.equals(REMOVEGUARDCOMMAND)) {
            OEMessage msg[] = new OEMessage[1];
            msg[0] = executeRemoveGuard(command.getRemoveGuardCommand(), command.getClientID());
            return msg;
        } else if (commandType.equals(MARKCOMMAND)) {
            OEMessage msg[] = new OEMessage[1];
            msg[0] = executeMark(command.getMarkCommand(), command.getClientID());
            return msg;
        } else if (commandType.equals(REMOVEMARKCOMMAND)) {
            OEMessage msg[] = new OEMessage[1];
            msg[0] = executeRemoveMark(command.getRemoveMarkCommand(), command.getClientID());
            if (msg[0] == null) {
                return null;
            }
            return msg;

        } else if (commandType.equals(SELECTCOMMAND)) {
            OEMessage msg[] = new OEMessage[1];
            msg[0] = executeSelect(command.getSelectCommand(), command.getClientID());
            return msg;
        } else if (commandType.equals(MOVECOMMAND)) {
            OEMessage msg[] = new OEMessage[1];
            msg[0] = executeMove(command.getMoveCommand(), command.getClientID());
            return msg;
        } else if (commandType.equals(REMOVESELECTCOMMAND)) {
            OEMessage msg[] = new OEMessage[1];
            msg[0] = executeRemoveSelect(command.getRemoveSelectCommand(), command.getClientID());
            return msg;
        }

        return null;
    }

    private int getBlockPosition(int offset) {
        OEWordNode curr;
        textBuffer.trimToSize();
        int blockPosition = -1;
        int currentOffset = 0;
        for (int i = 0; i < textBuffer.size() && currentOffset <= offset; i++) {
            blockPosition++;
            curr = (OEWordNode) textBuffer.get(i);
            currentOffset += curr.getWord().length();
        }
        if (currentOffset < offset)
            return -1;
        return blockPosition;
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

    private OEMessage[] executeInsert(OECommandInsert command, String clientID) throws ConflictException, InvalidClientException {
        textBuffer.trimToSize(); //deallocate extra space

        //get current position of cursor of represented client
        int byteOffset = clientBuffers.getCursorPosition(clientID);
        int originalPosition = byteOffset;
        String insertWord = command.getWord();

        //if there are no word exists, just dump it
        if (textBuffer.size() == 0) {
            textBuffer.add(new OEWordNode(command.getWord()));
            clientBuffers.setCursorPosition(clientID, byteOffset + command.getWord().length());

            OEMessage msg[] = new OEMessage[2];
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

        int blockPosition = getBlockPosition(byteOffset);
        int blockOffset = getBlockOffset(blockPosition);

        //check if guarded
        if (guard.isConflicting(clientID, byteOffset))
            throw new ConflictException();

        //update bounds
        guard.update(INSERTCOMMAND, byteOffset, byteOffset + insertWord.length() - 1);
        //check if position is corrupted
        if (blockPosition == -1) {//corrupted

            throw new ConflictException();
        }

        int relativePosition = byteOffset - blockOffset;
        String currWord = ((OEWordNode) textBuffer.get(blockPosition)).getWord();

        //delete original word
        textBuffer.remove(blockPosition);
        clientBuffers.setCursorPosition(clientID, byteOffset - currWord.length());

        //create a new string from old string and insert word
        currWord = currWord.substring(0, relativePosition) + insertWord + currWord.substring(relativePosition);

        //create blocks
        OEWordNode[] insertNodes = createBlocks(currWord);
        //add blocks
        for (int i = 0; i < insertNodes.length && insertNodes[i] != null; i++) {
            textBuffer.add(blockPosition, insertNodes[i]);
            blockPosition++;

            byteOffset = clientBuffers.getCursorPosition(clientID);
            clientBuffers.setCursorPosition(clientID, byteOffset + insertNodes[i].getWord().length());
        }

        //reverse generation and pass it to upper command
        OEMessage msg[] = new OEMessage[2];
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


    private OEMessage executeGuard(OECommandGuard command, String clientID) throws ConflictException, InvalidClientException {
        int start = command.getStartPosition();
        int end = command.getStopPosition();
        guard.set(clientID, start, end);

        //generate reverse command
        OECommandRemoveGuard unguard = new OECommandRemoveGuard();
        unguard.setClientID(guard.getClientID());
        OEMessage revCmd = new OEMessage();
        revCmd.setRemoveGuardCommand(unguard);
        revCmd.setCommandType(REMOVEGUARDCOMMAND);

        return revCmd;
    }

    private OEMessage executeSelect(OECommandSelect command, String clientID) throws InvalidClientException {
        int cursorOffset = clientBuffers.getCursorPosition(clientID);
        int markOffset = clientBuffers.getClosestMarkIDPosition(cursorOffset);
        int prevBegOffset = 0;
        int prevEndOffset = 0;
        boolean isSet = select.isSet();
        if (isSet) {
            prevBegOffset = select.getStartOffset();
            prevEndOffset = select.getStopOffset();
        }
        if ((cursorOffset > markOffset) && (markOffset != -1)) {
            select = new OESelect(cursorOffset, markOffset);
        } else if ((markOffset == -1) || (markOffset == cursorOffset)) {
            select = new OESelect(cursorOffset, cursorOffset + 1);
        }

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


    private OEMessage executeRemoveGuard(OECommandRemoveGuard command, String clientID) throws ConflictException, InvalidClientException {

        int begOffset = guard.getBeginningOffset();
        int endOffset = guard.getEndOffset();

        guard.disable(clientID);

        OECommandGuard setGuard = new OECommandGuard();
        setGuard.setClientID(command.getClientID());
        setGuard.setStartPosition(begOffset);
        setGuard.setStopPosition(endOffset);

        OEMessage revCmd = new OEMessage();
        revCmd.setGuardCommand(setGuard);
        revCmd.setCommandType(GUARDCOMMAND);

        return revCmd;
    }

    private OEMessage executeMove(OECommandMove command, String clientID) throws InvalidClientException, BufferOutOfRangeException {
        int oldPosition;
        int moveTo = command.getPosition();
        int finalPosition = getFinalPosition();
        if (moveTo < 0)
            throw new BufferOutOfRangeException();
        else if (finalPosition == 0 && moveTo != 0)
            throw new BufferOutOfRangeException();
        else if (moveTo > finalPosition + 1)
            throw new BufferOutOfRangeException();
        oldPosition = clientBuffers.getCursorPosition(clientID);
        clientBuffers.setCursorPosition(clientID, moveTo);

        OECommandMove movOld = new OECommandMove();
        movOld.setPosition(oldPosition);

        OEMessage reverse = new OEMessage();
        reverse.setClientID(clientID);
        reverse.setMoveCommand(movOld);
        reverse.setCommandType(MOVECOMMAND);

        return reverse;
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

    private OEMessage executeMark(OECommandMark command, String clientID) throws ConflictException, BufferOutOfRangeException, NameInUseException, InvalidClientException {
        String markID = command.getMarkName();
        int position = clientBuffers.getCursorPosition(clientID);
        //check if the mark name is already in use by different client

        String associatedClient = clientBuffers.markBelongsTo(markID);
        if (clientBuffers.markExists(markID) && !clientID.equals(associatedClient))
            throw new NameInUseException();
        //add the new mark if requirements are met
        int finalPosition = getFinalPosition();
        if (position > finalPosition)
            throw new BufferOutOfRangeException();


        clientBuffers.addMark(clientID, markID, position);

        //generate reverse command
        OECommandRemoveMark revCmd = new OECommandRemoveMark();
        revCmd.setClientID(clientID);

        OEMessage msg = new OEMessage();
        msg.setRemoveMarkCommand(revCmd);
        msg.setCommandType(REMOVEMARKCOMMAND);

        return msg;
    }

    private OEMessage[] executeDelete(OECommandDelete command, String clientID) throws ConflictException, InvalidClientException {
        //obtain cursor position
        int byteOffset = clientBuffers.getCursorPosition(clientID);

        //check out of bound
        int finalPosition = getFinalPosition();
        if (byteOffset >= finalPosition)
            throw new ConflictException();

        //in case the name of the word does not match with current word
        //throw corrupted exception
        String deleteWord = command.getWord();

        //obtain the positioning information
        int blockPosition = getBlockPosition(byteOffset);
        int blockOffset = getBlockOffset(blockPosition);

        //check if guarded
        if (guard.isConflicting(clientID, byteOffset, byteOffset + deleteWord.length() - 1))
            throw new ConflictException();

        //update bounds
        guard.update(DELETECOMMAND, byteOffset, byteOffset + deleteWord.length() - 1);

        int relativePosition = byteOffset - (blockOffset);
        String currWord = ((OEWordNode) textBuffer.get(blockPosition)).getWord();

        String wordBlocks = currWord;
        //grab neighboring blocks

        currWord = currWord.substring(relativePosition);

        int tempBlockPosition = blockPosition + 1;
        //grab neighboring blocks until the block length is greater than the delete word
        while (deleteWord.length() > currWord.length()) {

            currWord = currWord + ((OEWordNode) textBuffer.get(tempBlockPosition)).getWord();
            wordBlocks = wordBlocks + ((OEWordNode) textBuffer.get(tempBlockPosition)).getWord();
            tempBlockPosition++;

            //if conflict
            if (textBuffer.size() < tempBlockPosition)
                throw new ConflictException();

        }

        //trim
        while (deleteWord.length() < currWord.length()) {
            currWord = currWord.substring(0, currWord.length() - 1);
        }

        //if not the content, throw exception
        if (!deleteWord.equals(currWord)) {
            throw new ConflictException();
        }
        int first = relativePosition;
        String headString = wordBlocks.substring(0, first);
        String tailString = wordBlocks.substring(first + currWord.length());

        wordBlocks = headString + tailString;


        for (int i = tempBlockPosition; i > blockPosition; i--) {
            System.out.println(blockPosition + " " + i + " " + tempBlockPosition + " " + textBuffer.size());
            textBuffer.remove(i - 1);
        }

        if (!wordBlocks.equals("")) {
            OEWordNode[] insertNodes = createBlocks(wordBlocks);

            for (int i = 0; i < insertNodes.length; i++) {
                if (blockPosition > textBuffer.size())
                    textBuffer.add(insertNodes[i]);
                else
                    textBuffer.add(blockPosition, insertNodes[i]);

                blockPosition++;
            }
        }


        OEMessage cmd[] = new OEMessage[2];

        OECommandInsert tmpInsert = new OECommandInsert();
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

    private OEMessage[] toArray(ArrayList list) {
        list.trimToSize();
        OEMessage newList[] = new OEMessage[list.size()];

        for (int i = 0; i < list.size(); i++) {
            newList[i] = (OEMessage) list.get(i);
        }

        return newList;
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
                String blockString = "";
                blockString = text.substring(currentPosition, currentPosition + WORDLENGTH);
                currentPosition = currentPosition + WORDLENGTH;
                nodes[i] = new OEWordNode(blockString);
            } catch (IndexOutOfBoundsException e) {
                String blockString = "";
                blockString = text.substring(currentPosition);
                if (blockString.length() > 0)
                    nodes[i] = new OEWordNode(blockString);
                break;
            }
        }
        return nodes;
    }
}
