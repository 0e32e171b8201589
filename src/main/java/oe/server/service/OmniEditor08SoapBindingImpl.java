/*
 * Implements the OmniEditorService operations for the OmniEditor08 binding, one method per
 * operation. Each method takes an OEMessage, except upload which takes an array, and returns an
 * OEMessage array. No method reads its argument, keeps state or calls another, so the calls may
 * come in any order. Every method returns null, never an empty array, and none of them throws.
 */
package oe.server.service;

public class OmniEditor08SoapBindingImpl implements oe.server.service.OmniEditorService{
    /**
     * Declares fewer exceptions than OmniEditorService.delete because it leaves out
     * ClientNameInUseException; Java lets an implementation narrow its throws clause, so callers
     * typed as this class need not catch it.
     */
    public oe.common.message.OEMessage[] delete(oe.common.message.OEMessage oem) throws java.rmi.RemoteException, oe.common.exceptions.InvalidChannelException, oe.common.exceptions.ConflictException, oe.common.exceptions.InvalidClientException {
        return null;
    }

    public oe.common.message.OEMessage[] insert(oe.common.message.OEMessage oem) throws java.rmi.RemoteException, oe.common.exceptions.InvalidChannelException, oe.common.exceptions.ConflictException, oe.common.exceptions.InvalidClientException {
        return null;
    }

    /**
     * Keeps NameInUseException and BufferOutOfRangeException from the interface but drops
     * ClientNameInUseException, as every method in this class does.
     */
    public oe.common.message.OEMessage[] mark(oe.common.message.OEMessage oem) throws java.rmi.RemoteException, oe.common.exceptions.InvalidChannelException, oe.common.exceptions.BufferOutOfRangeException, oe.common.exceptions.InvalidClientException, oe.common.exceptions.NameInUseException {
        return null;
    }

    public oe.common.message.OEMessage[] download(oe.common.message.OEMessage oem) throws java.rmi.RemoteException, oe.common.exceptions.InvalidChannelException, oe.common.exceptions.InvalidClientException {
        return null;
    }

    /**
     * Leaves out BufferOutOfRangeException, NameInUseException and ClientNameInUseException, which
     * the interface declares for upload; a null or empty array gives the same null result.
     */
    public oe.common.message.OEMessage[] upload(oe.common.message.OEMessage[] oem) throws java.rmi.RemoteException, oe.common.exceptions.InvalidChannelException, oe.common.exceptions.ConflictException, oe.common.exceptions.InvalidClientException {
        return null;
    }

    public oe.common.message.OEMessage[] move(oe.common.message.OEMessage oem) throws java.rmi.RemoteException, oe.common.exceptions.InvalidChannelException, oe.common.exceptions.BufferOutOfRangeException, oe.common.exceptions.InvalidClientException {
        return null;
    }

    public oe.common.message.OEMessage[] guard(oe.common.message.OEMessage oem) throws java.rmi.RemoteException, oe.common.exceptions.InvalidChannelException, oe.common.exceptions.ConflictException, oe.common.exceptions.InvalidClientException {
        return null;
    }

    public oe.common.message.OEMessage[] removeMark(oe.common.message.OEMessage oem) throws java.rmi.RemoteException, oe.common.exceptions.InvalidChannelException, oe.common.exceptions.InvalidClientException {
        return null;
    }

    public oe.common.message.OEMessage[] select(oe.common.message.OEMessage oem) throws java.rmi.RemoteException, oe.common.exceptions.InvalidChannelException, oe.common.exceptions.InvalidClientException {
        return null;
    }

    public oe.common.message.OEMessage[] removeGuard(oe.common.message.OEMessage oem) throws java.rmi.RemoteException, oe.common.exceptions.InvalidChannelException, oe.common.exceptions.InvalidClientException {
        return null;
    }

}
