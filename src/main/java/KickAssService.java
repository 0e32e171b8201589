/**
 * Returns a fixed message string and takes no input.
 */
public class KickAssService{
  public String giveItToMeBaby(){

    String yo = "Make em say uhhhhhhhh!";  
    return(yo);
  }
}
