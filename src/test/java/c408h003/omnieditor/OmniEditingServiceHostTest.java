/*
 * Registers two users on OmniEditingService, has one upload a file and the other download it, and
 * expects null for a name never uploaded. After user a runs find, user b's update returns that
 * find once, as a pipe-separated record led by a's ID. A second update returns an empty array.
 */
package c408h003.omnieditor;

import host.AxisHost;
import junit.framework.TestCase;

/**
 * OmniEditingService through the host, called as its client programs call it.
 */
public class OmniEditingServiceHostTest extends TestCase {

	private Object call(String operation, Object[] args) throws Exception {
		return AxisHost.invoke("OmniEditingService", operation, args);
	}

	public void testSecondUserGetsTheFindThroughUpdate() throws Exception {
		Integer a = (Integer) call("register", new Object[0]);
		Integer b = (Integer) call("register", new Object[0]);
		call("upload", new Object[] {a, "host-shared", "Some Content here"});

		String[] files = (String[]) call("download", new Object[] {b, new String[] {"host-shared", "host-never"}});
		assertEquals("Some Content here", files[0]);
		assertNull(files[1]);

		assertEquals(new Integer(5), call("find", new Object[] {a, "content", "host-shared"}));
		String[] changes = (String[]) call("update", new Object[] {b, "host-shared"});
		assertEquals(1, changes.length);
		assertEquals(a + "|content|true|false", changes[0]);
		assertEquals(0, ((String[]) call("update", new Object[] {b, "host-shared"})).length);
	}
}
