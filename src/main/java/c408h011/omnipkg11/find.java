/*
 * Command-line SOAP client that sends a UID and a search target to the find operation, then prints
 * the boolean reply, with progress markers between setup steps.
 */
package c408h011.omnipkg11;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.encoding.XMLType;
import org.apache.axis.utils.Options;

public class find {
	public static void main(String [] args) {
		try {
			Options opts = new Options(args);
			args = opts.getRemainingArgs();
	
			int i = 0;
			// Both positional arguments are required; with fewer than two, the program prints
			// usage and exits with status 1.
			if ((args == null) || (args.length < 2)) {
				System.err.println("Usage: find <uid> <target> ");
				System.exit(1); }
			String uid = args[i++];

			Service service = new Service();
			Call call = (Call) service.createCall();

			System.out.println("step1\n");
			call.setTargetEndpointAddress(new java.net.URL(opts.getURL()));

			System.out.println("step2\n");
			call.setOperationName(new QName("Omnipkg11", "find"));
			System.out.println("step3\n");
			
			call.addParameter("uid", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("target", XMLType.XSD_STRING, ParameterMode.IN);
			System.out.println("step5\n");
			
			// The reply is declared as xsd:boolean, so invoke returns a Boolean, which is cast
			// below.
			call.setReturnType(XMLType.XSD_BOOLEAN);
			System.out.println("step7\n");
			
			Boolean res = (Boolean)(call.invoke(new Object[] { args[0],args[1] }));
			System.out.println("step8\n");

			System.out.println("find return value :" + res.toString());
		} catch (Exception e) {
			e.printStackTrace();
			}
		}
}
