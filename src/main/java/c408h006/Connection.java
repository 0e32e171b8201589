package c408h006;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Vector;

//This class represents a single connection to a file
public class Connection {
  private Vector users; //A list of users connected to this file
  private String fileName;
  private int maxID;
  private String file = "";

  //Creates a connection object for 'fileName'
  public Connection(String fileName) {
    maxID = 0;
    this.fileName = fileName;
    users = new Vector();

    //Find the file, which must lie in the server's working folder, and read it.
    try{
      if(!new File(fileName).getCanonicalFile().toPath().startsWith(new File("").getCanonicalFile().toPath()))
        return;
      BufferedReader in
        = new BufferedReader(new FileReader(fileName));

      String a;
      while ((a = in.readLine()) != null)
        file = file + a + "\n";
      in.close();
    }
    catch(Exception e){
      //Cannot open or find the file.  Just use an empty string.
    }
  }

  //Returns the name of the file for which this is a connection.
  public String getFileName(){
    return fileName;
  }

  //Returns a user ID for a new user
  public int addUser(){
    maxID++;
    users.addElement(new User(maxID));
    return maxID;
  }

  //Performs the given command and returns the result.
  public String performCommand(int user, String cmd, int pos, String text) {
    //The user must be connected to this file
    if(getUser(user) == null)
      return "#ERR#";

    //Perform the command
    if(cmd.equals("download"))
      return download(text);
    else if(cmd.equals("upload"))
      return upload(user);
    else if(cmd.equals("move"))
      return move(user, pos);
    else if(cmd.equals("mark"))
      return mark(user, pos);
    else if(cmd.equals("select"))
      return select(user, pos);
    else
      return "#ERR#";
  }
  //Download: overwrite old file with given text
  public String download(String text){
    file = text;
    clearSelections();
    return "#OK#";
  }

  //Upload: send the text to the user followed by all the user selections
  public String upload(int user){
    if(getUser(user) != null)
      return file + "~?!?" + getAllSelections();
    else
      return "#ERR#";
  }

  //Move: just move the users' cursor position to the given position
  public String move(int user, int pos){
    User u = getUser(user);
    if(u == null || pos >=file.length())
      return "#ERR#";

    u.setPosition(pos);
    return "#OK#";
  }

  //Mark: Start a new selection at this location
  public String mark(int user, int pos){
    User u = getUser(user);
    if(u == null || pos >=file.length())
      return "#ERR#";

    u.setMarkedPos(pos);
    return "#OK#";
  }

  //Select: Finish a selection on this location
  public String select(int user, int pos){
    User u = getUser(user);
    if(u == null || !u.getMarkActive() || pos >=file.length())
      return "#ERR#";

    u.setSelectionEnd(pos);
    return "#OK#";
  }

  //Locates the user object for the user with ID 'user'
  //If no such user is connected to this file, return null
  private User getUser(int user){
    for(int i = 0; i<users.size(); i++){
      User u = (User)users.elementAt(i);
      if(u.getID() == user){
        return u;
      }
    }
    return null;
  }

  //Remove a user from the list of users connected to this file.
  //Return #OK# if removal occured, #ERR# if the user was not in the list
  //and #EMP# if the Connection can now be removed
  public String disConnect(int user){
    for(int i = 0; i<users.size(); i++){
      User u = (User)users.elementAt(i);
      if(u.getID() == user){
        users.removeElementAt(i);
        if(users.isEmpty())
          return "#EMP#";
        else
          return "#OK#";
      }
    }
    return "#ERR#";
  }

  //Returns a string representing all of the user's selections, each followed by '#'.
  private String getAllSelections(){
    String sl = "";
    for(int i = 0; i < users.size(); i++){
      User u = (User)users.elementAt(i);
      sl = sl.concat(u.getSelections());
      sl = sl.concat("#");
    }
    return sl;
  }

  //Clears all users' selections
  private void clearSelections(){
    for(int i = 0; i < users.size(); i++){
      User u = (User)users.elementAt(i);
      u.setSelections("" + u.getID());
    }
  }
}
