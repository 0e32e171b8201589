public class TextSelectedCmd extends EditorCmd {
    private CursorLoc cursor;
    private String text;
    /** Creates a new instance of TextSelectedCmd
     * @param inCL location of the selection
     * @param inText the selected text
     */
    public TextSelectedCmd(CursorLoc inCL, String inText) {
        super(EditorCmd.TEXT_SELECTED_NAME);
        cursor = inCL;
        text = inText;
    }
    
    public String getText() {
        return text;
    }
    
    public CursorLoc getCursor() {
        return cursor;
    }
    
    public String getCommandString() {
            String temp = TEXT_SELECTED_NAME;
            temp += DELIM;
            temp = temp + Integer.toString(2);
            temp = temp + DELIM;
            temp = temp + Integer.toString(cursor.getByteOffset());
            temp = temp + DELIM;
            temp = temp + text;
            
                return temp;
        }
}
