/*
 * Records the parameters of one find and writes them out as a pipe-separated string.
 */
package c408h003.omnieditor;

/**
 * FindAction.java
 * The Action that a find records.
 */
public class FindAction extends Action{
	
	private int userId;
	private String target;
	private boolean forward;
	private boolean caseSensitive;
	
	public FindAction(int userId, String target, boolean forward, boolean caseSensitive){
		this.userId = userId;
		this.target = target;
		this.forward = forward;
		this.caseSensitive = caseSensitive;
	}
	
	/**
	 * For example, user 3 searching forward for foo, ignoring case, gives 3|foo|true|false.
	 */
	public String toString(){
		return userId + "|" + target + "|" + forward + "|" + caseSensitive;
	}
}
