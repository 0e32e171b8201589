package c408h006.oeservice;

/**
 * Service OmniEditorService
 */
public class OmniEditorServiceLocator extends org.apache.axis.client.Service implements c408h006.oeservice.OmniEditorService {

    public OmniEditorServiceLocator() {
    }


    // Use to get a proxy class for OmniEditor006

//You have to change these for your server and number
    private final java.lang.String OmniEditor006_address = "http://omnieditor.example:8081/axis/services/OmniEditor006";

    public java.lang.String getOmniEditor006Address() {
        return OmniEditor006_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String OmniEditor006WSDDServiceName = "OmniEditor006";

    public java.lang.String getOmniEditor006WSDDServiceName() {
        return OmniEditor006WSDDServiceName;
    }

    public void setOmniEditor006WSDDServiceName(java.lang.String name) {
        OmniEditor006WSDDServiceName = name;
    }

    public c408h006.oeservice.OmniEditor getOmniEditor006() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(OmniEditor006_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getOmniEditor006(endpoint);
    }

    public c408h006.oeservice.OmniEditor getOmniEditor006(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            c408h006.oeservice.OmniEditor006SoapBindingStub _stub = new c408h006.oeservice.OmniEditor006SoapBindingStub(portAddress, this);
            _stub.setPortName(getOmniEditor006WSDDServiceName());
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
            if (c408h006.oeservice.OmniEditor.class.isAssignableFrom(serviceEndpointInterface)) {
                c408h006.oeservice.OmniEditor006SoapBindingStub _stub = new c408h006.oeservice.OmniEditor006SoapBindingStub(new java.net.URL(OmniEditor006_address), this);
                _stub.setPortName(getOmniEditor006WSDDServiceName());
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
        if ("OmniEditor006".equals(inputPortName)) {
            return getOmniEditor006();
        }
        else  {
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("urn:c408h006", "OmniEditorService");
    }

    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("OmniEditor006"));
        }
        return ports.iterator();
    }

}
