import java.util.Vector;

/** The ClientBuffer is intended to be a Queue of command objects to be processed by the client in the order the commands were placed within the buffer. 
 * 
 */
public class ClientBuffer {
    /** The int ID of the client that owns the queue */
    private int myOwnerID;
    /** The index in the vector cmdList where the next command object will be inserted */
    private int qInsertLoc;
    /** The vector instance that is actually the "queue" in this class */
    private Vector cmdList;
    /** true if the queue is empty, false otherwise */
    private boolean isEmpty;
    
    /** Creates a new instance of ClientBuffer 
     * @param	inputID	The ID of the client that this buffer will hold commands for
     		*/
    public ClientBuffer(int inputID) {
        myOwnerID = inputID;
        qInsertLoc = 0; //loc index = 0 == empty buffer
        cmdList = new Vector();
    }
    
    /** Inserts the EditorCmd object at the position specified by qInsertLoc. Always returns true. 
     * @param	cmd	The EditorCmd object that will be inserted at the specified index in the vector.
     * @return Always returns true
     */
    public boolean addCmdToQueue(EditorCmd cmd) {
        cmdList.insertElementAt(cmd, qInsertLoc);
        qInsertLoc++;
        
        return true;
    }
    
    /** Grabs the first object in the vector, removes the element from the vector, decrements qInsertLoc, and returns the element
     * @return Returns the EditorCmd object that is actually the "head" of the queue
     */
    public EditorCmd getNextCmd() {
        EditorCmd temp = (EditorCmd) cmdList.firstElement();
        cmdList.removeElementAt(0);
        
        qInsertLoc--;
        
        return temp;
    }
    
    /** Returns true if qInsertLoc is 0, false otherwise. 
     * @return returns true if qInsertLoc is 0, false otherwise. 
     */
    public boolean isQueueEmpty() {
        if(qInsertLoc == 0) {
            return true;
        } else {
            return false;
        }
    }
    
    /** Returns the int value of myOwnerID, i.e. the ownerID of the client this class is serving
     * @return myOwnerID, the int ID of the client owning this ClientBuffer
     */
    public int getOwnerID() {
        return myOwnerID;
    }    
}
