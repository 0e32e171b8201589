/*
 * Tests OmniEditorBuffer as a JUnit 3 TestCase. setUp builds a new buffer before each test and
 * tearDown drops it, so user ids restart at 0 and no files carry over. The tests cover registering
 * and removing users, adding and removing files, listing names, fetching content for a list of
 * names, and find returning a position. They also check that getChanges delivers a record of each
 * find to other users. The change tests fetch content for a second user before the first user's
 * finds, then expect those finds to reach only that second user.
 */
package c408h003.omnieditor;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * TestOmniEditorBuffer.java
 * following naming convention for unit tests from Junit examples
 */
public class TestOmniEditorBuffer extends TestCase{
	/**
	 * Replaced in every setUp, so each test starts from an empty buffer.
	 */
	private OmniEditorBuffer OEB;


	public void testRegisterUser(){
		for(int i = 0; i < 100; i++){
			// Ids are handed out in order from 0: the i-th registration returns i, so the
			// hundredth returns 99.
			Assert.assertEquals(i, OEB.registerUser());
		}
	}
	public void testisUserOnlineYes(){
		Assert.assertEquals(0, OEB.registerUser());
		Assert.assertEquals(true, OEB.isUserOnline(0));
	}
	public void testisUserOnlineNo(){
		// Id 100 was never registered in this fresh buffer.
		Assert.assertEquals(false, OEB.isUserOnline(100));
	}
	public void testRemoveUser(){
		for(int i = 0; i < 100; i++){
			Assert.assertEquals(i, OEB.registerUser());
		}
		Assert.assertEquals(true, OEB.isUserOnline(50));
		// Only id 50 is checked after removal; the other 99 users are not examined.
		OEB.removeUser(50);
		Assert.assertEquals(false, OEB.isUserOnline(50));
	}
	public void testAddFile(){
		for(int i = 0; i < 100; i++){
			// The ids passed here were never registered; the test only checks that no exception is
			// thrown.
			OEB.addFile(i, "file" + i, "testing "+ i);
		}
	}
	public void testIsFileOnlineYes(){
		for(int i = 0; i < 100; i++){
			OEB.addFile(i, "file" + i, "testing "+ i);
			Assert.assertEquals(true, OEB.isFileOnline("file"+i));
		}
	}
	public void testIsFileOnlineNo(){
		Assert.assertEquals(false, OEB.isFileOnline("FileNotOnline"));
	}
	public void testRemoveFile(){
		OEB.addFile(1, "file1", "testing Content");
		Assert.assertEquals(true, OEB.isFileOnline("file1"));
		// Removal is by name alone, with no user id.
		OEB.removeFileByName("file1");
		Assert.assertEquals(false, OEB.isFileOnline("file1"));
	}
	public void testGetFileNamesEmpty(){
		// An empty buffer yields an empty array, not null, since its length is read.
		Assert.assertEquals(0, OEB.getFileNames().length);
	}
	public void testGetFileNamesOne(){
		OEB.addFile(1, "fileName", "content");
		Assert.assertEquals(1, OEB.getFileNames().length);
		Assert.assertEquals("fileName", OEB.getFileNames()[0]);
	}
	public void testGetFileNamesMulti(){
		OEB.addFile(1, "fileName", "content");
		OEB.addFile(2, "fileName2", "content2");
		Assert.assertEquals(2, OEB.getFileNames().length);
		// Names come back in the order the files were added.
		Assert.assertEquals("fileName", OEB.getFileNames()[0]);
		Assert.assertEquals("fileName2", OEB.getFileNames()[1]);
	}
	
	public void testFindEmpty(){
		int temp = OEB.registerUser();
		OEB.addFile(temp, "fileName", "this is the content");
		// An empty search string is expected to match at index 0.
		Assert.assertEquals(0, OEB.find(temp, 0, "", "fileName", true, true));
	}
	public void testFindWord(){
		int temp = OEB.registerUser();
		OEB.addFile(temp, "fileName", "this is the content");
		// "is" first occurs inside "this" at index 2, before the word at 5, so find matches
		// substrings from the start position.
		Assert.assertEquals(2, OEB.find(temp, 0, "is", "fileName", true, true));
	}
	public void testFindPhrase(){
		int temp = OEB.registerUser();
		OEB.addFile(temp, "fileName", "this is the content");
		// "is the" starts at index 5 in "this is the content".
		Assert.assertEquals(5, OEB.find(temp, 0, "is the", "fileName", true, true));
	}
	
	public void testgetFileContentEmpty(){
		// User 1 was never registered, yet fetching content for that id is expected to work.
		OEB.addFile(1, "fileName", "");
		String[] files = {"fileName"};
		Assert.assertEquals(1, OEB.getFileContent(1, files).length);
		Assert.assertEquals("", OEB.getFileContent(1, files)[0]);
	}
	public void testgetFileContentNonEmpty(){
		OEB.addFile(1, "fileName", "this is the content");
		String[] files = {"fileName"};
		Assert.assertEquals(1, OEB.getFileContent(1, files).length);
		Assert.assertEquals("this is the content", OEB.getFileContent(1, files)[0]);
	}
	public void testgetFileContentMultiFiles(){
		OEB.addFile(1, "fileName", "this is the content");
		OEB.addFile(1, "fileName2", "file content");
		String[] files = {"fileName", "fileName2"};
		Assert.assertEquals(2, OEB.getFileContent(1, files).length);
		// Each result entry lines up with the name at the same index in the request array.
		Assert.assertEquals("this is the content", OEB.getFileContent(1, files)[0]);
		Assert.assertEquals("file content", OEB.getFileContent(1, files)[1]);
	}
	
	
	
	public void testGetChanges(){
		int temp = OEB.registerUser();
		OEB.isUserOnline(0);
		OEB.addFile(temp, "fileName", "file content");
		OEB.isFileOnline("fileName");
		//check if the list is 0 since only 1 user working on it
		Assert.assertEquals(0, OEB.getChanges(temp,"fileName").length);
		String[] names = {"fileName"};
		int temp1 = OEB.registerUser();
		OEB.getFileContent(temp1, names);
		// This find by the first user is the one expected in the second user's list.
		OEB.find(temp, 0, "file", "fileName", true, true);
		String[] s = OEB.getChanges(temp1, "fileName");
		//check if only on changed has been applied
		Assert.assertEquals(1, s.length);
		//check if correct value has been applied
		Assert.assertEquals("0|file|true|true", s[0]);
	}
	public void testGetChangesMulti(){
		int usr1 = OEB.registerUser();
		OEB.addFile(usr1, "fileName", "file content");
		//check that nobody has changed the file yet so it is "0" length
		Assert.assertEquals(0, OEB.getChanges(0, "fileName").length);
		int usr2 = OEB.registerUser();
		String[] names = {"fileName"};
		OEB.getFileContent(usr2, names);
		Assert.assertEquals(0, OEB.find(usr1, 0, "file", "fileName", true, true));
		// "ile" occurs at index 1 in "file content", yet -1 is expected with these flags, and the
		// call is still recorded as a change.
		Assert.assertEquals(-1, OEB.find(usr1, 0, "ile", "fileName", false, true));
		// The -2 result and the absence of this find from usr2's own list show a user's finds are
		// not reported back to that user.
		Assert.assertEquals(-2, OEB.find(usr2, 0,  " ", "fileName", true, false));
		Assert.assertEquals(0, OEB.find(usr1, 0, "file",  "fileName", false, false));
		String[] s = OEB.getChanges(usr2, "fileName");
		// Three changes, all made by usr1, are expected in call order.
		Assert.assertEquals(3, s.length);
		Assert.assertEquals("0|file|true|true", s[0]);
		Assert.assertEquals("0|ile|false|true", s[1]);
		Assert.assertEquals("0|file|false|false", s[2]);
		//Check to see if buffer has been cleared out
		s = OEB.getChanges(usr2, "fileName");
		// Reading changes empties that user's list, so an immediate second read returns none.
		Assert.assertEquals(0, s.length);
		//Check to see if buffer is empty for user1
		String[] s1 = OEB.getChanges(usr1, "fileName");
		// usr1's list holds nothing, not even usr2's find.
		Assert.assertEquals(0, s1.length);
	}

	public static void main(String[] arg) {
		// Runs every test method through the text runner when the class is launched directly.
		TestRunner.run(TestOmniEditorBuffer.class);
	}
	protected void setUp() throws Exception {
		OEB = new OmniEditorBuffer();
	}
	protected void tearDown() throws Exception{
		OEB = null;
	}
}
