/*
 * Keeps an in-memory list of sessions, each a UID with a Buffer holding text and a cursor column.
 * upload adds a session or overwrites an existing session's buffer, and find moves a session's
 * cursor to the first match of a target. The two download methods read back either every UID or
 * one session's cursor and text. All methods share session_queue and scan it linearly, comparing
 * UIDs with equals.
 */
package c408h011.omnipkg11;

import java.util.ArrayList;
import java.util.List;

public class omnicontroller {
	/**
	 * Raw list of Session objects in insertion order; upload appends only when no existing session
	 * has the given UID.
	 */
	public List session_queue=new ArrayList();

	  public boolean upload(String current_context, int cursorpos_x, String UID){
	    	
	    	if((current_context==null)||(current_context.equals("")))
	    		return false;//null string
	    	// The cursor may range from 0 to the text length inclusive, so for "abc" the values 0
	    	// through 3 are accepted and 4 is rejected.
	    	if((cursorpos_x<0)||(current_context.length()<cursorpos_x))
	    		return false; //cursor Position mark invalid
	    	if(UID==null)
	    		return false; //no UID
	    	
	    	
	    	
	    	boolean upload_ok=false;
	    	
	    	boolean session_exist=false;
	    	String UID_temp;
	    	
	    	Session curr_session;
	    	
	    	
	    	if(session_queue.size()>0)
	    	{
	    	// The loop does not stop at a match, so every session with this UID gets the new text
	    	// and cursor.
	    	for(int session_counter=0;session_counter<session_queue.size();session_counter++)
	    	{
	    		UID_temp=((Session)session_queue.get(session_counter)).getUID();
	    		if(UID.equals(UID_temp))
	    		{
	    			//session exists
	    			session_exist=true;
	    			((Session)session_queue.get(session_counter)).cur_buffer.setcurrent_context(current_context);
	    			((Session)session_queue.get(session_counter)).cur_buffer.setcursorpos_x(cursorpos_x);
	    			upload_ok=true;
	    		}
	    		
	    	}
	    	}
	    	
	    	if(!session_exist) //need to add newly
	    	{
	    		curr_session= new Session();
	    		curr_session.setUID(UID);
	    		curr_session.cur_buffer.setcurrent_context(current_context);
	    		curr_session.cur_buffer.setcursorpos_x(cursorpos_x);
	    		session_queue.add(curr_session);
	    		upload_ok=true;
	    	}
	    	
	    	return upload_ok;
	    }

	    public List download(){
	    	List uid_list=new ArrayList(); //empty list of string
	    	Session session;
	    	int i=0;
	    	while(i<session_queue.size())
	    	{
	    	 session=(Session)session_queue.get(i);
	    	 uid_list.add(session.getUID());
	    	 i++;
	    	}
	    	return uid_list;
	    }

	    public java.lang.String download(java.lang.String UID){
	    	
	    	if((UID==null)||(UID.equals("")))
	    		return "";//null string
	
	    	String download_content="";
	    	String current_context="";
	    	// -1 means no match; upload rejects negative cursors and find stores only indexes of
	    	// at least 0, so a stored cursor is never -1.
	    	int cursorpos_x=-1;
	    	
	    	Session session_wanted=null;
	    	for(int icounter=0;icounter<session_queue.size();icounter++)
	    	{
	    		session_wanted=(Session)session_queue.get(icounter);
	    		if(session_wanted.getUID().equals(UID))
	    		{
	    			current_context=session_wanted.cur_buffer.getcurrent_context();
	    			cursorpos_x=session_wanted.cur_buffer.getcursorpos_x();
	    		}
	    	}
	    	
	    	if(cursorpos_x!=-1)
	    	{
	    		// The result is the cursor, a newline, then the text: cursor 3 with text "hello"
	    		// gives "3\nhello", while an unknown UID leaves the empty string.
	    		download_content=cursorpos_x+"\n"+current_context;
	    	}
	    	
	    	
	    	return download_content;
	    }

	    public boolean find(String UID, String Target){
	    	if((UID==null)||(UID.equals("")))
	    		return false;//null string
	    	
	    	if(Target==null)
	    			return false;//null string
	    	
	    	boolean find_ok=false;
	    	
	    	Session session_wanted=null;
	    	String buffer;
	    	int index;
	    	
	    	for(int icounter=0;icounter<session_queue.size();icounter++)
	    	{
	    		session_wanted=(Session)session_queue.get(icounter);
	    		if(session_wanted.getUID().equals(UID))
	    		{
	    			buffer=session_wanted.cur_buffer.getcurrent_context();
	    			// Only the first occurrence counts: in "hello world", the target "world" gives
	    			// index 6, which becomes the cursor, and an empty target matches at 0.
	    			index=buffer.indexOf(Target);
	    			
	    			if(index!=-1)
	    			{
	    				session_wanted.cur_buffer.setcursorpos_x(index);
	    				find_ok=true;
	    			}
	    		}
	    	}
	    	return find_ok;
	    }
	
	 public String testfunction(String input)
	 {
	 	String output="testfunction input is "+input;
	 	return output;
	 }
}
