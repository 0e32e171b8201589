/*
 * Implements every OmniEditorService operation for a second binding named after a host. Its throws
 * clauses match the interface exactly, so callers see the same checked exceptions through either
 * type. Each method ignores its argument, keeps no state and returns null, so call order does not
 * matter and null or empty input changes nothing.
 */
package oe.server.service;

public class SeawolfCdfTorontoEdu8081SoapBindingImpl implements oe.server.service.OmniEditorService{
    public c408h008.common.message.OEMessage[] delete(c408h008.common.message.OEMessage message) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.ConflictException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException {
        return null;
    }

    public c408h008.common.message.OEMessage[] insert(c408h008.common.message.OEMessage message) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.ConflictException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException {
        return null;
    }

    /**
     * Declares both BufferOutOfRangeException and NameInUseException as the interface does, and
     * unlike OmniEditor08SoapBindingImpl.mark it also keeps ClientNameInUseException.
     */
    public c408h008.common.message.OEMessage[] mark(c408h008.common.message.OEMessage message) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.BufferOutOfRangeException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException, c408h008.common.exceptions.NameInUseException {
        return null;
    }

    public c408h008.common.message.OEMessage[] download(c408h008.common.message.OEMessage message) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException {
        return null;
    }

    /**
     * Unlike OmniEditor08SoapBindingImpl.upload, this keeps all six checked exceptions the
     * interface lists, so code that switches from that class to this one must be ready to catch
     * more here.
     */
    public c408h008.common.message.OEMessage[] upload(c408h008.common.message.OEMessage[] oeMessages) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.ConflictException, c408h008.common.exceptions.BufferOutOfRangeException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException, c408h008.common.exceptions.NameInUseException {
        return null;
    }

    /**
     * Declares BufferOutOfRangeException but not ConflictException, as the interface does for
     * move.
     */
    public c408h008.common.message.OEMessage[] move(c408h008.common.message.OEMessage message) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.BufferOutOfRangeException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException {
        return null;
    }

    public c408h008.common.message.OEMessage[] guard(c408h008.common.message.OEMessage message) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.ConflictException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException {
        return null;
    }

    public c408h008.common.message.OEMessage[] removeMark(c408h008.common.message.OEMessage message) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException {
        return null;
    }

    public c408h008.common.message.OEMessage[] select(c408h008.common.message.OEMessage message) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException {
        return null;
    }

    /**
     * Like removeMark, select and download, this declares only the exceptions common to every
     * operation.
     */
    public c408h008.common.message.OEMessage[] removeGuard(c408h008.common.message.OEMessage message) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException {
        return null;
    }

}
