package c408h006;

import java.util.Vector;

//This is the singleton class representing all connections to all open files.
public class Connections {
  private Vector connectionList;
  private static Connections cons = null;

  private Connections(){
    connectionList = new Vector();
  }

  //Returns the singleton reference to Connections
  public static synchronized Connections getConnections(){
    if(cons == null)
      cons = new Connections();
    return cons;
  }

  //Returns a user ID for a new user for fileName
  public synchronized int makeConnection(String fileName){
    Connection c = getConnection(fileName);
    if(c == null)
      c = newConnection(fileName);
    return c.addUser();
  }

  //Disconnects a user from fileName; the connection is removed once no users remain
  public synchronized String disConnect(int user, String fileName){
    Connection c = getConnection(fileName);
    if(c != null){
      String result = c.disConnect(user);
      if(result.equals("#EMP#")){
        removeConnection(fileName);
        return "#OK#";
      }
      return result;
    }
    return "#ERR#";
  }

  //Sends a command to the given connection, and returns the result
  public synchronized String sendCommand(int user, String fileName, String command, int pos, String data){
    Connection c = getConnection(fileName);
    if(c == null)
      return "#ERR#";
    return c.performCommand(user, command, pos, data);
  }

  //Add a connection
  private void addConnection(Connection c){
    connectionList.addElement(c);
  }

  //Return the connection for a file, null if there is none, locate Connection object for fileName
  public Connection getConnection(String fileName){
    for(int i = 0; i < connectionList.size(); i++){
      Connection c = (Connection)connectionList.elementAt(i);
      if(fileName.equals(c.getFileName()))
        return c;
    }
    return null;
  }

  //Builds a new Connection and adds it to the list
  private Connection newConnection(String fileName){
    Connection c = new Connection(fileName);
    addConnection(c);
    return c;
  }

  private void removeConnection(String fileName){
    for(int i = 0; i < connectionList.size(); i++){
      Connection c = (Connection)connectionList.elementAt(i);
      if(c.getFileName().equals(fileName))
        connectionList.removeElementAt(i);
    }
  }
}
