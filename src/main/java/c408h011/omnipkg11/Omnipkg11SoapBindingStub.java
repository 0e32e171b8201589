/*
 * Maps each Omnicontroller method to one SOAP invocation in the test:Omnicontroller namespace,
 * building a fresh Call for each operation from the endpoint and service that the constructor
 * stored. Primitive arguments are boxed before sending, and primitive results are unboxed from the
 * wrapper that invoke returns.
 */
package c408h011.omnipkg11;

/**
 * Client stub for the Omnipkg11 service: each operation is one call through the Stub's Call.
 */
public class Omnipkg11SoapBindingStub extends org.apache.axis.client.Stub implements c408h011.omnipkg11.Omnicontroller {

    public Omnipkg11SoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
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
            // For example, find is named {test:Omnicontroller}find.
            _call.setOperationName(new javax.xml.namespace.QName("test:Omnicontroller", operation));
            return _call;
        }
        catch (javax.xml.rpc.ServiceException _t) {
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
    }

    /**
     * The reply is cast to Boolean and unboxed, and a reply of any other type makes the cast throw
     * ClassCastException.
     */
    public boolean find(java.lang.String UID, java.lang.String target) throws java.rmi.RemoteException {
        return ((java.lang.Boolean) createCall("find").invoke(new java.lang.Object[] {UID, target})).booleanValue();
    }

    /**
     * cursorpos_x is boxed to an Integer, and the arguments go in the order context, position,
     * UID.
     */
    public boolean upload(java.lang.String current_context, int cursorpos_x, java.lang.String UID) throws java.rmi.RemoteException {
        return ((java.lang.Boolean) createCall("upload").invoke(new java.lang.Object[] {current_context, new java.lang.Integer(cursorpos_x), UID})).booleanValue();
    }

    /**
     * Both download overloads use the operation name download and differ only in how many
     * arguments they send: this one sends none and converts the reply to an Object array.
     */
    public java.lang.Object[] download() throws java.rmi.RemoteException {
        return (java.lang.Object[]) org.apache.axis.utils.JavaUtils.convert(createCall("download").invoke(new java.lang.Object[0]), java.lang.Object[].class);
    }

    /**
     * The one-argument form sends UID and casts the reply to String.
     */
    public java.lang.String download(java.lang.String UID) throws java.rmi.RemoteException {
        return (java.lang.String) createCall("download").invoke(new java.lang.Object[] {UID});
    }

    public java.lang.String testfunction(java.lang.String input) throws java.rmi.RemoteException {
        return (java.lang.String) createCall("testfunction").invoke(new java.lang.Object[] {input});
    }
}
