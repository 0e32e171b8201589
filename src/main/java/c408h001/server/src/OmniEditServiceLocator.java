/*
 * Builds client proxies for the OmniEdit web service on top of the Axis client Service. Each
 * getter creates a new OmniEditSoapBindingStub bound either to the fixed address field or to a URL
 * the caller passes. The stub is labelled with the WSDD port name, so setOmniEditWSDDServiceName
 * only affects stubs made after it runs. The generic getPort methods lead to the same stub
 * construction, and getPorts lists the single OmniEdit port.
 */
package c408h001.server.src;

public class OmniEditServiceLocator extends org.apache.axis.client.Service implements OmniEditService {

    // Use to get a proxy class for OmniEdit
    private final String OmniEdit_address = "http://omniedit-host.example:8082/axis/services/OmniEdit";

    public String getOmniEditAddress() {
        return OmniEdit_address;
    }

    // The WSDD service name defaults to the port name.
    private String OmniEditWSDDServiceName = "OmniEdit";

    public String getOmniEditWSDDServiceName() {
        return OmniEditWSDDServiceName;
    }

    public void setOmniEditWSDDServiceName(String name) {
        OmniEditWSDDServiceName = name;
    }

    public OmniEdit getOmniEdit() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(OmniEdit_address);
        }
        catch (java.net.MalformedURLException e) {
            // A malformed fixed address reaches the caller as a ServiceException, not a
            // MalformedURLException.
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getOmniEdit(endpoint);
    }

    public OmniEdit getOmniEdit(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            OmniEditSoapBindingStub _stub = new OmniEditSoapBindingStub(portAddress, this);
            _stub.setPortName(getOmniEditWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            // An Axis fault while building the stub yields null instead of an exception, so
            // callers of this overload must check for null.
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
            // isAssignableFrom accepts OmniEdit itself or any subinterface, and any throwable
            // raised here or during stub construction is wrapped by the catch below.
            if (c408h001.server.src.OmniEdit.class.isAssignableFrom(serviceEndpointInterface)) {
                OmniEditSoapBindingStub _stub = new OmniEditSoapBindingStub(new java.net.URL(OmniEdit_address), this);
                _stub.setPortName(getOmniEditWSDDServiceName());
              return _stub;
            }
        }
        catch (Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        // Reached only when the interface is not compatible with OmniEdit.
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
    * For the given interface, get the stub implementation.
    * If this service has no port for the given interface,
    * then ServiceException is thrown.
    */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        // With no port name, the stub is chosen by interface alone.
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        // Only the local part is compared, so a QName named OmniEdit in any namespace gets the
        // default-address stub.
        if ("OmniEdit".equals(inputPortName)) {
            return getOmniEdit();
        }
        else  {
            // Other names still need an interface compatible with OmniEdit, and the stub is then
            // relabelled with the caller's full QName.
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("urn:src.server.c408h001", "OmniEditService");
    }

    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        // The set is built on the first call and reused after that.
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("OmniEdit"));
        }
        return ports.iterator();
    }

}
