/*
 * Sends each OmniEdit operation as one SOAP invocation: createCall builds a fresh Call from the
 * endpoint and service that the constructor stored, targets it, and names the operation in the
 * urn:src.server.c408h001 namespace. All four operations pass the same three strings, userID,
 * action and content, in that order, and cast the reply to String. A ServiceException raised while
 * making the Call comes back as an AxisFault, which is a RemoteException.
 */
package c408h001.server.src;

/**
 * Client stub for the OmniEdit service: each operation is one call through the Stub's Call.
 */
public class OmniEditSoapBindingStub extends org.apache.axis.client.Stub implements OmniEdit {

    public OmniEditSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        super.cachedEndpoint = endpointURL;
        super.service = service;
    }

    /**
     * No Call is reused: each operation gets its own, so a change to the stub's session setting
     * affects only later calls.
     */
    private org.apache.axis.client.Call createCall(String operation) throws java.rmi.RemoteException {
        try {
            org.apache.axis.client.Call _call = super._createCall();
            _call.setMaintainSession(super.maintainSession);
            _call.setTargetEndpointAddress(super.cachedEndpoint);
            _call.setOperationName(new javax.xml.namespace.QName("urn:src.server.c408h001", operation));
            return _call;
        }
        catch (javax.xml.rpc.ServiceException _t) {
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
    }

    /**
     * The operation name passed to createCall is the only thing that differs among the four
     * methods, and a reply that is not a String makes the cast throw ClassCastException.
     */
    public String move(java.lang.String userID, java.lang.String action, java.lang.String content) throws java.rmi.RemoteException {
        return (String) createCall("move").invoke(new Object[] {userID, action, content});
    }

    public String find(java.lang.String userID, java.lang.String action, java.lang.String content) throws java.rmi.RemoteException {
        return (String) createCall("find").invoke(new Object[] {userID, action, content});
    }

    public String mark(java.lang.String userID, java.lang.String action, java.lang.String content) throws java.rmi.RemoteException {
        return (String) createCall("mark").invoke(new Object[] {userID, action, content});
    }

    public String select(java.lang.String userID, java.lang.String action, java.lang.String content) throws java.rmi.RemoteException {
        return (String) createCall("select").invoke(new Object[] {userID, action, content});
    }
}
