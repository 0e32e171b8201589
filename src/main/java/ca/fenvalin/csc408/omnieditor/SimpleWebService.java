/*
 * Keeps one document per named channel in memory, in a TreeMap from name to Channel holder, so
 * state lasts only as long as this object. upload replaces the whole holder, which resets its
 * cursor to 0. find is the only method that moves the cursor, and getCursorLocation reads it back.
 * list returns names in the map's sorted key order.
 */
package ca.fenvalin.csc408.omnieditor;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Implements a web service with straightforward useful functionality.
 */
public class SimpleWebService implements IWebService {

	/**
	 * Raw map from String channel name to Channel, so every read casts; the TreeMap keeps names in
	 * String natural order.
	 */
	Map fChannels = new TreeMap(); 

	/**
	 * @see ca.fenvalin.csc408.omnieditor.IWebService#upload(java.lang.String, java.lang.String)
	 */
	public void upload(String channelName, String document)
			throws WebServiceException {
		if (channelName == null) {
			throw new WebServiceException("Channel name must not be null");
		}
		if (document == null) {
			throw new WebServiceException("Document contents must not be null");
		}

		// A fresh Channel starts with cursor 0, so re-uploading to an existing name also discards
		// its old cursor.
		Channel channel = new Channel(document);
		fChannels.put(channelName, channel);
	}

	/**
	 * @see ca.fenvalin.csc408.omnieditor.IWebService#download(java.lang.String)
	 */
	public String download(String channel) {
		if (!fChannels.containsKey(channel))
			return null;
		Channel theChannel = (Channel)fChannels.get(channel);
		return theChannel.getDocument();
	}

	/**
	 * @see ca.fenvalin.csc408.omnieditor.IWebService#substring(java.lang.String, int, int)
	 */
	public String substring(String channel, int startOffset, int endOffset)
			throws WebServiceException {
		String document = download(channel);
		// An unknown channel returns null before any offset check, so bad offsets on a missing
		// channel raise no exception.
		if (document == null)
			return null;

		if (startOffset > endOffset) {
			throw new WebServiceException("startOffset must not be greater than endOffset");
		}
		if (startOffset < 0) {
			throw new WebServiceException("Invalid startOffset: " + startOffset);
		}
		if (endOffset >= document.length()) {
			throw new WebServiceException("Invalid endOffset: " + endOffset);
		}

		// Both offsets are inclusive, so endOffset+1 is passed; for "Hello" with offsets 1 and 3
		// this calls substring(1, 4) and returns "ell".
		return document.substring(startOffset, endOffset+1);
	}

	/**
	 * @see ca.fenvalin.csc408.omnieditor.IWebService#find(java.lang.String, java.lang.String, int)
	 */
	public boolean find(String channelName, String criteria, int startOffset) {
		Channel channel = (Channel)fChannels.get(channelName);
		if (channel == null)
			return false;
		
		String document = channel.getDocument();
		if (document == null)
			return false;
		
		// indexOf treats a negative startOffset as 0; when nothing matches, the cursor keeps its
		// previous value.
		int index = document.indexOf(criteria, startOffset);
		if (index == -1)
			return false;
		
		channel.setCursorLocation(index);
		return true;
	}

	/**
	 * @see ca.fenvalin.csc408.omnieditor.IWebService#getCursorLocation(java.lang.String)
	 */
	public int getCursorLocation(String channelName)
			throws WebServiceException {
		if (channelName == null)
			throw new WebServiceException("Given channel name was null");
		if (!fChannels.containsKey(channelName))
			throw new WebServiceException("Channel '" + channelName + "' does not exist");
		Channel channel = (Channel)fChannels.get(channelName);
		if (channel == null)
			throw new WebServiceException("Internal consistency error: please notify the developers");

		return channel.getCursorLocation();
	}

	/**
	 * @see ca.fenvalin.csc408.omnieditor.IWebService#list()
	 */
	public String[] list() {
		Set channelNames = fChannels.keySet();
		// Filling an array sized to the key set gives the names in ascending key order.
		return (String[])fChannels.keySet().toArray(new String[channelNames.size()]);
	}

	/**
	 * @see ca.fenvalin.csc408.omnieditor.IWebService#deleteChannel(java.lang.String)
	 */
	public void deleteChannel(String channel) throws WebServiceException {
		if (channel == null)
			throw new WebServiceException("Given channel name was null");
		if (!fChannels.containsKey(channel))
			throw new WebServiceException("Channel '" + channel + "' does not exist");
		
		fChannels.remove(channel);
	}

	/**
	 * @see ca.fenvalin.csc408.omnieditor.IWebService#deleteAll()
	 */
	public void deleteAll() throws WebServiceException {
		fChannels.clear();
	}

	/**
	 * Holds the objects held in each channel
	 */
	static class Channel {
		
		String fDocument;

		/**
		 * Stays 0 until find records a match position.
		 */
		int fCursorLocation;
		
		public Channel(String document) {
			super();
			fDocument = document;
		}
		
		public int getCursorLocation() {
			return fCursorLocation;
		}
		public void setCursorLocation(int cursorLocation) {
			fCursorLocation = cursorLocation;
		}
		public String getDocument() {
			return fDocument;
		}
		public void setDocument(String document) {
			fDocument = document;
		}
	}
}
