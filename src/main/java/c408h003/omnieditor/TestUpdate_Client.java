/*
 * Exercises a remote SOAP editing service through Apache Axis in a fixed sequence. It registers a
 * user and parses the returned id, then calls find with that id. It registers again for a new id,
 * downloads one file's content with it, and calls update twice, printing each result. Every step
 * builds a fresh Service and Call, naming the operation under the service's namespace. Any
 * exception ends the run at that step, so later calls are skipped.
 */
package c408h003.omnieditor;

public class TestUpdate_Client{
    public static void main( String[] args ) {
        try {

	    String endpointURL = "http://omnieditor-server.example:8081/axis/services/OmniEditingService";
	    
	    // call the register method in order to get user id
	    System.out.println(endpointURL);
	    // A fresh Call per operation keeps the parameters and return type declared for find from
	    // being carried into the next request.
	    org.apache.axis.client.Service service = new org.apache.axis.client.Service();
	    org.apache.axis.client.Call call = (org.apache.axis.client.Call) service.createCall();
	    call.setTargetEndpointAddress( new java.net.URL(endpointURL) );
	    call.setOperationName( new javax.xml.namespace.QName("OmniEditingService", "register") );
	    
	    // register takes no arguments. The reply's text is parsed as an int, so a non-numeric
	    // reply throws and lands in the catch.
	    Object userIdInt = call.invoke( new Object[] { } ); // get user Id
	    int id = Integer.parseInt(userIdInt.toString());
	    System.out.println("userIdInt:" + userIdInt.toString());
	    
	    // call find() with the new user id
	    service = new org.apache.axis.client.Service();
	    call = (org.apache.axis.client.Call) service.createCall();
	    call.setTargetEndpointAddress( new java.net.URL(endpointURL) );
	    call.setOperationName( new javax.xml.namespace.QName("OmniEditingService", "find") );
	    // find is declared as an int followed by two strings. The Object array passed to invoke
	    // must match that order and count.
	    call.addParameter( "arg1", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN );
	    call.addParameter( "arg2", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
	    call.addParameter( "arg3", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
	    // Declaring an XSD int return lets the reply arrive as a number, whose text is then parsed
	    // into position.
	    call.setReturnType( org.apache.axis.encoding.XMLType.XSD_INT );

	    // The id is boxed because invoke takes an Object array.
	    Object positionObj = call.invoke( new Object[] { new Integer(id),"tent", "testFile1" } );
	    int position = Integer.parseInt(positionObj.toString());
	    System.out.println(position);
	    

	    //--------------------------------------------------------------------------------
	    // call the register method in order to get user id
	    service = new org.apache.axis.client.Service();
	    call = (org.apache.axis.client.Call) service.createCall();
	    call.setTargetEndpointAddress( new java.net.URL(endpointURL) );
	    call.setOperationName( new javax.xml.namespace.QName("OmniEditingService", "register") );
	    // This second id replaces the first for download and update; the first id is not used
	    // again.
	    userIdInt = call.invoke( new Object[] { } ); // get user Id
	    id = Integer.parseInt(userIdInt.toString());
	    System.out.println(id);

	    //-------------------------------------------------------------------------------
	    // call download to get the content of the sample file
	    service = new org.apache.axis.client.Service();
	    call = (org.apache.axis.client.Call) service.createCall();
	    call.setTargetEndpointAddress( new java.net.URL(endpointURL) );
	    call.setOperationName( new javax.xml.namespace.QName("OmniEditingService", "download") );
	    // The file names go as a String array and the reply is cast to String[]. An empty reply
	    // would make reading files[0] throw.
	    String[] files = (String[]) call.invoke( new Object[] { new Integer(id), new String[] {"testFile1"}} );
	    System.out.println(files[0]);


	    //-------------------------------------------------------------------------------
	    // call update to get the changes made to the file
	    service = new org.apache.axis.client.Service();
	    call = (org.apache.axis.client.Call) service.createCall();
	    call.setTargetEndpointAddress( new java.net.URL(endpointURL) );
	    call.setOperationName( new javax.xml.namespace.QName("OmniEditingService", "update") );
	    String[] changes = (String[]) call.invoke( new Object[] { new Integer(id), "testFile1"} );
	    System.out.println(java.util.Arrays.toString(changes));

	    // The same Call is invoked again unchanged, for the same user and file, to show what a
	    // repeated request returns.
	    changes = (String[]) call.invoke( new Object[] { new Integer(id), "testFile1"} );
	    System.out.println(changes.length);

	} catch (Exception e) {
	    // Only the exception's text is printed, with no stack trace, and main then returns
	    // normally.
	    System.err.println(e.toString());
        }
    }
}
