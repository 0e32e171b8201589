/*
 * Uploads text to channel proxy, then checks list, download, find, cursor and substring. A find
 * from 0 puts the cursor at 6, the match, and a find from 7 fails. substring from 6 to 9 gives
 * omni, so its end index counts as inclusive. After deleteChannel, download returns null and
 * getCursorLocation throws WebServiceException.
 */
package ca.fenvalin.csc408.omnieditor;

import host.AxisHost;
import junit.framework.TestCase;

/**
 * SimpleWebService reached through its SOAP proxy and the host.
 */
public class WebServiceClientTest extends TestCase {

	public void testChannelsThroughTheHost() throws Exception {
		IWebService service = new WebServiceClient(AxisHost.url("OmniEditor-c408h012"), "OmniEditor-c408h012");
		service.upload("proxy", "hello omni world");

		assertTrue(java.util.Arrays.asList(service.list()).contains("proxy"));
		assertEquals("hello omni world", service.download("proxy"));
		assertTrue(service.find("proxy", "omni", 0));
		assertEquals(6, service.getCursorLocation("proxy"));
		assertFalse(service.find("proxy", "omni", 7));
		assertEquals("omni", service.substring("proxy", 6, 9));

		service.deleteChannel("proxy");
		assertNull(service.download("proxy"));
		try {
			service.getCursorLocation("proxy");
			fail("an unknown channel has no cursor");
		}
		catch (WebServiceException e) {
			assertTrue(e.getMessage().indexOf("does not exist") >= 0);
		}
	}
}
