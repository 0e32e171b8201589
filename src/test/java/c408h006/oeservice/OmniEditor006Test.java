/*
 * Drives OmniEditor006 through its generated locator, with two users sharing one temporary file in
 * the working folder. sendOmniCommand takes a verb, a number and text. mark and select set a
 * user's selection, and upload returns the file text, then ~?!?, then each user's ID and selection
 * separated by #. download replaces the text, and an unknown user, an unknown file or a repeated
 * disconnect answers #ERR#.
 */
package c408h006.oeservice;

import java.io.File;
import java.io.FileWriter;
import java.net.URL;

import host.AxisHost;
import junit.framework.TestCase;

public class OmniEditor006Test extends TestCase {

	/**
	 * The file is deleted when the JVM exits, and its absolute path is what the service receives
	 * as the file name.
	 */
	static String write(File file, String text) throws Exception {
		file.deleteOnExit();
		FileWriter out = new FileWriter(file);
		out.write(text);
		out.close();
		return file.getAbsolutePath();
	}

	public void testUsersShareAFileAndTheirSelections() throws Exception {
		String name = write(File.createTempFile("omni006", ".txt", new File(".")), "hello\nworld\n");

		OmniEditor editor = new OmniEditorServiceLocator().getOmniEditor006(new URL(AxisHost.url("OmniEditor006")));
		int a = editor.makeConnection(name);
		int b = editor.makeConnection(name);

		assertEquals("#OK#", editor.sendOmniCommand(a, name, "mark", 1, ""));
		assertEquals("#OK#", editor.sendOmniCommand(a, name, "select", 4, ""));
		assertEquals("hello\nworld\n~?!?" + a + "|1|4#" + b + "#", editor.sendOmniCommand(b, name, "upload", 0, ""));
		assertEquals("#ERR#", editor.sendOmniCommand(b + 100, name, "upload", 0, ""));
		assertEquals("#OK#", editor.sendOmniCommand(b, name, "download", 0, "new text"));
		assertEquals("new text~?!?" + a + "#" + b + "#", editor.sendOmniCommand(a, name, "upload", 0, ""));
		assertEquals("#ERR#", editor.sendOmniCommand(a, name + ".none", "upload", 0, ""));

		assertEquals("#OK#", editor.disConnect(a, name));
		assertEquals("#ERR#", editor.disConnect(a, name));
		assertEquals("#OK#", editor.disConnect(b, name));
	}

	public void testFilesOutsideTheWorkingFolderAreNotRead() throws Exception {
		// This temporary file is made in the default temporary folder rather than the working
		// folder, so upload is expected to return no file text.
		String name = write(File.createTempFile("omni006", ".txt"), "outside\n");

		OmniEditor editor = new OmniEditorServiceLocator().getOmniEditor006(new URL(AxisHost.url("OmniEditor006")));
		int a = editor.makeConnection(name);
		assertEquals("~?!?" + a + "#", editor.sendOmniCommand(a, name, "upload", 0, ""));
		assertEquals("#OK#", editor.disConnect(a, name));
	}
}
