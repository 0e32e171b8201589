/*
 * Runs JUnit 3 tests against a fresh OmniEditingService. They cover file-name listing, upload and
 * download of null, empty, single-character and large content, and change lists returned by update
 * after find calls. They also cover find on a missing file, logout of an unknown id, and whether a
 * file can still be downloaded after the users holding it log out. Several tests use user id 1
 * without calling register.
 */
package c408h003.omnieditor;

import java.io.FileReader;
import java.io.IOException;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

public class TestOmniEditingService extends TestCase {

	private OmniEditingService omniEditingService;

	/**
	 * setUp runs before every test method, so no uploads or users carry over between tests.
	 */
	protected void setUp() throws Exception {
		omniEditingService = new OmniEditingService();
	}

	protected void tearDown() throws Exception {
		omniEditingService = null;
	}

	public void testGetFileNames1() {
		Assert.assertEquals(0, omniEditingService.getFileNames(1).length);
	}

	public void testGetFileName2() {
		omniEditingService.upload(1, "f", "I");
		Assert.assertEquals(1, omniEditingService.getFileNames(1).length);
	    Assert.assertEquals("f", omniEditingService.getFileNames(1)[0]);
	}
	
	public void testUploadNullContent() {
		omniEditingService.upload(1, "fileName1", null);
		// The test expects null content to come back as a null element, not to be rejected on
		// upload.
		Assert.assertEquals(null, omniEditingService.download(1, new String[] {"fileName1"})[0]);
	}
	
	public void testUploadEmpty() {
		omniEditingService.upload(1, "", "");
		// An empty file name and empty content are expected to round-trip as "".
		Assert.assertEquals("", omniEditingService.download(1, new String[] {""})[0]);
	}
	
	
	public void testUpDownSingeChar() {
		omniEditingService.upload(1, "f", "I");
		Assert.assertEquals("I", omniEditingService.download(1, new String[] {"f"})[0]);
	}
	

	/**
	 * After one find by temp, temp1 has not opened file1, so update returns null for it. temp1's
	 * download brings it level with the file's version v. Two more finds by temp move the file to
	 * v+2. temp stays level and gets an empty array, while temp1 is two actions behind and gets
	 * two entries. The first entry is the earlier of those finds, rendered as the expected string.
	 * A second update for temp1 returns an empty array because the first update advanced its
	 * version.
	 */
	public void testUpdate1() {
		int temp = omniEditingService.register();
		int temp1 = omniEditingService.register();
		omniEditingService.upload(temp, "file1", "I");
		omniEditingService.find(temp, "I", "file1");
		Assert.assertEquals(null, omniEditingService.update(temp1, "file1"));
		String[] names = {"file1"};
		Assert.assertEquals("I", omniEditingService.download(temp1, names)[0]);
		omniEditingService.find(temp, "I", "file1");
	    omniEditingService.find(temp, "I", "file1");
		Assert.assertEquals(0, omniEditingService.update(temp, "file1").length);
		names = omniEditingService.update(temp1, "file1");
		Assert.assertEquals(2, names.length);
		Assert.assertEquals("0|I|true|false", names[0]);
		Assert.assertEquals(0, omniEditingService.update(temp1, "file1").length);
	}

	public void testUpDownEmptyFileName() {
		omniEditingService.upload(1, "f1", "I 'm in an nonempty file name");
		Assert.assertEquals("I 'm in an nonempty file name", omniEditingService.download(1, new String[] {"f1"})[0]);
	}	

	/**
	 * Reads test1.txt from the working directory, sizing the buffer by the file's length. The same
	 * text is uploaded under fs0 to fs9, and the download array is expected to hold it at each
	 * index in request order.
	 */
	public void testUpDownargeFiles() throws IOException {		
		java.io.File f = new java.io.File("test1.txt");
		FileReader fr = new FileReader(f);
		char [] fBuffer = new char [(int) f.length()];
		fr.read(fBuffer);
		fr.close();
		String [] fileNames = new String [10];
		String [] downloadedFiles = new String[10];
		for (int i = 0; i < 10; i ++) {
			String tempFileName = "fs" + i;
			omniEditingService.upload(1, tempFileName, new String(fBuffer));
			fileNames[i]=tempFileName;
		}
		downloadedFiles = omniEditingService.download(1, fileNames);
		for (int i = 0; i < 10; i ++) {
			Assert.assertEquals(new String(fBuffer), downloadedFiles[i]);
		}
	}
	
	public void testDownloadNull() {
		// A null name array is expected to return null rather than throw.
		Assert.assertEquals(null, omniEditingService.download(1, null));
	}

	public void testFind1() {
	    // A find on a file name never uploaded is expected to return -1.
	    Assert.assertEquals(-1, omniEditingService.find(1,"abc", "nonexisted"));
	}
	
	
	public void testLogoutB4Login() {
		// Logging out an id that was never registered passes as long as no exception is thrown.
		omniEditingService.logout(999);
	}
	
	public void testLoginLogout1() {
		int userId1 = omniEditingService.register();
		int userId2= omniEditingService.register();
		int userId3= omniEditingService.register();
		int userId4= omniEditingService.register();
		int userId5= omniEditingService.register();
		int userId6= omniEditingService.register();
		int userId7= omniEditingService.register();
		int userId8= omniEditingService.register();
		int userId9= omniEditingService.register();
		int userId10= omniEditingService.register();
		
		// One user uploads and the other nine download. Each download is expected to return the
		// content.
		omniEditingService.upload(userId1, "f2", "I");
		Assert.assertEquals("I", omniEditingService.download(userId2, new String[] {"f2"})[0]);
		Assert.assertEquals("I", omniEditingService.download(userId3, new String[] {"f2"})[0]);
		Assert.assertEquals("I", omniEditingService.download(userId4, new String[] {"f2"})[0]);
		Assert.assertEquals("I", omniEditingService.download(userId5, new String[] {"f2"})[0]);
		Assert.assertEquals("I", omniEditingService.download(userId6, new String[] {"f2"})[0]);
		Assert.assertEquals("I", omniEditingService.download(userId7, new String[] {"f2"})[0]);
		Assert.assertEquals("I", omniEditingService.download(userId8, new String[] {"f2"})[0]);
		Assert.assertEquals("I", omniEditingService.download(userId9, new String[] {"f2"})[0]);
		Assert.assertEquals("I", omniEditingService.download(userId10, new String[] {"f2"})[0]);

		omniEditingService.logout(userId1);
		omniEditingService.logout(userId2);
		omniEditingService.logout(userId3);
		omniEditingService.logout(userId4);
		omniEditingService.logout(userId5);
		omniEditingService.logout(userId6);
		omniEditingService.logout(userId7);
		omniEditingService.logout(userId8);
		omniEditingService.logout(userId9);
		omniEditingService.logout(userId10);
		// After all ten users who held f2 have logged out, downloading it is expected to give a
		// null element, so the file is no longer held.
		Assert.assertEquals(null, omniEditingService.download(userId2, new String[] {"f2"})[0]);
	}

	public void testLoginLogout2() {
		int userId1 = omniEditingService.register();
		int userId2= omniEditingService.register();
		int userId3= omniEditingService.register();
		int userId4= omniEditingService.register();
		int userId5= omniEditingService.register();
		int userId6= omniEditingService.register();
		int userId7= omniEditingService.register();
		int userId8= omniEditingService.register();
		int userId9= omniEditingService.register();
		int userId10= omniEditingService.register();
		
		omniEditingService.upload(userId1, "f3", "I");
		Assert.assertEquals("I", omniEditingService.download(userId2, new String[] {"f3"})[0]);
		Assert.assertEquals("I", omniEditingService.download(userId3, new String[] {"f3"})[0]);
		Assert.assertEquals("I", omniEditingService.download(userId4, new String[] {"f3"})[0]);
		Assert.assertEquals("I", omniEditingService.download(userId5, new String[] {"f3"})[0]);
		Assert.assertEquals("I", omniEditingService.download(userId6, new String[] {"f3"})[0]);
		Assert.assertEquals("I", omniEditingService.download(userId7, new String[] {"f3"})[0]);
		Assert.assertEquals("I", omniEditingService.download(userId8, new String[] {"f3"})[0]);
		Assert.assertEquals("I", omniEditingService.download(userId9, new String[] {"f3"})[0]);
		Assert.assertEquals("I", omniEditingService.download(userId10, new String[] {"f3"})[0]);

		// userId9 stays logged in, so the file remains available
		omniEditingService.logout(userId1);
		omniEditingService.logout(userId2);
		omniEditingService.logout(userId3);
		omniEditingService.logout(userId4);
		omniEditingService.logout(userId5);
		omniEditingService.logout(userId6);
		omniEditingService.logout(userId7);
		omniEditingService.logout(userId8);
		omniEditingService.logout(userId10);

		// userId2 has logged out, yet its download is still expected to return the content.
		Assert.assertEquals("I", omniEditingService.download(userId2, new String[] {"f3"})[0]);
	}

	/**
	 * Runs the test case.
	 */
	public static void main(String[] args) {
		// TestRunner.run executes every test method in text mode when the class is launched
		// directly.
		TestRunner.run(TestOmniEditingService.class);
	}
}
