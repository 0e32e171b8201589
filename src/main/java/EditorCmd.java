/**
 * Abstract base for editor commands: stores the type name a subclass passes in, and has each
 * subclass render a command string from the shared names and delimiter.
 */
public abstract class EditorCmd {
    public static final String INSERT_NAME = "INSERT_TEXT";
    public static final String DELETE_NAME = "DELETE";
    public static final String TEXT_SELECTED_NAME = "TEXT_SELECTED";
        
    public static final String DELIM = "|";
    
    private String cmdType;
    
    /** Creates a new instance of EditorCmd */
    public EditorCmd(String inType) {
        cmdType = inType;
    }
    
    public String getCmdType() {
        return cmdType;
    }
        
        abstract String getCommandString();
}
