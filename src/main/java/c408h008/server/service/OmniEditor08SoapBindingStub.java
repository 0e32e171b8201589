/*
 * Turns each method of the service interface into one SOAP invocation. createCall builds a fresh
 * Call from the inherited Stub state, names the operation in the urn:service.server.c408h008
 * namespace and registers bean mappings, and the public method then passes its request as the only
 * parameter. The editing operations each send a single OEMessage, except upload, which sends an
 * OEMessage array, and each converts the reply to an OEMessage array. listChannels sends nothing
 * and gets back a String array. Since no Call is kept between operations, the type mappings are
 * registered again on every invocation.
 */
package c408h008.server.service;

/**
 * Client stub for the OmniEditor08 service: each operation is one call through the Stub's Call,
 * with OEMessage and the command types registered as beans.
 */
public class OmniEditor08SoapBindingStub extends org.apache.axis.client.Stub implements c408h008.server.service.OmniEditorService {

    /**
     * These are the nine command bean classes, and createCall maps each one to a QName whose local
     * part is the simple class name, so a command type gets onto the wire only when its class is
     * listed here.
     */
    private static final java.lang.Class[] COMMANDS = {
        c408h008.common.command.OECommandDelete.class, c408h008.common.command.OECommandGuard.class,
        c408h008.common.command.OECommandInsert.class, c408h008.common.command.OECommandMark.class,
        c408h008.common.command.OECommandMove.class, c408h008.common.command.OECommandRemoveGuard.class,
        c408h008.common.command.OECommandRemoveMark.class, c408h008.common.command.OECommandRemoveSelect.class,
        c408h008.common.command.OECommandSelect.class};

    /**
     * Stores the endpoint and service in the inherited Stub fields that createCall reads; no Call
     * is built until an operation runs.
     */
    public OmniEditor08SoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        super.cachedEndpoint = endpointURL;
        super.service = service;
    }

    /**
     * Builds the Call for one operation, and any ServiceException from the Stub is wrapped in an
     * AxisFault, which is a RemoteException.
     */
    private org.apache.axis.client.Call createCall(java.lang.String operation) throws java.rmi.RemoteException {
        try {
            org.apache.axis.client.Call _call = super._createCall();
            // Each new Call takes the stub's current session setting, so a change to it affects
            // only calls made afterwards.
            _call.setMaintainSession(super.maintainSession);
            _call.setTargetEndpointAddress(super.cachedEndpoint);
            // The local name must match the server's operation, so createCall("move") names
            // {urn:service.server.c408h008}move.
            _call.setOperationName(new javax.xml.namespace.QName("urn:service.server.c408h008", operation));
            // OEMessage is written and read as a bean, property by property through its getters
            // and setters, under its own namespace; without this mapping invoke could not
            // serialize the request or rebuild the reply items.
            _call.registerTypeMapping(c408h008.common.message.OEMessage.class,
                    new javax.xml.namespace.QName("urn:message.common.c408h008", "OEMessage"),
                    org.apache.axis.encoding.ser.BeanSerializerFactory.class, org.apache.axis.encoding.ser.BeanDeserializerFactory.class);
            // For c408h008.common.command.OECommandMove, lastIndexOf('.') finds the dot before the
            // simple name and substring keeps OECommandMove, which gives
            // {urn:command.common.c408h008}OECommandMove.
            for (int i = 0; i < COMMANDS.length; i++) {
                java.lang.String name = COMMANDS[i].getName();
                _call.registerTypeMapping(COMMANDS[i],
                        new javax.xml.namespace.QName("urn:command.common.c408h008", name.substring(name.lastIndexOf('.') + 1)),
                        org.apache.axis.encoding.ser.BeanSerializerFactory.class, org.apache.axis.encoding.ser.BeanDeserializerFactory.class);
            }
            // No parameter or return types are declared on the Call, so the arguments go in the
            // positional order of the Object array passed to invoke.
            return _call;
        }
        catch (javax.xml.rpc.ServiceException _t) {
            // The message text is fixed, and the ServiceException is kept as the cause of the
            // fault.
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
    }

    /**
     * Sends the single request and passes the deserialized reply through JavaUtils.convert, which
     * turns it into an OEMessage array so that the cast matches the declared return type.
     */
    public c408h008.common.message.OEMessage[] delete(c408h008.common.message.OEMessage deleteRequest) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.ConflictException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException {
        return (c408h008.common.message.OEMessage[]) org.apache.axis.utils.JavaUtils.convert(createCall("delete").invoke(new java.lang.Object[] {deleteRequest}), c408h008.common.message.OEMessage[].class);
    }

    /**
     * Works the same way as delete, with one OEMessage in and an OEMessage array out; only the
     * operation name differs.
     */
    public c408h008.common.message.OEMessage[] insert(c408h008.common.message.OEMessage insertRequest) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.ConflictException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException {
        return (c408h008.common.message.OEMessage[]) org.apache.axis.utils.JavaUtils.convert(createCall("insert").invoke(new java.lang.Object[] {insertRequest}), c408h008.common.message.OEMessage[].class);
    }

    /**
     * Works the same way as delete under the name mark, but its throws clause lists
     * BufferOutOfRangeException and NameInUseException instead of ConflictException.
     */
    public c408h008.common.message.OEMessage[] mark(c408h008.common.message.OEMessage markRequest) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.BufferOutOfRangeException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException, c408h008.common.exceptions.NameInUseException {
        return (c408h008.common.message.OEMessage[]) org.apache.axis.utils.JavaUtils.convert(createCall("mark").invoke(new java.lang.Object[] {markRequest}), c408h008.common.message.OEMessage[].class);
    }

    /**
     * Works the same way as delete, and its throws clause names only the channel, client and
     * client-name exceptions.
     */
    public c408h008.common.message.OEMessage[] download(c408h008.common.message.OEMessage downloadRequest) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException {
        return (c408h008.common.message.OEMessage[]) org.apache.axis.utils.JavaUtils.convert(createCall("download").invoke(new java.lang.Object[] {downloadRequest}), c408h008.common.message.OEMessage[].class);
    }

    /**
     * The only operation that sends an array of messages, passed as a single parameter, and its
     * throws clause lists all six kinds of exception that the other operations list.
     */
    public c408h008.common.message.OEMessage[] upload(c408h008.common.message.OEMessage[] uploadRequest) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.ConflictException, c408h008.common.exceptions.BufferOutOfRangeException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException, c408h008.common.exceptions.NameInUseException {
        return (c408h008.common.message.OEMessage[]) org.apache.axis.utils.JavaUtils.convert(createCall("upload").invoke(new java.lang.Object[] {uploadRequest}), c408h008.common.message.OEMessage[].class);
    }

    /**
     * Works the same way as delete, with BufferOutOfRangeException in place of ConflictException
     * in its throws clause.
     */
    public c408h008.common.message.OEMessage[] move(c408h008.common.message.OEMessage moveRequest) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.BufferOutOfRangeException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException {
        return (c408h008.common.message.OEMessage[]) org.apache.axis.utils.JavaUtils.convert(createCall("move").invoke(new java.lang.Object[] {moveRequest}), c408h008.common.message.OEMessage[].class);
    }

    /**
     * Works the same way as delete under the name guard, with the same four checked exceptions
     * declared.
     */
    public c408h008.common.message.OEMessage[] guard(c408h008.common.message.OEMessage guardRequest) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.ConflictException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException {
        return (c408h008.common.message.OEMessage[]) org.apache.axis.utils.JavaUtils.convert(createCall("guard").invoke(new java.lang.Object[] {guardRequest}), c408h008.common.message.OEMessage[].class);
    }

    /**
     * Works the same way as download under the name removeMark.
     */
    public c408h008.common.message.OEMessage[] removeMark(c408h008.common.message.OEMessage removeMarkRequest) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException {
        return (c408h008.common.message.OEMessage[]) org.apache.axis.utils.JavaUtils.convert(createCall("removeMark").invoke(new java.lang.Object[] {removeMarkRequest}), c408h008.common.message.OEMessage[].class);
    }

    /**
     * Works the same way as download under the name select.
     */
    public c408h008.common.message.OEMessage[] select(c408h008.common.message.OEMessage selectRequest) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException {
        return (c408h008.common.message.OEMessage[]) org.apache.axis.utils.JavaUtils.convert(createCall("select").invoke(new java.lang.Object[] {selectRequest}), c408h008.common.message.OEMessage[].class);
    }

    /**
     * Works the same way as download under the name removeGuard.
     */
    public c408h008.common.message.OEMessage[] removeGuard(c408h008.common.message.OEMessage removeGuardRequest) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException {
        return (c408h008.common.message.OEMessage[]) org.apache.axis.utils.JavaUtils.convert(createCall("removeGuard").invoke(new java.lang.Object[] {removeGuardRequest}), c408h008.common.message.OEMessage[].class);
    }

    /**
     * Takes no parameters, so an empty Object array is passed, and the reply is converted to a
     * String array in the same way as above.
     */
    public java.lang.String[] listChannels() throws java.rmi.RemoteException {
        return (java.lang.String[]) org.apache.axis.utils.JavaUtils.convert(createCall("listChannels").invoke(new java.lang.Object[] {}), java.lang.String[].class);
    }
}
