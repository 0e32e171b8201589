package c408h008.server.service;

public interface OmniEditorService extends java.rmi.Remote {

    /**
     * Deletes a range of characters from the target channel
     */
    public c408h008.common.message.OEMessage[] delete(c408h008.common.message.OEMessage deleteRequest) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.ConflictException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException;

    /**
     * Insert a sequence of characters at a given point in the target channel
     */
    public c408h008.common.message.OEMessage[] insert(c408h008.common.message.OEMessage insertRequest) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.ConflictException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException;

    /**
     * Create a named bookmark on a specified channel at the location and length given using the mark given as a name.
     */
    public c408h008.common.message.OEMessage[] mark(c408h008.common.message.OEMessage markRequest) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.BufferOutOfRangeException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException, c408h008.common.exceptions.NameInUseException;

    /**
     * Download all the server data from the targeted channel.
     */
    public c408h008.common.message.OEMessage[] download(c408h008.common.message.OEMessage downloadRequest) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException;

    /**
     * Upload will take all the data given to it and try to store it on the target channel.
     */
    public c408h008.common.message.OEMessage[] upload(c408h008.common.message.OEMessage[] uploadRequest) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.ConflictException, c408h008.common.exceptions.BufferOutOfRangeException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException, c408h008.common.exceptions.NameInUseException;

    /**
     * Adjust the start index of the range being viewed by the client
     */
    public c408h008.common.message.OEMessage[] move(c408h008.common.message.OEMessage moveRequest) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.BufferOutOfRangeException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException;

    /**
     * Create a guarded region from the point given and length given with the name given.
     */
    public c408h008.common.message.OEMessage[] guard(c408h008.common.message.OEMessage guardRequest) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.ConflictException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException;

    /**
     * Remove a mark specified by name.
     */
    public c408h008.common.message.OEMessage[] removeMark(c408h008.common.message.OEMessage removeMarkRequest) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException;

    /**
     * Set or change the selection of a specified channel to a start index + length.
     */
    public c408h008.common.message.OEMessage[] select(c408h008.common.message.OEMessage selectRequest) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException;

    /**
     * Remove a guard specified by name.
     */
    public c408h008.common.message.OEMessage[] removeGuard(c408h008.common.message.OEMessage removeGuardRequest) throws java.rmi.RemoteException, c408h008.common.exceptions.InvalidChannelException, c408h008.common.exceptions.InvalidClientException, c408h008.common.exceptions.ClientNameInUseException;

    /**
     * Return a list of channels by their channel id.
     */
    public java.lang.String[] listChannels() throws java.rmi.RemoteException;
}
