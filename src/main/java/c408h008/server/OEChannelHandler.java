package c408h008.server;

import c408h008.common.exceptions.BufferOutOfRangeException;
import c408h008.common.exceptions.ClientNameInUseException;
import c408h008.common.exceptions.ConflictException;
import c408h008.common.exceptions.InvalidChannelException;
import c408h008.common.exceptions.InvalidClientException;
import c408h008.common.exceptions.NameInUseException;
import c408h008.common.message.OEMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class OEChannelHandler {

	private HashMap channelList = new HashMap();
	private HashMap channelsForUser = new HashMap();

	public String[] listChannels() {
		String[] list = new String[channelList.size()];

		Iterator it = channelList.keySet().iterator();
		int i = 0;
		while (it.hasNext()) {
			list[i++] = (String) it.next();
		}
		return list;
	}

	public void report() {
		OEServiceProvider.log("Reporting in channel handler");
		OEServiceProvider.log("List of channels in Channel Handler");
		OEServiceProvider.log(channelList.keySet().toString());
		OEServiceProvider.log("List of channels for users in Channel Handler");
		OEServiceProvider.log(channelsForUser.toString());
	}

	public Collection getChannelListForUser(String clientID) {
		return (Collection) channelsForUser.get(clientID);
	}

	/**
	 * Method to check a client is already connected to a particular channel.
	 * 
	 * This method will return true if the client is connected to the channel. A
	 * client is determined to be connected if the channel and clientID are in
	 * the lookup table - which is flagged by the clientExists method in the
	 * buffer
	 * 
	 * @param clientID
	 *            - ID of the client
	 * @param channelID
	 *            - ID of the channel
	 * @return true if client is connected to channel
	 * @return false if client is not connected to channel - also removes the
	 *         channel from the client's list, or removes the channel itself
	 *         when no client is registered to it.
	 */
	private boolean checkClientConnectedToChannel(String clientID,
			String channelID) {
		Collection userChannels = (Collection) channelsForUser.get(clientID);
		if (((OEChannel) channelList.get(channelID)).getBuffer()
				.clientExists(clientID)) {
			return (userChannels != null && userChannels.contains(channelID));
		} else if (channelsForUser.containsKey(clientID)) {
			((Collection) channelsForUser.get(clientID)).remove(channelID);
			return false;
		} else {
			Iterator it = channelsForUser.values().iterator();
			while (it.hasNext()) {
				if (((Collection) it.next()).contains(channelID))
					return false;
			}
			this.channelList.remove(channelID);
			return false;
		}
	}

	/**
	 * Method to check that a channel exists.
	 * 
	 * This method will return true if the channel exists. A channel is
	 * determined to exist if the channel can be resolved in the lookup table.
	 * 
	 * @param channelID
	 *            - ID of the channel
	 * @return true - if channel exists
	 * @return false - if channel does not exist
	 */
	private boolean checkChannelExists(String channelID) {
		return ((channelList.get(channelID) == null) ? false : true);
	}

	/**
	 * Registers the channel in the client's list of channels.
	 * 
	 * @param clientID
	 * @param channelID
	 */
	private void addToChannelsForUser(String clientID, String channelID) {
		if (channelsForUser.containsKey(clientID)) {
			((Collection) channelsForUser.get(clientID)).add(channelID);
		} else {
			ArrayList channels = new ArrayList();
			channels.add(channelID);
			channelsForUser.put(clientID, channels);
		}
	}

	/**
	 * Delete client commands and merge.
	 * 
	 * @param clientID
	 * @param channelID
	 * @param mesg
	 * @return
	 * @throws InvalidChannelException
	 * @throws InvalidClientException
	 * @throws ConflictException
	 */
	public OEMessage[] deleteFromChannel(String clientID, String channelID,
			OEMessage mesg) throws InvalidChannelException,
			InvalidClientException, ConflictException {

		if (checkChannelExists(channelID)) {
			if (checkClientConnectedToChannel(clientID, channelID)) {
				OEMessage[] msgArr = new OEMessage[1];
				msgArr[0] = mesg;
				try {
					return ((OEChannel) channelList.get(channelID))
							.mergeCommands(clientID, msgArr);
				} catch (BufferOutOfRangeException e) {
					System.out
							.println("Unexpected buffer out of range exception in delete registered by merge.");
					return e.getMessages();
				} catch (NameInUseException e) {
					System.out
							.println("Unexpected name in use exception in delete registered by merge.");
					return e.getMessages();
				}
			} else {
				throw new InvalidClientException();
			}
		} else {
			throw new InvalidChannelException();
		}

	}

	/**
	 * Execute the clients commands on the channels buffer and return all
	 * messages on the channels buffer.
	 * 
	 * Client commands are merged to the channels buffer. If the merge is
	 * successful all merged commands will be returned to the client. If the
	 * merge is unsuccessful (conflict, out of range or name in use), the
	 * messages carried by the resulting exception are returned instead.
	 * 
	 * @param clientID
	 *            - the id of the client
	 * @param channelID
	 *            - id of the channel
	 * @param mesg
	 *            - the commands for the buffer
	 * @return OEMessage[] - the buffer commands for the client
	 * @throws InvalidChannelException
	 *             - if the channel does not exist
	 * @throws InvalidClientException
	 *             - if the client is not registered to the channel
	 */
	public OEMessage[] executeInChannel(String clientID, String channelID,
			OEMessage[] mesg) throws InvalidChannelException,
			InvalidClientException {
		report();
		if (checkChannelExists(channelID)) {
			if (checkClientConnectedToChannel(clientID, channelID)) {
				try {
					return ((OEChannel) channelList.get(channelID))
							.mergeCommands(clientID, mesg);
				} catch (ConflictException e) {
					return e.getMessages();
				} catch (BufferOutOfRangeException e) {
					return e.getMessages();
				} catch (NameInUseException e) {
					return e.getMessages();
				}
			} else {
				throw new InvalidClientException();
			}
		} else {
			throw new InvalidChannelException();
		}
	}

	/**
	 * Method to conditionally upload to channel.
	 * 
	 * @param clientID
	 * @param channelID
	 * @param commands
	 * @throws BufferOutOfRangeException 
	 * @throws ClientNameInUseException 
	 * @throws NameInUseException 
	 * @return OEMessage[] - the channels buffer
	 * @throws InvalidChannelException
	 * @throws InvalidClientException
	 * @throws ConflictException
	 */
	public OEMessage[] conditionallyUploadToChannel(String clientID,
			String channelID, OEMessage[] commands)
			throws ConflictException, InvalidClientException,
			InvalidChannelException, ClientNameInUseException, BufferOutOfRangeException, NameInUseException {
		if (checkChannelExists(channelID)) {
			if (checkClientConnectedToChannel(clientID, channelID)) {
				return uploadToChannel(clientID, channelID, commands);
			} else {
				throw new InvalidClientException();
			}
		} else {
			throw new InvalidChannelException();
		}
	}

	/**
	 * Uploads clients commands to channel.
	 * 
	 * Will merge clients commands to channel buffer if client is already
	 * connected. If the channel exists but the client is not connected, the
	 * client is added to the channel and the full channel buffer is returned.
	 * If the channel does not exist, it is created, the client added and the
	 * client commands merged to the channel.
	 * 
	 * @param clientID
	 *            - the ID of the client
	 * @param channelID
	 *            - the ID of the channel
	 * @param commands
	 *            - the commands of the client
	 * @return OEMessage[] - the commands of the channel
	 * @throws ClientNameInUseException
	 * @throws NameInUseException
	 * @throws BufferOutOfRangeException 
	 * @throws ConflictException
	 */
	public OEMessage[] uploadToChannel(String clientID, String channelID,
			OEMessage[] commands) throws ConflictException,
			InvalidClientException, ClientNameInUseException, BufferOutOfRangeException, NameInUseException {
		report();
		// does channel exist?
		if (checkChannelExists(channelID)) {
			// is client connected to channel
			if (checkClientConnectedToChannel(clientID, channelID)) {
				// already registered so merge commands
				OEMessage[] mesg = ((OEChannel) channelList.get(channelID))
						.mergeCommands(clientID, commands);
				OEServiceProvider.log("Client already connected to channel");
				OEServiceProvider.report(mesg);
				return mesg;
			} else {
				// the check drops a channel that no user lists: create it anew
				if (!checkChannelExists(channelID))
					return uploadToChannel(clientID, channelID, commands);
				// create new client buffer and return buffer
				addToChannelsForUser(clientID, channelID);
				((OEChannel) channelList.get(channelID)).getBuffer()
						.createNewClientBuffer(clientID);
				OEMessage[] mesg = ((OEChannel) channelList.get(channelID))
						.getBuffer().getFullBuffer();
				OEServiceProvider
						.log("Channel exists, client not connected to channel");
				OEServiceProvider.report(mesg);
				return mesg;
			}
		}
		// create channel, connect client and merge commands to buffer
		else {
			OEChannel channel = new OEChannel(channelID, clientID, commands);
			channelList.put(channelID, channel);
			addToChannelsForUser(clientID, channelID);
			OEMessage[] mesg = channel.mergeCommands(clientID, commands);
			OEServiceProvider.log("Channel did not exist");
			OEServiceProvider.report(mesg);
			return mesg;

		}
	}

	/**
	 * Method to download channels buffer to client.
	 * 
	 * If the channel does not exist, a new channel it created and the client
	 * registered to the channel.
	 * 
	 * If the channel does exist, but the client is not registered, the client
	 * will be registered to the channel.
	 * 
	 * If the channel does exist and the client is registered, the buffer is
	 * just downloaded to the client.
	 * 
	 * @param clientID
	 *            - the ID of the client
	 * @param channelID
	 *            - the ID of the channel
	 * @return OEMessage[] - the channel buffer
	 */
	public OEMessage[] downloadFromChannel(String clientID, String channelID) {
		if (checkChannelExists(channelID)) {
			if (checkClientConnectedToChannel(clientID, channelID)) {
				return ((OEChannel) channelList.get(channelID))
						.download(clientID);
			} else {
				// the check drops a channel that no user lists: create it anew
				if (!checkChannelExists(channelID))
					return downloadFromChannel(clientID, channelID);
				// client not registered with channel, so register
				addToChannelsForUser(clientID, channelID);
				return ((OEChannel) channelList.get(channelID))
						.connect(clientID);
			}
		} else {
			OEChannel channel = new OEChannel(channelID, clientID, null);
			channelList.put(channelID, channel);
			addToChannelsForUser(clientID, channelID);

			OEMessage[] mesg = channel.connect(clientID);
			OEServiceProvider.log("Channel did not exist");
			OEServiceProvider.report(mesg);
			return mesg;
		}
	}
}
