package ca.fenvalin.csc408.omnieditor;

import java.io.IOException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;

/**
 * Proxy for the web service. As each method is invoked, it dynamically
 * connects to the web service, executes the message, and disconnects.
 */
public class WebServiceClient implements IWebService {

	static final Object[] NO_PARAMETERS = new Object[0];

	String fEndPoint;
	String fNamespace;
		
	/**
	 * Creates the proxy.
	 * @param endPoint where to find server, e.g. "http://localhost:8080/axis/services/WebService".
	 * @param namespace e.g. "WebService"
	 */
	public WebServiceClient(String endPoint, String namespace) {
		fEndPoint = endPoint;
		fNamespace = namespace;
	}
	
	// see IWebService
	public void upload(String channel, String document) throws WebServiceException {
		invoke("upload", new Object[] {channel, document});
	}
	
	// see IWebService
	public String download(String channel) throws WebServiceException {
		return (String) invoke("download", new Object[] {channel});
	}

	// see IWebService
	public String substring(String channel, int startOffset, int endOffset) throws WebServiceException {
		return (String) invoke("substring", new Object[] {channel, new Integer(startOffset), new Integer(endOffset)});
	}

	// see IWebService
	public boolean find(String channel, String criteria, int startOffset) throws WebServiceException {
		Boolean result = (Boolean) invoke("find", new Object[] {channel, criteria, new Integer(startOffset)});
		return result.booleanValue();
	}

	// see IWebService
	public int getCursorLocation(String channel) throws WebServiceException {
		Integer result = (Integer) invoke("getCursorLocation", new Object[] {channel});
		return result.intValue();
	}

	// see IWebService
	public String[] list() throws WebServiceException {
		return (String[]) invoke("list", NO_PARAMETERS);
	}

	// see IWebService
	public void deleteChannel(String channel) throws WebServiceException {
		invoke("deleteChannel", new Object[] {channel});
	}

	// see IWebService
	public void deleteAll() throws WebServiceException {
		invoke("deleteAll", NO_PARAMETERS);
	}
	
	Object invoke(String operation, Object[] parameters) throws WebServiceException {
		Service service = new Service();
		try {
			Call call = (Call) service.createCall();
			call.setTargetEndpointAddress(new URL(fEndPoint));
			call.setOperationName(new QName(fNamespace, operation));
			return call.invoke(parameters);
		}
		catch(IOException e) {
			throw new WebServiceException(e);
		}
		catch (ServiceException e) {
			throw new WebServiceException(e);
		}
	}

}
