/*
 * Sends each OmniEditor call as one SOAP invocation named in the urn:c408h006 namespace, with a
 * new Call built for each operation from the stored endpoint. int parameters are boxed to Integer
 * in their own positions, and the int result of makeConnection is unboxed from the reply.
 */
package c408h006.oeservice;

/**
 * Client stub for the OmniEditor006 service: each operation is one call through the Stub's Call.
 */
public class OmniEditor006SoapBindingStub extends org.apache.axis.client.Stub implements c408h006.oeservice.OmniEditor {

    public OmniEditor006SoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        super.cachedEndpoint = endpointURL;
        super.service = service;
    }

    /**
     * A ServiceException raised while making the Call is rethrown as an AxisFault, a
     * RemoteException, with the original kept as its cause.
     */
    private org.apache.axis.client.Call createCall(java.lang.String operation) throws java.rmi.RemoteException {
        try {
            org.apache.axis.client.Call _call = super._createCall();
            _call.setMaintainSession(super.maintainSession);
            _call.setTargetEndpointAddress(super.cachedEndpoint);
            _call.setOperationName(new javax.xml.namespace.QName("urn:c408h006", operation));
            return _call;
        }
        catch (javax.xml.rpc.ServiceException _t) {
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
    }

    /**
     * The reply must be an Integer: it is cast and then unboxed to the returned int.
     */
    public int makeConnection(java.lang.String in0) throws java.rmi.RemoteException {
        return ((java.lang.Integer) createCall("makeConnection").invoke(new java.lang.Object[] {in0})).intValue();
    }

    /**
     * in0 is boxed and sent first, then in1, and the reply is cast to String.
     */
    public java.lang.String disConnect(int in0, java.lang.String in1) throws java.rmi.RemoteException {
        return (java.lang.String) createCall("disConnect").invoke(new java.lang.Object[] {new java.lang.Integer(in0), in1});
    }

    /**
     * The five arguments keep their positions, with in0 and in3 boxed, so (7, a, b, 2, c) is sent
     * as Integer 7, a, b, Integer 2, c.
     */
    public java.lang.String sendOmniCommand(int in0, java.lang.String in1, java.lang.String in2, int in3, java.lang.String in4) throws java.rmi.RemoteException {
        return (java.lang.String) createCall("sendOmniCommand").invoke(new java.lang.Object[] {new java.lang.Integer(in0), in1, in2, new java.lang.Integer(in3), in4});
    }
}
