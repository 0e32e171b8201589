package c408h006;

//This class represents a single user connected to a file
public class User {
  private int id;
  private int position; //current user cursor position
  private int markedPos;
  private int selectionEnd;
  private boolean markActive;
  private String selections;

  public User(int id){
    this.id = id;
    position = -1;
    markedPos = -1;
    selectionEnd = -1;
    markActive = false;
    selections = "" + id;
  }

  public void setPosition(int p){
    position = p;
  }

  //Mark sets the 'start' of a selection.  Calling mark ends any previous selection made.
  public void setMarkedPos(int p){
    markedPos = p;
    selectionEnd = -1;
    markActive = true;
  }

  public void setSelectionEnd(int s){
    selectionEnd = s;
    markActive = false;
    selections = selections.concat("|" + getMarkedPos() + "|" + getSelectionEnd());
  }

  public int getID(){
    return id;
  }

  public int getPosition(){
    return position;
  }

  public int getMarkedPos(){
    return markedPos;
  }

  public int getSelectionEnd(){
    return selectionEnd;
  }

  public boolean getMarkActive(){
    return markActive;
  }

  public String getSelections(){
    return selections;
  }

  public void setSelections(String s){
    selections = s;
  }
}
