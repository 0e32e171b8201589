/*
 * Checks that deleteAll leaves list() returning a non-null, empty array, whether the service
 * starts empty, holds one channel or holds many; assertNoChannels is the shared check.
 */
package ca.fenvalin.csc408.omnieditor;

/**
 * Tests deleting all channels from the web service
 */
public class TestWebServiceDeleteAll extends WebServiceTestCase {

	public void testEmpty() throws WebServiceException {
		IWebService theService = getWebService();
		theService.deleteAll();
		assertNoChannels();
	}

	public void testOneChannel() throws WebServiceException {
		IWebService theService = getWebService();
		theService.upload("Channel 1", "Document 1");
		theService.deleteAll();
		assertNoChannels();
	}

	public void testManyChannels() throws WebServiceException {
		IWebService theService = getWebService();
		// Names "Channel 0" to "Channel 99999" are all distinct, so 100000 channels exist before
		// deleteAll.
		int totalChannels = 100000;
		for (int i=0; i<totalChannels; ++i) {
			theService.upload("Channel " + i, "Document " + i);
		}
		theService.deleteAll();
		assertNoChannels();
	}
	
	void assertNoChannels() throws WebServiceException {
		IWebService theService = getWebService();
		String[] channels = theService.list();
		assertNotNull(channels);
		assertEquals(0, channels.length);
	}
}
