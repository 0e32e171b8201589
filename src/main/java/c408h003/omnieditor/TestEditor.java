/*
 * Reads a local text file into one string, then drives a remote editing service through a single
 * Axis Call. The steps run in a fixed order: upload the text to a named channel, list, read a
 * substring, find, ask for the cursor location, download, delete the channel and list again. Each
 * result is printed. Before each invoke only the operation name changes, so the endpoint set once
 * applies to every step. Any exception, including a failed file read, ends the remaining steps.
 */
package c408h003.omnieditor;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;

public class TestEditor {	
	/**
	 * Builds the text line by line with the platform default charset. The finally block closes the
	 * reader, and with it the stream, even if a read throws.
	 */
	public static String getFileContent(String filename) throws Exception{
		FileInputStream stream = new FileInputStream(filename);
		BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
		String r = new String();
		String f = new String();
		try{
			// readLine strips line terminators and "\n" is appended after each line, so a file
			// holding "a\r\nb" yields "a\nb\n". An empty file yields "".
			while((r = reader.readLine()) != null){
				f += r + "\n";
			}
		}
		finally{
			reader.close();
		}
		return f;
	}
	
	public static void main(String [] args) {
    	try {
    		String endpoint = "http://editor-host.example:8080/axis/services/OmniEditor-c408h012";
        		
    		// step 1: create the call object
    		Service service = new Service();
    		Call call = (Call)service.createCall();
			call.setTargetEndpointAddress(new URL(endpoint));

			// step 3: call upload to upload the file
			call.setOperationName(new QName("OmniEditor-c408h012", "upload"));
			System.out.println(endpoint);
			System.out.println("****************Invoking first UPLOAD...");
    		String file = getFileContent("c:\\doc.txt");
			System.out.println(file);
			// The upload arguments are the channel name and the file text. The return value is not
			// read.
			call.invoke(new Object[] { "Channel003", file});
			
			// step 5: call list() to verify the files
			System.out.println("****************Invoking LIST...");
			call.setOperationName(new QName("OmniEditor-c408h012", "list"));
			call.invoke(new Object[0]);
			// The list result is read from the output parameters of the last invoke, not from its
			// return value. Each entry is printed, then the whole map.
			Map map = call.getOutputParams();
			Set set = map.entrySet();
			Iterator i = set.iterator();
			while (i.hasNext()){
				Map.Entry entry = (Map.Entry)i.next();
				System.out.println(entry.getKey() + " : " + entry.getValue());
			}
			System.out.println(map.toString());
			
			
			// step 6: call substring() to view a substring
			System.out.println("****************Invoking SUBSTRING");
			call.setOperationName(new QName("OmniEditor-c408h012", "substring"));
			// The integers are boxed from strings. The cast to String throws ClassCastException if
			// the service returns another type, and the outer catch then reports it.
			String ret = (String)call.invoke(new Object[] {"Channel003", new Integer("0"), new Integer("20")});
			System.out.println(ret);
			
			// step 6: call find
			System.out.println("****************Invoking FIND...");
			call.setOperationName(new QName("OmniEditor-c408h012", "find"));
			Boolean b = (Boolean)call.invoke(new Object[] {"Channel003", "Find1", new Integer("0")});
			System.out.println(b);
			
			// step 7: call getCursorLocation
			System.out.println("*****************Invoking GETCURSORLOCAITON");
			call.setOperationName(new QName("OmniEditor-c408h012", "getCursorLocation"));
			Integer r = (Integer)call.invoke(new Object[] { "Channel003" });
			System.out.println("Cursor is at: " + r);
			
			// step 8: download the file 
			System.out.println("*****************Invoking DOWNLOAD");
			call.setOperationName(new QName("OmniEditor-c408h012", "download"));
			ret = (String)call.invoke(new Object[] { "Channel003" });
			System.out.println(ret);

			// step 10: deleteChannel
			System.out.println("*****************Invoking DELETECHANNEL...check the list");
			call.setOperationName(new QName("OmniEditor-c408h012", "deleteChannel"));
			// Deleting the channel before the second list lets the printed values show whether the
			// channel is gone.
			call.invoke(new Object[] { "Channel003" });
			
			// step 11: list the files and users again
			call.setOperationName(new QName("OmniEditor-c408h012", "list"));
			call.invoke(new Object[0]);
			map = call.getOutputParams();
			System.out.println(map.toString());
			Collection c = map.values();
			Object[] obj = c.toArray();
			for(int i1=0; i1<obj.length; i1++){
				System.out.println(obj[i1]);
			}
			
        	} catch (Exception e) {
            // Only the exception's toString is printed, with no stack trace.
            System.err.println(e.toString());
        	}
   }
}
