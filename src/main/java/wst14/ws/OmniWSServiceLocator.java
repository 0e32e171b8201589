/*
 * Axis client service that builds Wst14SoapBindingStub proxies for the wst14 port. getwst14 with
 * no argument parses the fixed address and delegates to the URL form, which sets the stub's port
 * name from the WSDD service name. getPort serves generic JAX-RPC lookups by interface or by
 * qualified port name. A WSDD name set through the setter applies to every stub made afterwards.
 */
package wst14.ws;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Remote;
import java.util.HashSet;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Service;
import org.apache.axis.client.Stub;

public class OmniWSServiceLocator extends Service implements OmniWSService {

    // Use to get a proxy class for wst14
    private final String wst14_address = "http://localhost:8080/axis/services/wst14";

    public String getwst14Address() {
        return wst14_address;
    }

    // The WSDD service name defaults to the port name.
    private String wst14WSDDServiceName = "wst14";

    public String getwst14WSDDServiceName() {
        return wst14WSDDServiceName;
    }

    /**
     * Changes the port name given to stubs built after this call; stubs already returned keep
     * theirs.
     */
    public void setwst14WSDDServiceName(String name) {
        wst14WSDDServiceName = name;
    }

    public OmniWS getwst14() throws ServiceException {
       URL endpoint;
        try {
            endpoint = new URL(wst14_address);
        }
        catch (MalformedURLException e) {
            throw new ServiceException(e);
        }
        return getwst14(endpoint);
    }

    public OmniWS getwst14(URL portAddress) throws ServiceException {
    	try {
            // If building the stub throws AxisFault this returns null instead of throwing, so
            // callers must check for null.
            Wst14SoapBindingStub _stub = new Wst14SoapBindingStub(portAddress, this);
            _stub.setPortName(getwst14WSDDServiceName());
            return _stub;
        }
        catch (AxisFault e) {
            return null;
        }
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
        try {
            // Passes for OmniWS itself or any subtype of it. A null class throws inside the try,
            // and like any other failure there it is rethrown wrapped in ServiceException.
            if (OmniWS.class.isAssignableFrom(serviceEndpointInterface)) {
                Wst14SoapBindingStub _stub = new Wst14SoapBindingStub(new URL(wst14_address), this);
                _stub.setPortName(getwst14WSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            throw new ServiceException(t);
        }
        // Reached when the requested interface is not OmniWS or a subtype of it.
        throw new ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given port name, get the stub implementation; a null port name
     * falls back to lookup by interface.
     */
    public Remote getPort(QName portName, Class serviceEndpointInterface) throws ServiceException {
    	if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        // Only the local part is compared, so any namespace is accepted. "wst14" goes through
        // getwst14, with its null-on-AxisFault behaviour; any other name uses the interface lookup
        // and gets the given QName as its port name.
        if ("wst14".equals(inputPortName)) {
            return getwst14();
        }
        else  {
            Remote _stub = getPort(serviceEndpointInterface);
            ((Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public QName getServiceName() {
        // Namespace urn:wst14, local part OmniWSService.
        return new QName("urn:wst14", "OmniWSService");
    }

    private HashSet ports = null;

    public Iterator getPorts() {
        // Built once on first call; holds the single port QName "wst14", which has no namespace.
        if (ports == null) {
            ports = new HashSet();
            ports.add(new QName("wst14"));
        }
        return ports.iterator();
    }

}
