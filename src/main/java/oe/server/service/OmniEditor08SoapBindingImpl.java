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
    public c408h008.common.message.OEMessage[] delete(c408h008.common.message.OEMessage oem) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.ConflictException, c408h008.common.exceptions.InvalidClientException {
        return null;
    }

    public c408h008.common.message.OEMessage[] insert(c408h008.common.message.OEMessage oem) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.ConflictException, c408h008.common.exceptions.InvalidClientException {
        return null;
    }

    /**
     * Keeps NameInUseException and BufferOutOfRangeException from the interface but drops
     * ClientNameInUseException, as every method in this class does.
     */
    public c408h008.common.message.OEMessage[] mark(c408h008.common.message.OEMessage oem) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.BufferOutOfRangeException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.NameInUseException {
        return null;
    }

    public c408h008.common.message.OEMessage[] download(c408h008.common.message.OEMessage oem) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.InvalidClientException {
        return null;
    }

    /**
     * Leaves out BufferOutOfRangeException, NameInUseException and ClientNameInUseException, which
     * the interface declares for upload; a null or empty array gives the same null result.
     */
    public c408h008.common.message.OEMessage[] upload(c408h008.common.message.OEMessage[] oem) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.ConflictException, c408h008.common.exceptions.InvalidClientException {
        return null;
    }

    public c408h008.common.message.OEMessage[] move(c408h008.common.message.OEMessage oem) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.BufferOutOfRangeException, c408h008.common.exceptions.InvalidClientException {
        return null;
    }

    public c408h008.common.message.OEMessage[] guard(c408h008.common.message.OEMessage oem) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.ConflictException, c408h008.common.exceptions.InvalidClientException {
        return null;
    }

    public c408h008.common.message.OEMessage[] removeMark(c408h008.common.message.OEMessage oem) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.InvalidClientException {
        return null;
    }

    public c408h008.common.message.OEMessage[] select(c408h008.common.message.OEMessage oem) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.InvalidClientException {
        return null;
    }

    public c408h008.common.message.OEMessage[] removeGuard(c408h008.common.message.OEMessage oem) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.InvalidClientException {
        return null;
    }

}
