package c408h003.omnieditor;

/**
 * OmniEditingService.java
 * The web service over one OmniEditorBuffer.
 */
public class OmniEditingService{
	
	private OmniEditorBuffer buffer = new OmniEditorBuffer();
	
	/**
	 * Registers a new user
	 * @return the user's id
	 */
	public int register(){
		return buffer.registerUser();
	}
	
	public void upload(int userId, String fileName, String content){
		buffer.addFile(userId, fileName, content);
	}
	
	/**
	 * @return the contents of the files, null for a file that is not loaded
	 */
	public String[] download(int userId, String[] fileNames){
		if(fileNames == null){
			return null;
		}
		return buffer.getFileContent(userId, fileNames);
	}
	
	/**
	 * Searches the file forward from its start, ignoring case
	 * @return the offset of the match, -1 if not found, -2 if the user's version is old
	 */
	public int find(int userId, String target, String fileName){
		return buffer.find(userId, 0, target, fileName, true, false);
	}
	
	/**
	 * @return the changes made to the file since the user last saw it
	 */
	public String[] update(int userId, String fileName){
		return buffer.getChanges(userId, fileName);
	}
	
	public void logout(int userId){
		buffer.removeUser(userId);
	}
	
	public String[] getFileNames(int userId){
		return buffer.getFileNames();
	}
}
