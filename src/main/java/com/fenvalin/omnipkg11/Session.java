/*
 * Pairs a UID with a Buffer created with each Session; the UID stays null until setUID.
 */
package com.fenvalin.omnipkg11;

public class Session {

 String UID;  //unique user id
 Buffer cur_buffer = new Buffer();
 

		/*constructor*/
		public Session()
		{

			
		}
			
           public void setUID(String client_uid)
			{

			 
				UID = client_uid;
			
			}

           
		   public String getUID()
			{

			 
				return UID;
			
			}

			
	

}
