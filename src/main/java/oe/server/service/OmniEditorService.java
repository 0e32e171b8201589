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
    public oe.common.message.OEMessage[] delete(oe.common.message.OEMessage message) throws java.rmi.RemoteException, oe.common.exceptions.InvalidChannelException, oe.common.exceptions.ConflictException, oe.common.exceptions.InvalidClientException, oe.common.exceptions.ClientNameInUseException;
    public oe.common.message.OEMessage[] insert(oe.common.message.OEMessage message) throws java.rmi.RemoteException, oe.common.exceptions.InvalidChannelException, oe.common.exceptions.ConflictException, oe.common.exceptions.InvalidClientException, oe.common.exceptions.ClientNameInUseException;
    /**
     * Declares BufferOutOfRangeException and NameInUseException; mark and upload are the only
     * operations that can report NameInUseException.
     */
    public oe.common.message.OEMessage[] mark(oe.common.message.OEMessage message) throws java.rmi.RemoteException, oe.common.exceptions.InvalidChannelException, oe.common.exceptions.BufferOutOfRangeException, oe.common.exceptions.InvalidClientException, oe.common.exceptions.ClientNameInUseException, oe.common.exceptions.NameInUseException;
    /**
     * Declares only the exceptions shared by every operation, as removeMark, select and
     * removeGuard also do.
     */
    public oe.common.message.OEMessage[] download(oe.common.message.OEMessage message) throws java.rmi.RemoteException, oe.common.exceptions.InvalidChannelException, oe.common.exceptions.InvalidClientException, oe.common.exceptions.ClientNameInUseException;
    /**
     * Takes a batch of messages and declares the union of every other method's exceptions, so a
     * caller must handle all six checked types besides RemoteException.
     */
    public oe.common.message.OEMessage[] upload(oe.common.message.OEMessage[] message) throws java.rmi.RemoteException, oe.common.exceptions.InvalidChannelException, oe.common.exceptions.ConflictException, oe.common.exceptions.BufferOutOfRangeException, oe.common.exceptions.InvalidClientException, oe.common.exceptions.ClientNameInUseException, oe.common.exceptions.NameInUseException;
    /**
     * Declares BufferOutOfRangeException but not ConflictException.
     */
    public oe.common.message.OEMessage[] move(oe.common.message.OEMessage message) throws java.rmi.RemoteException, oe.common.exceptions.InvalidChannelException, oe.common.exceptions.BufferOutOfRangeException, oe.common.exceptions.InvalidClientException, oe.common.exceptions.ClientNameInUseException;
    public oe.common.message.OEMessage[] guard(oe.common.message.OEMessage message) throws java.rmi.RemoteException, oe.common.exceptions.InvalidChannelException, oe.common.exceptions.ConflictException, oe.common.exceptions.InvalidClientException, oe.common.exceptions.ClientNameInUseException;
    public oe.common.message.OEMessage[] removeMark(oe.common.message.OEMessage message) throws java.rmi.RemoteException, oe.common.exceptions.InvalidChannelException, oe.common.exceptions.InvalidClientException, oe.common.exceptions.ClientNameInUseException;
    public oe.common.message.OEMessage[] select(oe.common.message.OEMessage message) throws java.rmi.RemoteException, oe.common.exceptions.InvalidChannelException, oe.common.exceptions.InvalidClientException, oe.common.exceptions.ClientNameInUseException;
    public oe.common.message.OEMessage[] removeGuard(oe.common.message.OEMessage message) throws java.rmi.RemoteException, oe.common.exceptions.InvalidChannelException, oe.common.exceptions.InvalidClientException, oe.common.exceptions.ClientNameInUseException;
}
