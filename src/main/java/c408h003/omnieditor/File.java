package c408h003.omnieditor;

import java.util.Vector;

/**
 * File.java
 * A file kept by the OmniEditorBuffer: its content, how many users have it
 * open, and the actions done on it; the version number is the count of actions.
 */
public class File{
	
	private String name;
	private String content;
	private int users;
	private Vector actions = new Vector();
	
	public File(String name, String content){
		this.name = name;
		this.content = content;
	}
	
	public String getName(){
		return name;
	}
	
	public String getContent(){
		return content;
	}
	
	public void addUser(){
		users++;
	}
	
	/**
	 * @return the number of users left on the file
	 */
	public int removeUser(){
		return --users;
	}
	
	public int getVersionNumber(){
		return actions.size();
	}
	
	public void addAction(Action action){
		actions.add(action);
	}
	
	public Action getAction(int i){
		return (Action)actions.get(i);
	}
	
	/**
	 * Searches the content for target, forward from start onward or backward from start back
	 * @return the offset of the match, -1 if there is none
	 */
	public int find(int start, String target, boolean forward, boolean caseSensitive){
		String text = content;
		if(!caseSensitive){
			text = text.toLowerCase();
			target = target.toLowerCase();
		}
		if(forward){
			return text.indexOf(target, start);
		}
		return text.lastIndexOf(target, start);
	}
}
