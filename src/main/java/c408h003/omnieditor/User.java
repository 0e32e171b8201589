package c408h003.omnieditor;

import java.util.Vector;

/**
 * User.java
 * Class created to act as information about a user.
 */
public class User{
	
	//System ID for the current user 
	private int id; 
	
	//List of files the current user is using
	private Vector files; 
	
	/**
	 * Creates a new user with no files
	 * @param userId
	 */
	public User(int userId){
		id = userId;
		files = new Vector();
	}
	/**
	 * Adds the filename to the list of files being worked on of this user
	 * @param name
	 */
	public void addFile(String name){
		UserFile uf = null;
		if(name != null){
			uf = new UserFile(name, 0);
		}
		files.add(uf);
	}
	/**
	 * Removes the file from the current list of files the user is using 
	 * @param name
	 */
	public void removeFile(String name){
		UserFile uf = null;
		if(name != null){
			String fName = name.trim();
			for(int i = 0; i < files.size(); i++){
				uf = (UserFile) files.get(i);
				if(fName.equals(uf.name)){
					files.remove(uf);
					i--;
				}
			}
		}
	}
	/**
	 * Returns the current ID of the user
	 * @return current id
	 */
	public int getId(){
		return id;
	}
	/**
	 * Returns the current list of files being used by the user
	 * @return list of files
	 */
	public String[] getFiles(){
		String[] fileNames = new String[files.size()];
		for(int i = 0; i < files.size(); i++){
			fileNames[i] = ((UserFile)files.get(i)).name;
		}
		return fileNames;
	}

	/**
	 * Returns the current version number of the file
	 * @param fileName 
	 * @return version number of tthe file
	 * will return -1 if file is not found for the user
	 */
	public int getVersionNumber(String fileName){
		int version = -1;
		UserFile uf = null;
		for(int i = 0; i < files.size(); i++){
			uf = (UserFile) files.get(i);
			if(fileName.equals(uf.name)){
				version = uf.version;
				break;
			}
		}
		return version;
	}
	
	/**
	 * Sets the version number of the user file being used
	 * @param fileName
	 * @param version
	 * @return version it was set to, -1 if not set, either the file was not found
	 */
	protected int setVersionNumber(String fileName, int version){
		int ret = -1;
		UserFile uf = null;
		for(int i = 0; i < files.size(); i++){
			uf = (UserFile) files.get(i);
			if(fileName.equals(uf.name)){
				uf.version = version;
				ret = version;
				break;
			}
		}
		return ret;
	}
	/**
	 * Returns whether the current file is being used by the user
	 * @param fileName
	 * @return true if the file is in the user's list of files
	 */
	public boolean isFileInUse(String fileName){
		boolean ret = false;
		String fName = fileName.trim();
		String[] files = getFiles();
		if(files != null){
			for(int i = 0; i < files.length; i++){
				if(fName.equals(files[i])){
					ret = true;
					break;
				}
			}
		}
		return ret;
	}
}
