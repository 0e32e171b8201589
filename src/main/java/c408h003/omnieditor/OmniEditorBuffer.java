package c408h003.omnieditor;

import java.util.Vector;

public class OmniEditorBuffer{
	public static void main(String[] args){
		OmniEditorBuffer oeb = new OmniEditorBuffer();
		oeb.addFile(1, "fileName", "this is the content");
		oeb.addFile(1, "fileName2", "file content");
		
		String[] files = {"fileName", "fileName2"};
		String[] contents = oeb.getFileContent(1, files);
		System.out.println(contents[0]);
		System.out.println(contents[1]);
		
		oeb.addFile(11, "test", "hahahaha, xixixix");
		String[] sf = {"test"};
		System.out.println(oeb.getFileContent(11, sf)[0]);
		
		oeb.addFile(11, "test", "hahahaha, xixixix");
		String[] sf1 = {"test"};
		System.out.println(oeb.getFileContent(11, sf1)[0]);
		
		oeb.removeUser(1);
		String[] sf3 = {"fileName"};
		System.out.println(oeb.getFileContent(11, sf3)[0]);
	}
	
	private Vector userList = new Vector();
	private Vector fileList = new Vector();
	
public OmniEditorBuffer(){
	
	}
	
	public int registerUser(){	
		int userId = userList.size();
		User user = null;
		
		// check if the id is available, if not, assign the next available Id
		// the remove() call may produce discontinuities in the id's
		int lastId = 0;
		if(userList.size() != 0){
			user = (User)userList.get(userList.size() - 1); // get the last user
			lastId = user.getId();
			if(userId <= lastId){
				userId = lastId + 1;
			}
		}
		// userList doesn't contain userId, create a user
		user = new User(userId); // create the user
		userList.add(user);      // add the user to the userList
		
		return userId;
	}

	public void removeUser(int userId){
		User user = null;
		for(int i = 0; i < userList.size(); i++){
			User tmp = (User)userList.get(i);
			if(userId == tmp.getId()){
				user = tmp;
				userList.remove(i);
				break;
			}
		}
		
		if(user == null){
			// userId is not in userList, therefore there is no need to continue
			return;
		}
		String[] files = user.getFiles();
		String fileName = null;
		File f = null;
		for(int j = 0; j < fileList.size(); j++){
			f = (File)fileList.get(j);
			for(int i = 0; i < files.length; i++){
				fileName = files[i];
				if(fileName.equals(f.getName())){
					if(f.removeUser() == 0){
						removeFile(f);
						j--; // the next file has moved into this slot
						break;
					}
				}
			}
		}
	}
	
	public boolean isUserOnline(int userId){
		boolean ret = false;
		for(int i = 0; i < userList.size(); i++){
			User user = (User)userList.get(i);
			if(userId == user.getId()){
				ret = true;
				break;
			}
		}
		return ret;
	}
	
	public boolean isFileOnline(String filename){
		boolean ret = false;
		for(int i = 0; i < fileList.size(); i++){
			File file = (File)fileList.get(i);
			if(filename.equals(file.getName())){
				return true;
			}
		}
		return ret;
	}
	
	public void addFile(int userId, String filename, String content){
		String fName = filename.trim();				// trim blank space
		if(!isFileOnline(fName)){
			File f = new File(fName, content);	// create the requested file
			f.addUser();								// increase usage counter by 1
			fileList.add(f); 							// add file to the file list
			
			User usr = null;
			for(int i = 0; i < userList.size(); i++){
				usr = (User)userList.get(i);
				if(userId == usr.getId()){
					usr.addFile(fName);
					return;
				}
			}
		}
	}
	
	// get the contents of the requested files
	public String[] getFileContent(int userId, String[] fileNames){
		String[] ret = new String[fileNames.length];
		for(int i = 0; i < fileList.size(); i++){
			File file = (File)fileList.get(i);
			for(int j = 0; j < fileNames.length; j++){
				if(fileNames[j].equals(file.getName())){
					ret[j] = file.getContent();
					User user = null;
					for(int k = 0; k < userList.size(); k++){
						user = (User)userList.get(k);
						if(userId == user.getId()){
							// we should not add a file twice here
							if(!user.isFileInUse(fileNames[j])){
								user.addFile(fileNames[j]);
								user.setVersionNumber(fileNames[j], file.getVersionNumber());
								file.addUser();
							}
						}
					}
				}
			}
		}
		return ret;
	}
	
	public int find(int userId, int start, String target, String fileName, boolean forward, boolean caseSensitive){

		int offset = -1;
		
		User user = null;
		if(isUserOnline(userId)){
			user = getUser(userId);
		}else{
			return -1;
		}
		
		// try to find the requested file
		for(int i = 0; i < fileList.size(); i++){
			File file = (File)fileList.get(i);
			if(fileName.equals(file.getName())){
				// check the version number here
				if(user.getVersionNumber(fileName) != file.getVersionNumber()){
					return -2;
				}else{					
					try{
						Action tmp = new FindAction(userId, target, forward, caseSensitive);
						file.addAction(tmp);
						user.setVersionNumber(fileName, file.getVersionNumber());
						offset = file.find(start, target, forward, caseSensitive);
					}catch(Exception e){System.out.println(e);}
					return offset;
				}
			}
		}
		return offset;
	}
	
	public String[] getFileNames(){
		String[] ret = new String[fileList.size()];
		for(int i = 0; i < fileList.size(); i++){
			File f = (File)fileList.get(i);
			ret[i] = f.getName();
		}
		return ret;
	}
	
	public User getUser(int id){
		User usr = null;
		for(int i = 0; i < userList.size(); i++){
			usr = (User)userList.get(i);
			if(usr.getId() == id){
				return usr;
			}
		}
		return null;
	}

	// get the changes made to a single file
	public String[] getChanges(int userId, String fileName){
		String[] ret = null;
		
		User user = null;
		for(int i = 0; i < userList.size(); i++){
			User tmp = (User)userList.get(i);
			if(userId == tmp.getId()){
				user = tmp;
				break;
			}
		}
		
		File file = null;
		for(int i = 0; i < fileList.size(); i++){
			File f_tmp = (File)fileList.get(i);
			if(fileName.equals(f_tmp.getName())){
				file = f_tmp;
				break;
			}
		}
		
		if(user == null || file == null){
			return ret;
		}
		
		Action act = null;
		int version	 = user.getVersionNumber(fileName);
		int current  = file.getVersionNumber();
		int difference = current - version;
		int size = current;
		
		if(!user.isFileInUse(fileName)){
			return null;
		}else if(version == current){
			// return an array with size zero, indicating no change has been made
			return new String[0];
		}else if(version > current){ // this condition should never occur
			return null;
		}
		
		ret = new String[difference];
		for(int i = version; i < size; i++){
			act = file.getAction(i);
			ret[i - version] = act.toString();
		}
		
		user.setVersionNumber(fileName, current);
		return ret;
	}
	
	public void removeFile(File file){
		fileList.remove(file);
	}
	
	public void removeFileByName(String fileName){
		for(int i = 0; i < fileList.size(); i++){
			File f = (File)fileList.get(i);
			if(f.getName().equals(fileName)){
				fileList.remove(i);
			}
		}
	}
}
