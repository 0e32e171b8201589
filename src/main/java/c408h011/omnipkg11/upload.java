/*
 * Command-line client that calls the remote "upload" operation of an Axis SOAP service and prints
 * its boolean reply. Axis options such as the endpoint URL are parsed out of the arguments first,
 * and the remaining three positional arguments become the call's context string, integer cursor
 * position and client ID, in the order the parameters are declared. Any failure is printed as a
 * stack trace.
 */
package c408h011.omnipkg11;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.encoding.XMLType;
import org.apache.axis.utils.Options;

public class upload {

	public static void main(String[] args) {
		try {
			Options opts = new Options(args);

			args = opts.getRemainingArgs();
			if ( args == null || args.length<3 ) {
				System.err.println( "Usage: update <current_context> <cursor_pos> <client_UID>" );
				System.exit(1);
			}
            
            String current_context = args[0];

			Service 	service = new Service();
			Call 		call 	= (Call) service.createCall();
            
            System.out.println("step1\n");
			call.setTargetEndpointAddress( new URL(opts.getURL()) );
            
            System.out.println("step2\n");
			// Add methods
			call.setOperationName(new QName("Omnipkg11", "upload"));
            
            System.out.println("step3\n");

			call.addParameter( "current_context", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter( "cursorpos_x", XMLType.XSD_INT, ParameterMode.IN);
			call.addParameter( "client_UID", XMLType.XSD_STRING, ParameterMode.IN);
            
            System.out.println("step5\n");

			call.setReturnType( XMLType.XSD_BOOLEAN );
            
			System.out.println("step7\n");
            System.out.println(args[0]+" - "+args[1]+" - "+args[2]);

			// args[1] must parse as an integer; a non-numeric value throws NumberFormatException,
			// which the catch below prints before any request is sent.
			Boolean res = (Boolean) call.invoke( new Object[] 
									{ args[0], new Integer(args[1]), args[2] } );
            System.out.println("step8\n");
			System.out.println("upload return value :" + res.toString()); 

		} catch (Exception ex) {	
			ex.printStackTrace();
		}
	}

}
