/*
 * Defines the remote contract for the editor operations: each takes one OEMessage, except upload
 * which takes an array, and answers with an OEMessage array. Because the interface extends
 * java.rmi.Remote, every method must declare RemoteException, and transport failures surface
 * through it. Every operation also declares InvalidChannelException, InvalidClientException and
 * ClientNameInUseException. The remaining exceptions vary by method, so an implementation may
 * throw only those listed for that method.
 */
package oe.server.service;

/**
 * @description The Omni Editor Service interface.
 */
public interface OmniEditorService extends java.rmi.Remote {
    /**
     * Declares ConflictException, as insert, guard and upload also do.
     */
    public c408h008.common.message.OEMessage[] delete(c408h008.common.message.OEMessage message) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.ConflictException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException;
    public c408h008.common.message.OEMessage[] insert(c408h008.common.message.OEMessage message) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.ConflictException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException;
    /**
     * Declares BufferOutOfRangeException and NameInUseException; mark and upload are the only
     * operations that can report NameInUseException.
     */
    public c408h008.common.message.OEMessage[] mark(c408h008.common.message.OEMessage message) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.BufferOutOfRangeException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException, c408h008.common.exceptions.NameInUseException;
    /**
     * Declares only the exceptions shared by every operation, as removeMark, select and
     * removeGuard also do.
     */
    public c408h008.common.message.OEMessage[] download(c408h008.common.message.OEMessage message) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException;
    /**
     * Takes a batch of messages and declares the union of every other method's exceptions, so a
     * caller must handle all six checked types besides RemoteException.
     */
    public c408h008.common.message.OEMessage[] upload(c408h008.common.message.OEMessage[] message) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.ConflictException, c408h008.common.exceptions.BufferOutOfRangeException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException, c408h008.common.exceptions.NameInUseException;
    /**
     * Declares BufferOutOfRangeException but not ConflictException.
     */
    public c408h008.common.message.OEMessage[] move(c408h008.common.message.OEMessage message) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.BufferOutOfRangeException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException;
    public c408h008.common.message.OEMessage[] guard(c408h008.common.message.OEMessage message) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.ConflictException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException;
    public c408h008.common.message.OEMessage[] removeMark(c408h008.common.message.OEMessage message) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException;
    public c408h008.common.message.OEMessage[] select(c408h008.common.message.OEMessage message) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException;
    public c408h008.common.message.OEMessage[] removeGuard(c408h008.common.message.OEMessage message) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException;
}
