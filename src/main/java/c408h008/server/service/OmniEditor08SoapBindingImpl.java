/*
 * Server-side class behind the OmniEditorService remote interface, with one method per editor
 * operation that takes an OEMessage request (upload takes an array) and answers with an OEMessage
 * array. Every method, listChannels included, returns null without reading its argument or
 * throwing any of its declared exceptions. A caller therefore receives null on every call and must
 * check for it before iterating.
 */
package c408h008.server.service;

/**
 * Implementing methods may declare fewer checked exceptions than OmniEditorService but never more,
 * so any exception added to a throws clause here must first be added to the interface.
 */
public class OmniEditor08SoapBindingImpl implements c408h008.server.service.OmniEditorService{
    public c408h008.common.message.OEMessage[] delete(c408h008.common.message.OEMessage deleteRequest) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.ConflictException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException {
        return null;
    }

    public c408h008.common.message.OEMessage[] insert(c408h008.common.message.OEMessage insertRequest) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.ConflictException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException {
        return null;
    }

    /**
     * mark and upload are the only operations allowed to throw NameInUseException, and mark, move
     * and upload are the only ones allowed BufferOutOfRangeException.
     */
    public c408h008.common.message.OEMessage[] mark(c408h008.common.message.OEMessage markRequest) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.BufferOutOfRangeException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException, c408h008.common.exceptions.NameInUseException {
        return null;
    }

    /**
     * download, removeMark, select and removeGuard declare only the channel and client exceptions,
     * with no conflict or range exception.
     */
    public c408h008.common.message.OEMessage[] download(c408h008.common.message.OEMessage downloadRequest) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException {
        return null;
    }

    /**
     * The only operation that takes a whole array of messages; it returns null whatever that array
     * holds, including null or an empty array.
     */
    public c408h008.common.message.OEMessage[] upload(c408h008.common.message.OEMessage[] uploadRequest) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.ConflictException, c408h008.common.exceptions.BufferOutOfRangeException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException, c408h008.common.exceptions.NameInUseException {
        return null;
    }

    public c408h008.common.message.OEMessage[] move(c408h008.common.message.OEMessage moveRequest) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.BufferOutOfRangeException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException {
        return null;
    }

    public c408h008.common.message.OEMessage[] guard(c408h008.common.message.OEMessage guardRequest) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.ConflictException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException {
        return null;
    }

    public c408h008.common.message.OEMessage[] removeMark(c408h008.common.message.OEMessage removeMarkRequest) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException {
        return null;
    }

    public c408h008.common.message.OEMessage[] select(c408h008.common.message.OEMessage selectRequest) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException {
        return null;
    }

    public c408h008.common.message.OEMessage[] removeGuard(c408h008.common.message.OEMessage removeGuardRequest) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException {
        return null;
    }

    /**
     * Takes no request and declares only RemoteException; it returns a null String array rather
     * than an empty one.
     */
    public java.lang.String[] listChannels() throws java.rmi.RemoteException {
        return null;
    }

}
