/*
 * Takes the service endpoint from Axis command-line options and uploads ten small files for user 1
 * through one Call with explicitly declared parameter and return types. It then asks for all ten
 * by name in a single download request on a second Call to the same endpoint and prints each
 * returned element. An exception at any step stops the run and prints only its toString.
 */
package c408h003.omnieditor;

import org.apache.axis.utils.Options;

/**
 * Test the edge case for upload function and download function
 */

public class TestMultiUpload_download{
    public static void main(String [] args){
        try {
            org.apache.axis.client.Call call;
            org.apache.axis.client.Service service;
            // Options parses args. getURL supplies the endpoint, and getRemainingArgs keeps what
            // the option parser did not consume.
            Options options = new Options(args);
            String endpointURL = options.getURL();
            args = options.getRemainingArgs();

            service = new org.apache.axis.client.Service();
            call = (org.apache.axis.client.Call) service.createCall();

			call.setTargetEndpointAddress( new java.net.URL(endpointURL) );
			System.out.println(endpointURL);

   
			 call.setOperationName(new javax.xml.namespace.QName("OmniEditingService", "upload"));
        	 // These declarations stay on this Call for every later invoke, so each argument array
        	 // must follow the same order: an int user id, a file name, then the content. The
        	 // return is declared void.
        	 call.addParameter("arg1",org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN );
        	 call.addParameter("arg2",org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN );
        	 call.addParameter("arg3",org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN );
        	 call.setReturnType( org.apache.axis.encoding.XMLType.AXIS_VOID );
        	
        	
        	 call.invoke( new Object[] { new java.lang.Integer("1"), "testFile1", "this is content1" });         	 
        	 call.invoke( new Object[] { new java.lang.Integer("1"), "testFile2", "this is content2" });
              	 
			 call.invoke( new Object[] { new java.lang.Integer("1"), "testFile3", "this is content3" });
			 call.invoke( new Object[] { new java.lang.Integer("1"), "testFile4", "this is content4" });
			 call.invoke( new Object[] { new java.lang.Integer("1"), "testFile5", "this is content5" });
			 call.invoke( new Object[] { new java.lang.Integer("1"), "testFile6", "this is content6" });
			 call.invoke( new Object[] { new java.lang.Integer("1"), "testFile7", "this is content7" });
			 call.invoke( new Object[] { new java.lang.Integer("1"), "testFile8", "this is content8" });
			 call.invoke( new Object[] { new java.lang.Integer("1"), "testFile9", "this is content9" });
			 call.invoke( new Object[] { new java.lang.Integer("1"), "testFile10", "this is content10" });
			 
			 System.out.println("finished uploading 10 files");
			 
			 org.apache.axis.client.Service service1;
			org.apache.axis.client.Call call1;
        	service1 = new org.apache.axis.client.Service();
        	// A separate Call is created for download so that the upload parameter declarations
        	// and void return type do not apply to it.
        	call1 = (org.apache.axis.client.Call) service1.createCall();
			call1.setTargetEndpointAddress( new java.net.URL(endpointURL) );

			call1.setOperationName( new javax.xml.namespace.QName("OmniEditingService", "download") );
        	// The request passes a user id and an array of names. The result is cast to String[],
        	// and a different return type ends in the outer catch.
        	String[] files    = (String[]) call1.invoke( new Object[] { new java.lang.Integer("1"),  new String[] {"testFile1", "testFile2", "testFile3", "testFile4", "testFile5", "testFile6", "testFile7", "testFile8", "testFile9", "testFile10"} });

			 for(int i=0; i< files.length;i++){
			 	System.out.println( files[i]);
			 }

			
        } catch (Exception e) {
            System.err.println(e.toString());
        }
   }
}
