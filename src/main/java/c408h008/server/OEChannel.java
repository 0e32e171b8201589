package c408h008.server;

import c408h008.common.exceptions.BufferOutOfRangeException;
import c408h008.common.exceptions.ConflictException;
import c408h008.common.exceptions.InvalidClientException;
import c408h008.common.exceptions.NameInUseException;
import c408h008.common.exceptions.OEException;
import c408h008.common.message.OEMessage;
import c408h008.server.buffer.OEServerSideMainBuffer;

/**
 * Represents an active channel with its server side main buffer.
 */

public class OEChannel {
    private String channelName;
    private OEServerSideMainBuffer buffer;

    public String toString() {
        return channelName + "/" + buffer.hashCode();
    }

    /**
     * Creates a new channel with a main buffer and a client buffer for the given client.
     *
     * @param name
     * @param clientID
     * @param messages
     */
    public OEChannel(String name, String clientID,
                     OEMessage messages[]) {
        // TODO: messages isn't used in this constructor.
        channelName = name;
        try {
            buffer = new OEServerSideMainBuffer();
            buffer.createNewClientBuffer(clientID);
        } catch (OEException e) {
            System.out.println("Hmmm, why is an exception coming back on a new channel???");
        }
    }

    public OEMessage[] mergeCommands(String clientID, OEMessage messages[])
            throws ConflictException, BufferOutOfRangeException,
            InvalidClientException, NameInUseException {

        return buffer.merge(messages);
    }

    /**
     * Returns the pending commands for the given client.
     *
     * @param clientID
     * @return the client's commands, or null if they could not be fetched
     */
    public OEMessage[] download(String clientID) {

        OEMessage[] mesg = null;
        try {
            mesg = buffer.getClientCommands(clientID);
        } catch (OEException e) {

        }
        return mesg;
    }

    /**
     * Given a client ID, we will create a client buffer in the server
     * that corresponds to the client.
     *
     * @param clientID
     * @return Full list of OEMessages to rebuild the buffer.
     */
    public OEMessage[] connect(String clientID) {
        try {
            buffer.createNewClientBuffer(clientID);
        } catch (OEException e) {
            System.out.println("New client buffer resulted in illegal client exception, should have been caught earlier.");
        }

        return buffer.getFullBuffer();
    }

    public OEServerSideMainBuffer getBuffer() {
        return buffer;
    }

    public void setBuffer(OEServerSideMainBuffer buffer) {
        this.buffer = buffer;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

}
