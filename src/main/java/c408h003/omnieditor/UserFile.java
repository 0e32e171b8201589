package c408h003.omnieditor;

/**
 * UserFile.java
 * A file that a User works on, with the version of it that the user has seen.
 */
public class UserFile{
	
	String name;
	int version;
	
	public UserFile(String name, int version){
		this.name = name;
		this.version = version;
	}
}
