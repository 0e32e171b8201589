/*
 * Tests the OmniEdit SOAP service through its generated stub, and tests OmniWarehouse directly.
 * The stub keeps the HTTP session, so the writer and reader that select creates stay known across
 * calls. The reader's first download returns the writer's upload as name~text^, and a second
 * select for the same reader fails.
 */
package c408h001.server.src;

import java.net.URL;

import host.AxisHost;
import junit.framework.TestCase;

public class OmniEditTest extends TestCase {

	public void testUploadReachesAnotherUsersFirstDownload() throws Exception {
		OmniEdit omniEdit = new OmniEditServiceLocator().getOmniEdit(new URL(AxisHost.url("OmniEdit")));
		((OmniEditSoapBindingStub) omniEdit).setMaintainSession(true);

		assertEquals("writer was created and SELECT Channel request was Successful",
				omniEdit.select("writer", "U", "come again"));
		assertEquals("reader was created and writer~come again^", omniEdit.select("reader", "D", ""));
		assertEquals("SELECT Channel request was Unsuccessful", omniEdit.select("reader", "D", ""));
		assertEquals("Error: Request for unknown mode or channel received", omniEdit.mark("writer", "X", "x"));
	}

	public void testWarehouseLeavesOutOwnAndOlderPackets() throws Exception {
		OmniWarehouse warehouse = new OmniWarehouse();
		warehouse.insert("1", "a", "old");
		// The sleeps put time strictly after the old packet and before the later ones, so only
		// packets inserted afterwards count as updates.
		Thread.sleep(5);
		long time = System.currentTimeMillis();
		Thread.sleep(5);
		assertFalse(warehouse.hasUpdated("1", time, "b"));
		assertEquals(1, warehouse.insert("2", "a", "other channel"));
		warehouse.insert("1", "b", "own");
		assertFalse(warehouse.hasUpdated("1", time, "b"));
		assertEquals("", warehouse.returnFromTimeStamp("1", time, "b"));
		warehouse.insert("1", "a", "new");
		assertTrue(warehouse.hasUpdated("1", time, "b"));
		assertEquals("a~new^", warehouse.returnFromTimeStamp("1", time, "b"));
		assertEquals("a~old^a~new^", warehouse.returnAll("1", "b"));
		assertFalse(warehouse.hasUpdated("none", 0, "b"));
	}
}
