/*
 * Builds client proxies for OmniEditorService on top of the Axis client Service. Every path
 * creates an OmniEditor08SoapBindingStub bound to a URL and tags it with the current WSDD service
 * name as its port name. Because that name is read when each stub is built,
 * setOmniEditor08WSDDServiceName affects only stubs made after it is called. The typed getters,
 * the generic getPort lookups and getPorts all describe the single port OmniEditor08.
 */
package oe.server.service;

public class OmniEditorServiceServiceLocator extends org.apache.axis.client.Service implements oe.server.service.OmniEditorServiceService {

    public OmniEditorServiceServiceLocator() {
    }

    // Use to get a proxy class for OmniEditor08
    private final java.lang.String OmniEditor08_address = "http://editor-host.example:8081/axis/services/OmniEditor08";

    public java.lang.String getOmniEditor08Address() {
        return OmniEditor08_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String OmniEditor08WSDDServiceName = "OmniEditor08";

    public java.lang.String getOmniEditor08WSDDServiceName() {
        return OmniEditor08WSDDServiceName;
    }

    /**
     * Accepts any value, including null, and stores it without a check; stubs already returned
     * keep the name they were given.
     */
    public void setOmniEditor08WSDDServiceName(java.lang.String name) {
        OmniEditor08WSDDServiceName = name;
    }

    /**
     * Parses the fixed address on each call and wraps a MalformedURLException in a
     * ServiceException before delegating to the URL overload.
     */
    public oe.server.service.OmniEditorService getOmniEditor08() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(OmniEditor08_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getOmniEditor08(endpoint);
    }

    /**
     * Returns null instead of throwing when the stub constructor raises AxisFault, so callers of
     * this method and of getOmniEditor08() must check the result.
     */
    public oe.server.service.OmniEditorService getOmniEditor08(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            oe.server.service.OmniEditor08SoapBindingStub _stub = new oe.server.service.OmniEditor08SoapBindingStub(portAddress, this);
            _stub.setPortName(getOmniEditor08WSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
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
            // Matches OmniEditorService itself or any interface extending it; any Throwable raised
            // while building the URL or the stub is rethrown as a ServiceException.
            if (oe.server.service.OmniEditorService.class.isAssignableFrom(serviceEndpointInterface)) {
                oe.server.service.OmniEditor08SoapBindingStub _stub = new oe.server.service.OmniEditor08SoapBindingStub(new java.net.URL(OmniEditor08_address), this);
                _stub.setPortName(getOmniEditor08WSDDServiceName());
                return _stub;
            }
        }
        catch (java.lang.Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        java.lang.String inputPortName = portName.getLocalPart();
        // Only the local part is compared, so a QName in any namespace with local part
        // OmniEditor08 takes the typed path, which may return null.
        if ("OmniEditor08".equals(inputPortName)) {
            return getOmniEditor08();
        }
        else  {
            // Any other port name still yields the OmniEditor08 stub, found by interface and then
            // relabelled with the caller's full QName.
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("urn:service.server.oe", "OmniEditorServiceService");
    }

    /**
     * Filled on the first getPorts call and reused afterwards.
     */
    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("OmniEditor08"));
        }
        return ports.iterator();
    }

}
