/*
 * Command-line SOAP client that sends one input string to the testfunction operation at the
 * endpoint from the Axis options, then prints whatever string comes back, with progress markers
 * between steps.
 */
package c408h011.omnipkg11;

import org.apache.axis.utils.Options;

	public class testfunction {

	    public static void main(String [] args) {
	        try {
				Options opts = new Options(args);
				args = opts.getRemainingArgs();

				int i = 0;
				// Options are stripped first, so at least one positional argument must remain;
				// otherwise the program prints usage and exits with status 1.
				if ((args == null) || (args.length < 1)) {
					System.err.println("Usage: update <input> ");
					System.exit(1); }
				String input = args[i++];

	            org.apache.axis.client.Service service = new org.apache.axis.client.Service();
	            org.apache.axis.client.Call call = (org.apache.axis.client.Call) service.createCall();

	            System.out.println("step1\n");
	            call.setTargetEndpointAddress ( new java.net.URL(opts.getURL()) );
	            System.out.println("step2\n");
	            call.setOperationName( new javax.xml.namespace.QName("Omnipkg11", "testfunction") );
	            System.out.println("step3\n");
	            call.addParameter( "input",
	                    org.apache.axis.encoding.XMLType.XSD_STRING,
	                    javax.xml.rpc.ParameterMode.IN );
	            System.out.println("step5\n");
	            call.setReturnType( org.apache.axis.encoding.XMLType.XSD_STRING );
	            System.out.println("step7\n");
	            // args[0] holds the same value as input; invoke returns an Object cast to String,
	            // and the string concatenation below prints a null reply as "null".
	            String res = (String)call.invoke( new Object[] { args[0] } );
	            System.out.println("step8\n");

	            System.out.println("testfunction return value :" + res);
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    }

	}
