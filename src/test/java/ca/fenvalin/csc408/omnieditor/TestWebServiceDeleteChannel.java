/*
 * Tests deleteChannel on names with whitespace, slashes, Unicode escapes and very long text, and
 * on documents that are very long or Unicode. Most cases go through addDeleteChannel, which checks
 * that the channel count rises by one after upload and falls back after deletion. Null and unknown
 * names must raise WebServiceException.
 */
package ca.fenvalin.csc408.omnieditor;

/**
 * Tests deleting a channel from the web service
 */
public class TestWebServiceDeleteChannel extends WebServiceTestCase {

	public void testDeleteExisting1() throws WebServiceException {
		addDeleteChannel("My channel", "This is my document.  Hello!");
	}
	
	public void testDeleteExisting2() throws WebServiceException {
		IWebService theService = getWebService();
		String channel1 = "My Channel";
		String document1 = "This is my document.  Hello!";
		String channel2 = "My Other Channel";
		String document2 = "This is another document.  Goodbye!";
		
		// Add channels
		theService.upload(channel1, document1);
		theService.upload(channel2, document2);
		// This count of 2 holds only if the service has no other channels when the test begins.
		String[] channels = theService.list();
		assertNotNull(channels);
		assertEquals(2, channels.length);
		
		// Delete an existing channel
		theService.deleteChannel(channel1);
		channels = theService.list();
		assertNotNull(channels);
		assertEquals(1, channels.length);
		// With one channel left, its name is the only entry list can return.
		assertEquals(channel2, channels[0]);
	}
	
	/**
	 * fail() runs only if no exception was thrown, so reaching the catch is the pass.
	 */
	public void testDeleteNull() {
		try {
			getWebService().deleteChannel(null);
			fail();
		}
		catch(WebServiceException e) {
			// test passed
		}
	}
	
	public void testDeleteLeadingWhitespace() throws WebServiceException {
		addDeleteChannel("  This channel has leading whitespace", "This is my document.");
	}

	public void testDeleteTrailingWhitespace() throws WebServiceException {
		addDeleteChannel("This channel has leading whitespace   \n", "This is my document.");
	}

	public void testDeleteAllWhitespace() throws WebServiceException {
		addDeleteChannel(" \t\n\r",
				"This document is stored in a channel whose" + " name is all whitespace");
	}

	public void testDeleteSlashes() throws WebServiceException {
		addDeleteChannel("This/channel\\has/slashes", "This is my document.");
	}
	
	public void testDeleteNonExisting() {
		try {
			getWebService().deleteChannel("Some random nonexistent channel");
			fail();
		}
		catch(WebServiceException e) {
			// test passed
		}
	}

	public void testDeleteHugeName() throws WebServiceException {
		String name = getHugeString(1000 * 1000);
		addDeleteChannel(name, "This is my document");
	}

	public void testDeleteHugeDocument() throws WebServiceException {
		String document = getHugeString(1000 * 1000);
		addDeleteChannel("This is my channel",
				document);
	}

	public void testDeleteUnicodeName() throws WebServiceException {
		addDeleteChannel("\u4eca\u65e5\u306f\uff0c\u307f\u3093\u306a\uff01\u4f60\u597d\u55ce\uff01",
			"This is my document");
	}

	public void testDeleteUnicodeDocument() throws WebServiceException {
		addDeleteChannel("This is my channel",
			"\u4eca\u65e5\u306f\uff0c\u307f\u3093\u306a\uff01\u4f60\u597d\u55ce\uff01");
	}
	
	/**
	 * Compares counts against the list taken at the start rather than fixed numbers, so it works
	 * whatever channels already exist. Deleting by the same string that was uploaded checks that
	 * the name is stored exactly as given.
	 */
	void addDeleteChannel(String channel, String document) throws WebServiceException {
		IWebService theService = getWebService();
		
		// Get the original channels
		String[] originalChannels = theService.list();
		int originalChannelCount = originalChannels.length;
		
		// Add the test channel
		theService.upload(channel, document);
		
		// Make sure we added it
		String[] channels = theService.list();
		assertNotNull(channels);
		assertEquals(originalChannelCount+1, channels.length);
		
		// Delete one channel
		theService.deleteChannel(channel);
		channels = theService.list();
		assertNotNull(channels);
		assertEquals(originalChannelCount, channels.length);
	}
	
	/**
	 * Appends the 21-character line until the length reaches at least size; for 1000 * 1000 that
	 * takes 47620 copies, giving 1,000,020 characters, and a size of 0 gives an empty string.
	 */
	String getHugeString(int size) {
		String line = "This is a huge string";
		StringBuffer buffer = new StringBuffer();
		for (int i=0; i<size; i+=line.length()) {
			buffer.append(line);
		}
		return buffer.toString();
	}
}
