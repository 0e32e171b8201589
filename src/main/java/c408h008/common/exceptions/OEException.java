package c408h008.common.exceptions;

import c408h008.common.message.OEMessage;

/**
 * Raised when a command cannot be carried out; the kinds that come back from a merge carry the
 * messages that bring the client back in line with the server.
 */
public class OEException extends Exception {
    private OEMessage[] messages;

    public OEMessage[] getMessages() {
        return messages;
    }

    public void setMessages(OEMessage[] messages) {
        this.messages = messages;
    }
}
