/*
 * Builds Axis client proxies for the OmniEditor08 port. getOmniEditor08() parses the fixed address
 * field into a URL and delegates to the URL overload. That overload creates an
 * OmniEditor08SoapBindingStub bound to this service and stamps it with the current WSDD service
 * name. Both getPort variants also yield that stub type. The WSDD name is mutable state read at
 * each stub creation, so it must be set before a proxy is requested.
 */
package c408h008.server.service;

public class OmniEditorServiceServiceLocator extends org.apache.axis.client.Service implements c408h008.server.service.OmniEditorServiceService {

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
     * Affects only stubs created afterwards, because each stub was given the name string at the
     * moment it was built.
     */
    public void setOmniEditor08WSDDServiceName(java.lang.String name) {
        OmniEditor08WSDDServiceName = name;
    }

    public c408h008.server.service.OmniEditorService getOmniEditor08() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(OmniEditor08_address);
        }
        catch (java.net.MalformedURLException e) {
            // Wraps a malformed address so that callers only have to handle ServiceException.
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getOmniEditor08(endpoint);
    }

    public c408h008.server.service.OmniEditorService getOmniEditor08(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            c408h008.server.service.OmniEditor08SoapBindingStub _stub = new c408h008.server.service.OmniEditor08SoapBindingStub(portAddress, this);
            _stub.setPortName(getOmniEditor08WSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            // An AxisFault while building the stub yields null instead of an exception, so callers
            // of either getOmniEditor08 overload must check for null.
            return null;
        }
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface, then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // Passes for OmniEditorService or any subtype of it; a null argument throws
            // NullPointerException here, and the catch below wraps it.
            if (c408h008.server.service.OmniEditorService.class.isAssignableFrom(serviceEndpointInterface)) {
                c408h008.server.service.OmniEditor08SoapBindingStub _stub = new c408h008.server.service.OmniEditor08SoapBindingStub(new java.net.URL(OmniEditor08_address), this);
                _stub.setPortName(getOmniEditor08WSDDServiceName());
                return _stub;
            }
        }
        catch (java.lang.Throwable t) {
            // Any failure, such as a bad URL or an Axis fault, becomes a ServiceException that
            // keeps the cause.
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
        
        // Without a port name, selection falls back to matching by interface alone.
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        java.lang.String inputPortName = portName.getLocalPart();
        // Only the local part is compared, so the namespace of portName is ignored, and this path
        // can return null on an AxisFault.
        if ("OmniEditor08".equals(inputPortName)) {
            return getOmniEditor08();
        }
        else  {
            // Any other name still gets an OmniEditor08 stub, relabelled with the given QName; the
            // cast holds because getPort(Class) only returns OmniEditor08SoapBindingStub
            // instances.
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("urn:service.server.c408h008", "OmniEditorServiceService");
    }

    /**
     * Built on the first getPorts call and reused afterwards, holding one QName that has no
     * namespace, unlike the one getServiceName returns.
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
