/**
 * Returns a greeting that echoes the given string in quotes.
 */
public class HelloWorldService{
  public String HelloWorld(String sent){
    String data = "Hello World! You sent the string '" + sent + "'.";
    return(data);
  }
}
