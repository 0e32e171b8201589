/**
 * Represents a request to delete a number of characters at a byte offset, typed as DELETE, and
 * renders itself as a delimited command string.
 */
public class DeleteCmd extends EditorCmd {
        private CursorLoc cursor;
        private int numChar;
        
    /** Creates a new instance of DeleteCmd */
    public DeleteCmd(CursorLoc inCL, int inNum) throws IllegalArgumentException {
        super(EditorCmd.DELETE_NAME);
        
        try {
                if(inNum <= 0) throw new IllegalArgumentException("Cannot delete no string");
                // A CursorLoc that rejected its own input carries offset -1, so this check rejects
                // it as well.
                if(inCL.getByteOffset() < 0) throw new IllegalArgumentException("location cannot be negative");
                
                cursor = inCL;
                numChar = inNum;
        } catch (IllegalArgumentException IAE) {
                System.out.println(IAE);
                // On rejection the object is still built, but with a null cursor and a count of
                // -1; callers test getCursor() for null to skip it.
                cursor = null;
                numChar = -1;
        }
        
    }
    
    public int getNumChar() {
        return numChar;
    }
    
    public CursorLoc getCursor() {
        return cursor;
    }
    
    public String getCommandString() {
            String temp = DELETE_NAME;
            temp += DELIM;
            int localOffset = cursor.getByteOffset();
            // The literal 2 is always written as the second field, right after the command name.
            temp = temp + Integer.toString(2);
            temp = temp + DELIM;
            temp = temp + Integer.toString(localOffset);
            temp = temp + DELIM;
            // Offset 10 with 3 characters yields "DELETE|2|10|3".
            temp = temp + Integer.toString(numChar);
            
                return temp;
        }
}
