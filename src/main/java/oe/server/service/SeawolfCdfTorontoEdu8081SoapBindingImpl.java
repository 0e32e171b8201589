/*
 * Implements every OmniEditorService operation for a second binding named after a host. Its throws
 * clauses match the interface exactly, so callers see the same checked exceptions through either
 * type. Each method ignores its argument, keeps no state and returns null, so call order does not
 * matter and null or empty input changes nothing.
 */
package oe.server.service;

public class SeawolfCdfTorontoEdu8081SoapBindingImpl implements oe.server.service.OmniEditorService{
    /**
     * The parameter named string is an OEMessage, like every other single-message parameter here,
     * not a text value.
     */
    public oe.common.message.OEMessage[] delete(oe.common.message.OEMessage string) throws java.rmi.RemoteException, oe.common.exceptions.InvalidChannelException, oe.common.exceptions.ConflictException, oe.common.exceptions.InvalidClientException, oe.common.exceptions.ClientNameInUseException {
        return null;
    }

    public oe.common.message.OEMessage[] insert(oe.common.message.OEMessage string) throws java.rmi.RemoteException, oe.common.exceptions.InvalidChannelException, oe.common.exceptions.ConflictException, oe.common.exceptions.InvalidClientException, oe.common.exceptions.ClientNameInUseException {
        return null;
    }

    /**
     * Declares both BufferOutOfRangeException and NameInUseException as the interface does, and
     * unlike OmniEditor08SoapBindingImpl.mark it also keeps ClientNameInUseException.
     */
    public oe.common.message.OEMessage[] mark(oe.common.message.OEMessage string) throws java.rmi.RemoteException, oe.common.exceptions.InvalidChannelException, oe.common.exceptions.BufferOutOfRangeException, oe.common.exceptions.InvalidClientException, oe.common.exceptions.ClientNameInUseException, oe.common.exceptions.NameInUseException {
        return null;
    }

    public oe.common.message.OEMessage[] download(oe.common.message.OEMessage string) throws java.rmi.RemoteException, oe.common.exceptions.InvalidChannelException, oe.common.exceptions.InvalidClientException, oe.common.exceptions.ClientNameInUseException {
        return null;
    }

    /**
     * Unlike OmniEditor08SoapBindingImpl.upload, this keeps all six checked exceptions the
     * interface lists, so code that switches from that class to this one must be ready to catch
     * more here.
     */
    public oe.common.message.OEMessage[] upload(oe.common.message.OEMessage[] oeMessages) throws java.rmi.RemoteException, oe.common.exceptions.InvalidChannelException, oe.common.exceptions.ConflictException, oe.common.exceptions.BufferOutOfRangeException, oe.common.exceptions.InvalidClientException, oe.common.exceptions.ClientNameInUseException, oe.common.exceptions.NameInUseException {
        return null;
    }

    /**
     * Declares BufferOutOfRangeException but not ConflictException, as the interface does for
     * move.
     */
    public oe.common.message.OEMessage[] move(oe.common.message.OEMessage string) throws java.rmi.RemoteException, oe.common.exceptions.InvalidChannelException, oe.common.exceptions.BufferOutOfRangeException, oe.common.exceptions.InvalidClientException, oe.common.exceptions.ClientNameInUseException {
        return null;
    }

    public oe.common.message.OEMessage[] guard(oe.common.message.OEMessage string) throws java.rmi.RemoteException, oe.common.exceptions.InvalidChannelException, oe.common.exceptions.ConflictException, oe.common.exceptions.InvalidClientException, oe.common.exceptions.ClientNameInUseException {
        return null;
    }

    public oe.common.message.OEMessage[] removeMark(oe.common.message.OEMessage string) throws java.rmi.RemoteException, oe.common.exceptions.InvalidChannelException, oe.common.exceptions.InvalidClientException, oe.common.exceptions.ClientNameInUseException {
        return null;
    }

    public oe.common.message.OEMessage[] select(oe.common.message.OEMessage string) throws java.rmi.RemoteException, oe.common.exceptions.InvalidChannelException, oe.common.exceptions.InvalidClientException, oe.common.exceptions.ClientNameInUseException {
        return null;
    }

    /**
     * Like removeMark, select and download, this declares only the exceptions common to every
     * operation.
     */
    public oe.common.message.OEMessage[] removeGuard(oe.common.message.OEMessage string) throws java.rmi.RemoteException, oe.common.exceptions.InvalidChannelException, oe.common.exceptions.InvalidClientException, oe.common.exceptions.ClientNameInUseException {
        return null;
    }

}
