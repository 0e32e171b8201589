/*
 * Exercises OMNIEditor's client list and TextBuffer directly. list joins the connected IDs with
 * commas, and upload and disconnect return false for an unknown ID. A client with no upload gets a
 * buffer with null contents. find returns the match index, stores it as the buffer's index, and
 * gives -1 when there is no match.
 */
package c408h005.OMNIEditor;

import junit.framework.TestCase;

public class OMNIEditorTest extends TestCase {

	public void testClientsShareTextBuffers() {
		OMNIEditor editor = new OMNIEditor();
		int a = editor.connect();
		int b = editor.connect();
		assertEquals(a + "," + b, editor.list());

		assertTrue(editor.upload(a, new TextBuffer("one two two")));
		assertFalse(editor.upload(99, new TextBuffer("x")));
		TextBuffer buffer = editor.download(a);
		assertEquals("one two two", buffer.getBuffCont().toString());
		assertNull(editor.download(b).getBuffCont());

		assertEquals(4, buffer.find("two"));
		assertEquals(4, buffer.getIndex());
		assertEquals(-1, buffer.find("three"));

		assertTrue(editor.disconnect(a));
		assertFalse(editor.disconnect(a));
		assertEquals(String.valueOf(b), editor.list());
		assertNull(editor.download(a));
	}
}
