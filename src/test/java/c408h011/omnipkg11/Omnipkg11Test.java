/*
 * Drives Omnipkg11 through its generated locator. upload stores a text and a number per UID, and
 * download with a UID returns the number, a newline and the text. A successful find sets the
 * number to the match, 11 for text in one shared text, and a failed find leaves it as it was.
 * download with no argument lists the UIDs, and uploading short with 6 fails.
 */
package c408h011.omnipkg11;

import java.net.URL;
import java.util.Arrays;
import java.util.List;

import host.AxisHost;
import junit.framework.TestCase;

public class Omnipkg11Test extends TestCase {

	public void testUploadDownloadAndFindPerUID() throws Exception {
		Omnicontroller controller = new OmnicontrollerServiceLocator().getOmnipkg11(new URL(AxisHost.url("Omnipkg11")));
		assertTrue(controller.upload("one shared text", 2, "uid-a"));
		assertTrue(controller.upload("another text", 0, "uid-b"));
		assertEquals("2\none shared text", controller.download("uid-a"));

		assertTrue(controller.find("uid-a", "text"));
		assertEquals("11\none shared text", controller.download("uid-a"));
		assertFalse(controller.find("uid-a", "absent"));
		assertEquals("11\none shared text", controller.download("uid-a"));

		List uids = Arrays.asList(controller.download());
		assertTrue(uids.contains("uid-a"));
		assertTrue(uids.contains("uid-b"));

		assertFalse(controller.upload("short", 6, "uid-a"));
		assertEquals("testfunction input is x", controller.testfunction("x"));
	}
}
