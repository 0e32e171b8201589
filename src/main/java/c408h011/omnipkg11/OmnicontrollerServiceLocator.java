/*
 * Builds client stubs for the Omnicontroller port from a fixed endpoint address or a
 * caller-supplied URL, and stamps each stub with the current WSDD service name as its port name.
 * Lookups by interface or by port QName all lead to the same stub construction. Address parsing
 * and stub-building failures surface as ServiceException, except in getOmnipkg11(URL), which
 * returns null.
 */
package c408h011.omnipkg11;

public class OmnicontrollerServiceLocator extends org.apache.axis.client.Service implements c408h011.omnipkg11.OmnicontrollerService {

    public OmnicontrollerServiceLocator() {
    }

    // Use to get a proxy class for Omnipkg11
    private final java.lang.String Omnipkg11_address = "http://omni-server.example:8081/axis/services/AdminService/Omnipkg11";

    public java.lang.String getOmnipkg11Address() {
        return Omnipkg11_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String Omnipkg11WSDDServiceName = "Omnipkg11";

    public java.lang.String getOmnipkg11WSDDServiceName() {
        return Omnipkg11WSDDServiceName;
    }

    public void setOmnipkg11WSDDServiceName(java.lang.String name) {
        Omnipkg11WSDDServiceName = name;
    }

    public c408h011.omnipkg11.Omnicontroller getOmnipkg11() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            // The stored address is parsed again on every call, and a parse failure is rethrown
            // wrapped in ServiceException.
            endpoint = new java.net.URL(Omnipkg11_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getOmnipkg11(endpoint);
    }

    public c408h011.omnipkg11.Omnicontroller getOmnipkg11(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            Omnipkg11SoapBindingStub _stub = new Omnipkg11SoapBindingStub(portAddress, this);
            _stub.setPortName(getOmnipkg11WSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            // An AxisFault while building the stub yields null, so callers of this overload must
            // check the result for null rather than rely on an exception.
            return null;
        }
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // Matches Omnicontroller itself or any subinterface of it; a null class makes
            // isAssignableFrom throw, and the catch below wraps that.
            if (c408h011.omnipkg11.Omnicontroller.class.isAssignableFrom(serviceEndpointInterface)) {
                Omnipkg11SoapBindingStub _stub = new Omnipkg11SoapBindingStub(new java.net.URL(Omnipkg11_address), this);
                _stub.setPortName(getOmnipkg11WSDDServiceName());
                return _stub;
            }
    }
        catch (java.lang.Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given port name, get the stub implementation;
     * a null port name falls back to lookup by interface.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        java.lang.String inputPortName = portName.getLocalPart();
        // A port named Omnipkg11 ignores the interface argument and uses the default address.
        if ("Omnipkg11".equals(inputPortName)) {
            return getOmnipkg11();
        }
        else  {
            // Any other port name is resolved by interface, and the resulting stub is renamed to
            // the requested QName.
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("test:Omnicontroller", "omnicontrollerService");
    }

    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        // Built on the first call and reused afterwards; it holds exactly one port name.
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("Omnipkg11"));
        }
        return ports.iterator();
    }

}
