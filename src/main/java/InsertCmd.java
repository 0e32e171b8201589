/**
 * Represents inserting a text string at a byte offset, typed as INSERT_TEXT, and renders itself as
 * a delimited command string.
 */
public class InsertCmd extends EditorCmd {
    private CursorLoc cursor;
    private String text;
    /** Creates a new instance of InsertCmd 
     * @param inCL
     * @throws java.lang.IllegalArgumentException
     */
    public InsertCmd(CursorLoc inCL, String inText) throws IllegalArgumentException {
        super(EditorCmd.INSERT_NAME);
        
        try {
            // The null check comes first so that the length check below never calls a method on
            // null.
            if(inText == null) throw new IllegalArgumentException("cannot insert null string");
            if(inText.length() <= 0) throw new IllegalArgumentException("Cannot insert no string");
            // An offset of -1 from a rejected CursorLoc fails here too.
            if(inCL.getByteOffset() < 0) throw new IllegalArgumentException("location cannot be negative");
            
            cursor = inCL;
            text = inText;
        } catch (IllegalArgumentException IAE) {
                System.out.println(IAE);
                // On rejection both fields become null; callers test getCursor() for null to skip
                // the command.
                cursor = null;
                text = null;
        }
        
    }
    
    public String getText() {
        return text;
    }
    
    public CursorLoc getCursor() {
        return cursor;
    }
    
    public String getCommandString() {
            String temp = INSERT_NAME;
            temp += DELIM;
            int localOffset = cursor.getByteOffset();
            temp = temp + Integer.toString(2);
            temp = temp + DELIM;
            temp = temp + Integer.toString(localOffset);
            temp = temp + DELIM;
            // The text is appended unchanged, so offset 4 with text "ab" gives
            // "INSERT_TEXT|2|4|ab", and any DELIM inside the text appears as is.
            temp = temp + text;
            
                return temp;
        }
}
