package com.fenvalin.omnipkg11;

import java.util.ArrayList;
import java.util.List;

public class Omnicontroller {
 /*Invariant: session queue always refer to the same container */
 public List session_queue = new ArrayList();

	public Omnicontroller()
		{
			
		}

   public static void main(String[] args)  {
      
      Omnicontroller con = new Omnicontroller();
     
     try {
        con.upload("this is a first buffer in a100\n in two lines. ",1,"a100"); 
 		con.upload("this is a first buffer in a100\n in two lines. ",3,"a101"); 
        con.upload("this is a second buffer in a100\n in two lines. ",2,"a100"); 
        con.upload("this is a first buffer in a100\n in two lines. ",0,"a1002"); 
                        
        System.out.println(con.download("a100"));
        System.out.println(con.download("a100"));        
        System.out.println(con.download("a101"));
        con.find("a101","buffer");
        System.out.println(con.download("a101")); 
        System.out.println(con.download("a101"));

        con.find("a101","laa");
        System.out.println(con.download("a101")); 
        
     } catch (NullPointerException e) {
       System.out.println("Omni project found local erro:" + e);
     }

   
   }
	/*Stores the given context and cursor position in the buffer of the session
	with the given UID, creating the session if it does not exist yet*/
	public boolean upload(String current_context, int cursorpos_x, String client_UID)
	{
		
		boolean upload_ok = false; //never changed, always returned as false
		boolean session_exist = false;
				
		    //Invariant: session queue always refer to the same container

		 	int session_counter;
			String UID;

			if (session_queue != null)
			{		//for each session which client_UID matches th UID , update it's buffer
				for( session_counter = 0;session_counter<session_queue.size(); session_counter++ )
				{
					
					UID = ((Session) (session_queue.get(session_counter))).getUID();
				    
				    
					if(client_UID.equals(UID))
					{ 
						
						session_exist = true;                                            
						((Session) (session_queue.get(session_counter))).cur_buffer.setcurrent_context(current_context);
						((Session) (session_queue.get(session_counter))).cur_buffer.setcursorpos_x(cursorpos_x);
						
					}

				}  

			}
			
			if (!session_exist)
			{
			   Session curr_session = new Session();
			   //adding the info
			   curr_session.setUID(client_UID);
		  	   curr_session.cur_buffer.setcurrent_context(current_context);
			   curr_session.cur_buffer.setcursorpos_x(cursorpos_x);
			   
			   session_queue.add(curr_session);
			   	
			}
	
			return upload_ok;
		}
				
 		/* Returns the UIDs of all sessions in the queue*/
 		public List download()
 		{
			List uid_list = new ArrayList();
			for (int i=0; i<session_queue.size();i++)
			{
	 		Session s = (Session) session_queue.get(i);
				uid_list.add (s.getUID());
			}

		  return uid_list;
		}
		
		/*receive the uid and return the cursor position and context from the local session*/
		public String download( String uid )
		{
			String	download_content = "";
			String	current_context = "";
			int		cursorpos_x = 0;
			int		icounter;
			Session	session_wanted;
			//get the context

			for (icounter= 0; icounter<session_queue.size();icounter++)
			{

			  session_wanted = (Session) session_queue.get(icounter);

			  if (session_wanted.getUID().equals (uid))
			  {
				  current_context = session_wanted.cur_buffer.getcurrent_context();
				  cursorpos_x = session_wanted.cur_buffer.getcursorpos_x();

			  }
			}
			download_content = String.valueOf(cursorpos_x) + "\n" + current_context;
		
       return download_content;		

	}	
			
		
			/*Manupulate with text : Find*/
			public boolean find (String uid, String target)
			{
				boolean find_ok = false;
				int index;
				int		icounter;
				Session	session_wanted;
			//get the context

			for (icounter= 0; icounter<session_queue.size();icounter++)
			{

			  session_wanted = (Session) session_queue.get(icounter);

			  if (session_wanted.getUID().equals (uid))
			  {
			      index = (session_wanted.cur_buffer.getcurrent_context()).indexOf(target);

			      if (index != -1)
				  {
					  
					session_wanted.cur_buffer.setcursorpos_x(index);
					find_ok = true;
					  
				  }
			      
			  }
			  
			  
			}
			
			

				return find_ok;

			}
			

}
