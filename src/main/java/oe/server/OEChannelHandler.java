/*
 * Keeps one shared registry of channels by channel ID, plus the channel IDs each client has
 * joined, and routes uploads and downloads through it. A client not yet listed for a channel is
 * registered in both places before any data is returned. An upload to an unknown channel creates
 * that channel from the uploader's commands, but a download from one throws.
 */
package oe.server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import c408h008.common.exceptions.ConflictException;
import c408h008.common.exceptions.InvalidChannelException;
import c408h008.common.exceptions.NameInUseException;
import c408h008.common.message.OEMessage;

/**
 * Handles all of the logic for channels.
 */
public class OEChannelHandler {
	
	private HashMap /* String (channelid), OEChannel */channelList = new HashMap();
	
	private HashMap /* String (clientid), Collection of String (channelid)s */channelsForUser = new HashMap();

	private static OEChannelHandler instance = null;

	private OEChannelHandler() {
	}

	public String[] getChannelListForUser(String clientID) {
		Collection channels = (Collection) channelsForUser.get(clientID);
		// Returns null, not an empty array, for a client that has never joined any channel.
		return channels == null ? null : (String[]) channels.toArray(new String[0]);
	}

	/**
	 * Created on the first call and reused after that, so every caller shares the same two maps.
	 */
	public static OEChannelHandler getInstance() {
		if (instance == null) {
			instance = new OEChannelHandler();
		}
		return instance;
	}

	private boolean checkClientConnectedToChannel(String clientID,
			String channelID) {
		Collection userChannels = (Collection) channelsForUser.get(clientID);
		if ((userChannels != null) && userChannels.contains(channelID))
			return true;
		return false;
	}

	private boolean checkChannelExists(String channelID) {
		if (channelList.get(channelID) != null)
			return true;
		return false;
	}

	/* Registers the channel for the client, creating the client's list if needed */
	private void addToChannelsForUser(String clientID, String channelID) {
		Collection channels = (Collection) channelsForUser.get(clientID);
		if (channels == null) {
			channels = new ArrayList();
			channelsForUser.put(clientID, channels);
		}
		channels.add(channelID);
	}

	public OEMessage[] uploadToChannel(String clientID, String channelID,
			OEMessage[] commands) throws ConflictException {
		if (checkChannelExists(channelID)) {
			if (checkClientConnectedToChannel(clientID, channelID)) {
				return ((OEChannel) channelList.get(channelID)).mergeCommands(
						clientID, commands);
			} else {
				// A newcomer's commands seed its own new buffer instead of being merged into the
				// channel.
				try {
					((OEChannel) channelList.get(channelID)).getBuffer().createNewClientBuffer(
							clientID, commands);
				} catch (NameInUseException e) {
					// Client already has a buffer; ignored
				}
				addToChannelsForUser(clientID, channelID);
				// The newcomer's upload result is whatever is pending for it, not a merge result.
				return ((OEChannel) channelList.get(channelID))
						.download(clientID);
			}
		} else {
			/* Channel doesn't yet exist, create */
			OEChannel channel = new OEChannel(channelID, clientID, commands);
			channelList.put(channelID, channel);
			addToChannelsForUser(clientID, channelID);
			// The constructor has already made this client's buffer, so connect's second attempt
			// fails quietly and only the download takes effect.
			return channel.connect(clientID);
		}
	}

	public OEMessage[] downloadFromChannel(String clientID, String channelID)
			throws InvalidChannelException {

		if (checkChannelExists(channelID)) {
			if (checkClientConnectedToChannel(clientID, channelID)) {
				return ((OEChannel) channelList.get(channelID))
						.download(clientID);
			} else {
				// Joining by download records the channel before connect builds the client's
				// buffer.
				addToChannelsForUser(clientID, channelID);
				return ((OEChannel) channelList.get(channelID))
						.connect(clientID);
			}
		} else {
			/* Channel doesn't exist, throw exception */
			throw (new InvalidChannelException());
		}

	}
}
