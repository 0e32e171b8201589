package oe.server;

import c408h008.common.exceptions.ConflictException;
import c408h008.common.exceptions.OEException;
import c408h008.common.message.OEMessage;
import oe.server.buffer.OEServerSideMainBuffer;

/**
 * Implements the logic for communicating with a channel via
 * the command buffering mechanism provided in OEServerSideMainBuffer.
 * 
 * The server must ensure that only valid clients are passed to
 * the methods of this class.
 */
public class OEChannel {
	private String channelName = null;

	private OEServerSideMainBuffer buffer = null;

	public OEChannel(String name, String clientID, OEMessage[] messages) {
		channelName = name;
		buffer = new OEServerSideMainBuffer(clientID, messages);
		connect(clientID);
	}

	public OEMessage[] mergeCommands(String clientID, OEMessage[] messages)
			throws ConflictException {
		return buffer.merge(messages);
	}

	public OEMessage[] download(String clientID) {
		OEMessage[] mesg = null;
		try {
			mesg = buffer.getClientCommands(clientID);
		} catch (OEException e) {
			// Ignored, null is returned
		}
		return mesg;
	}

	public OEMessage[] connect(String clientID) {
		try {
			buffer.createNewClientBuffer(clientID);
		} catch (OEException e) {
			// Client may already have a buffer; ignored
		}

		return download(clientID);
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
