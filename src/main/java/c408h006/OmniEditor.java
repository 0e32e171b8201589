package c408h006;

//Implements the OmniEditor webservice
public class OmniEditor {

  private Connections cons;

  public OmniEditor(){
    cons = Connections.getConnections();
  }

  //Clients call makeConnection to connect to a file, and are returned an ID.
  public int makeConnection(String filename){
    return cons.makeConnection(filename);
  }

  public String disConnect(int user, String file){
    return cons.disConnect(user, file);
  }

  //Sends a command to the file associated with id.
  public String sendOmniCommand(int id, String file, String cmd, int pos, String data){
    return cons.sendCommand(id, file, cmd, pos, data);
  }
}
