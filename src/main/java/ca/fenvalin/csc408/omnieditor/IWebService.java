package ca.fenvalin.csc408.omnieditor;

/**
 * Interface of the web service
 */
public interface IWebService {

	/**
	 * Uploads (and overwrites) a document into a channel
	 * 
	 * @param channelName Must not be null
	 * @param document Must not be null
	 * @throws WebServiceException
	 */
	public void upload(String channelName, String document)
		throws WebServiceException;

	/**
	 * Downloads (and returns) a document from a channel
	 * 
	 * @param channel
	 * @return null if the document has never been uploaded
	 * @throws WebServiceException
	 */
	public String download(String channel) throws WebServiceException;

	/**
	 * Returns a substring of the document in the given channel.
	 * The substring goes from startOffset (inclusive)
	 * to endOffset (inclusive).
	 * 
	 * @param channel
	 * @param startOffset
	 * @param endOffset must be greater than or equal to startOffset
	 * @return null if the document has never been uploaded
	 * @throws WebServiceException
	 */
	public String substring(String channel, int startOffset, int endOffset)
		throws WebServiceException;
	
	/**
	 * Searches the document in the given channel for criteria,
	 * starting at startOffset.
	 * If it is found, then true is returned, and
	 * getCursorLocation(channel) will return the location
	 * of the first character of the match.
	 * If not found, then false is returned.
	 * 
	 * @param channelName
	 * @param criteria
	 * @param startOffset
	 * @throws WebServiceException 
	 */
	public boolean find(String channelName, String criteria, int startOffset) throws WebServiceException;
	
	/**
	 * Returns the location cursor in the given channel,
	 * or 0 if there is none.
	 * 
	 * @param channelName
	 * @throws WebServiceException if the channel doesn't exist
	 */
	public int getCursorLocation(String channelName)
		throws WebServiceException;
	
	
	/**
	 * Returns a list of all existing channels
	 * 
	 * @throws WebServiceException
	 */
	public String[] list() throws WebServiceException;
	
	/**
	 * Deletes a channel and its document
	 * 
	 * @param channel
	 * @throws WebServiceException
	 */
	public void deleteChannel(String channel) throws WebServiceException;
	
	/**
	 * Deletes all channels
	 * 
	 * @throws WebServiceException
	 */
	public void deleteAll() throws WebServiceException;
}
