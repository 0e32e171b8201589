/*
 * Tests the wst14 service through its locator, and OmniWSImpl directly. A session's edits change
 * only the latest buffer, and downloadFile keeps returning the uploaded lines until synchronize
 * copies the buffer back. insertFileContents splits a line at a column: the first inserted line
 * joins the text before it, and the last inserted line joins the text after it.
 */
package wst14;

import java.net.URL;
import java.util.Arrays;
import java.util.Vector;

import host.AxisHost;
import junit.framework.TestCase;
import wst14.ws.OmniWSServiceLocator;

public class OmniWSTest extends TestCase {

	static Vector lines(String[] text) {
		return new Vector(Arrays.asList(text));
	}

	public void testEditsStayInTheBufferUntilSynchronize() throws Exception {
		wst14.ws.OmniWS omni = new OmniWSServiceLocator().getwst14(new URL(AxisHost.url("wst14")));
		Vector upload = lines(new String[] {"first line", "second line", "third line"});
		omni.uploadFile(upload, "notes.txt");
		omni.markFileLines(0, 1, "ann");
		omni.editFileContents(lines(new String[] {"FIRST"}), 0, 0, "ann");
		omni.insertFileContents(lines(new String[] {"[a", "b]"}), 1, 6, "ann");
		omni.deleteFileContents(3, 3, "ann");
		omni.updateFileBuffer(0, 1, "ann");

		assertEquals(lines(new String[] {"FIRST", "second[a", "b] line"}), omni.getLatestFileBuffer("notes.txt"));
		assertEquals(upload, omni.downloadFile("notes.txt"));
		assertTrue(omni.getFileSessions("notes.txt").contains("ann"));
		assertTrue(omni.getAllSessions().contains("ann"));
		assertNull(omni.getLineAt(3, "notes.txt"));
		assertEquals("b] line", omni.getLineAt(2, "notes.txt"));

		omni.synchronize("ann");
		assertEquals(omni.getLatestFileBuffer("notes.txt"), omni.downloadFile("notes.txt"));
		assertNull(omni.downloadFile("unknown.txt"));
	}

	public void testInsertAtALinesStartAndEnd() {
		OmniWSImpl impl = new OmniWSImpl();
		impl.uploadFile(lines(new String[] {"abc"}), "f");
		impl.insertFileContents(lines(new String[] {"<"}), 0, 0, "u");
		assertEquals(lines(new String[] {"<abc"}), impl.getLatestFileBuffer("f"));
		// Column 4 is past the last character of <abc, so > is appended and end becomes a new line
		// after it.
		impl.insertFileContents(lines(new String[] {">", "end"}), 0, 4, "u");
		assertEquals(lines(new String[] {"<abc>", "end"}), impl.getLatestFileBuffer("f"));
		assertTrue(impl.getFileSessions("other").isEmpty());
	}
}
