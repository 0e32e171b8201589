/*
 * Tests checking that the web service's substring call on an uploaded channel matches the
 * document's own text over the same range. Each test uploads a known document to one channel, asks
 * the service for a range, and compares the result with String.substring on the local copy. The
 * service's end offset is inclusive, so the local side always adds one to it. The first group
 * covers valid ranges of different lengths and contents. The last four cover out-of-range or
 * negative offsets, which are expected to raise WebServiceException.
 */
package ca.fenvalin.csc408.omnieditor;

public class TestWebServiceSubstring extends WebServiceTestCase {

    public void testOddNumberSubstring() throws WebServiceException {
	String document1 = "Hi12 Bye World! This is a doc in a channel.";
	String channel1 = "my_channel";
	IWebService service = getWebService();    	
	service.upload(channel1, document1);
	// Start and end equal ask for one character; here index 10 of the document is the 'o' in
	// "World".
	String fetchedFromChannel = service.substring(channel1, 10, 10);
	String fetchedByBuiltIn = document1.substring(10, 10 + 1);
	assertEquals(fetchedFromChannel, fetchedByBuiltIn);
    }

    public void testEvenNumberSubstring() throws WebServiceException {
	String document1 = "Hi12 Bye World! This is a doc in a channel.";
	String channel1 = "my_channel";
	IWebService service = getWebService();    	
	service.upload(channel1, document1);
	// Offsets 10 to 13 inclusive give the four characters "orld", which matches substring(10, 14)
	// locally.
	String fetchedFromChannel = service.substring(channel1, 10, 13);
	String fetchedByBuiltIn = document1.substring(10, 13 + 1);
	assertEquals(fetchedFromChannel, fetchedByBuiltIn);
    }

    public void testCharsSubstring() throws WebServiceException {
	String document1 = "Hi12 Bye World! This is a doc in a channel.";
	String channel1 = "my_channel";
	IWebService service = getWebService();    	
	service.upload(channel1, document1);
	// Offsets 5 to 10 span a space between words, giving "Bye Wo".
	String fetchedFromChannel = service.substring(channel1, 5, 10);
	String fetchedByBuiltIn = document1.substring(5, 10 + 1);
	assertEquals(fetchedFromChannel, fetchedByBuiltIn);
    }
    
    public void testNumbersSubstring() throws WebServiceException {
	String document1 = "This is a doc in a channel. Rev 111111";
	String channel1 = "my_channel";
	IWebService service = getWebService();    	
	service.upload(channel1, document1);
	// The document is 38 characters long, so 32 to 37 takes the six trailing digits up to and
	// including the last index.
	String fetchedFromChannel = service.substring(channel1, 32, 37);
	String fetchedByBuiltIn = document1.substring(32, 37 + 1);
	assertEquals(fetchedFromChannel, fetchedByBuiltIn);
    }

       public void testSpacesSubstring() throws WebServiceException {
	String document1 = "Is All          spaces in between";
	String channel1 = "my_channel";
	IWebService service = getWebService();    	
	service.upload(channel1, document1);
	// Index 6 is the first character after "Is All", so this range holds only spaces, checking
	// that runs of spaces come back intact.
	String fetchedFromChannel = service.substring(channel1, 6, 14);
	String fetchedByBuiltIn = document1.substring(6, 14 + 1);
	assertEquals(fetchedFromChannel, fetchedByBuiltIn);
    }

    
    public void testCharsNumsSpacesSubstring() throws WebServiceException {
	String document1 = "Hi12 Bye World! This is a doc in a channel.";
	String channel1 = "my_channel";
	IWebService service = getWebService();    	
	service.upload(channel1, document1);
	int endoffset;
	// The last valid index is length minus one; the local side adds one back to reach
	// String.substring's exclusive end.
	endoffset = document1.length() - 1;
	String fetchedFromChannel = service.substring(channel1, 0, endoffset);
	String fetchedByBuiltIn = document1.substring(0, endoffset+1);
	assertEquals(fetchedFromChannel, fetchedByBuiltIn);
    }
    
    public void testNonUnicodeSubstring() throws WebServiceException {
	String document1 = "今日は，みんな！你好嗎！";
	String channel1 = "my_channel";
	IWebService service = getWebService();    	
	service.upload(channel1, document1);
	int endoffset;
	endoffset = document1.length() - 1;
	// Offsets on both sides count UTF-16 code units, as String.substring does, so the comparison
	// also checks that the service indexes non-ASCII text the same way.
	String fetchedFromChannel = service.substring(channel1, 3, endoffset);
        String fetchedByBuiltIn = document1.substring(3, endoffset+1);
	assertEquals(fetchedFromChannel, fetchedByBuiltIn);
    }

    public void testNonMixedCodeSubstring() throws WebServiceException {
	String document1 = "This is my document 今日は，みんな！你好嗎！";
	String channel1 = "my_channel";
	IWebService service = getWebService();    	
	service.upload(channel1, document1);
	int endoffset;
	endoffset = document1.length() - 1;
	// Starting at 2 inside the ASCII prefix makes the range cross from ASCII into non-ASCII
	// characters.
	String fetchedFromChannel = service.substring(channel1, 2, endoffset);
        String fetchedByBuiltIn = document1.substring(2, endoffset+1);
	assertEquals(fetchedFromChannel, fetchedByBuiltIn);
    }

    public void testZeroToMidOfFileOffset()throws WebServiceException{
	String document1 = "Hi12 Bye World! This is a doc in a channel.";
    	String channel1 = "my_channel";
	IWebService service = getWebService();    	
	service.upload(channel1, document1);
	int endoffset;
	// Integer division of the 43-character length gives 21, so the range is 0 to 21 inclusive, 22
	// characters.
	endoffset = document1.length()/2;
	String fetchedFromChannel = service.substring(channel1, 0, endoffset);
        String fetchedByBuiltIn = document1.substring(0, endoffset+1);
	assertEquals(fetchedFromChannel, fetchedByBuiltIn);
    }

    public void testMidOfFileToEndOffset()throws WebServiceException{
	String document1 = "Hi12 Bye World! This is a doc in a channel.";
    	String channel1 = "my_channel";
	IWebService service = getWebService();    	
	service.upload(channel1, document1);
	int endoffset;
	endoffset = document1.length()-1;
	int startoffset;
	// With the same 43-character document, the start is 21 and the end is 42, so this and the
	// previous test together cover the whole document.
	startoffset = document1.length()/2;
	String fetchedFromChannel = service.substring(channel1, startoffset, endoffset);
        String fetchedByBuiltIn = document1.substring(startoffset, endoffset+1);
	assertEquals(fetchedFromChannel, fetchedByBuiltIn);
    }
    
    public void testZeroToZeroOffset()throws WebServiceException{
	String document1 = "Hi12 Bye World! This is a doc in a channel.";
    	String channel1 = "my_channel";
	IWebService service = getWebService();    	
	service.upload(channel1, document1);
	// Offsets 0 to 0 must give the single first character "H", not an empty string.
	String fetchedFromChannel = service.substring(channel1, 0, 0);
        String fetchedByBuiltIn = document1.substring(0, 1);
	assertEquals(fetchedFromChannel, fetchedByBuiltIn);
    }

    public void testZeroToOneOffset()throws WebServiceException{
	String document1 = "Hi12 Bye World! This is a doc in a channel.";
    	String channel1 = "my_channel";
	IWebService service = getWebService();    	
	service.upload(channel1, document1);
	String fetchedFromChannel = service.substring(channel1, 0, 1);
        String fetchedByBuiltIn = document1.substring(0, 2);
	assertEquals(fetchedFromChannel, fetchedByBuiltIn);
    }

    public void testZeroToEndOffset()throws WebServiceException{
	String document1 = "Hi12 Bye World! This is a doc in a channel.";
    	String channel1 = "my_channel";
	IWebService service = getWebService();    	
	service.upload(channel1, document1);
	int endoffset;
	endoffset = document1.length() - 1;
	String fetchedFromChannel = service.substring(channel1, 0, endoffset);
        String fetchedByBuiltIn = document1.substring(0, endoffset+1);
	assertEquals(fetchedFromChannel, fetchedByBuiltIn);
    }

    public void testEndtoEndOffset()throws WebServiceException{
	String document1 = "Hi12 Bye World! This is a doc in a channel.";
    	String channel1 = "my_channel";
	IWebService service = getWebService();    	
	service.upload(channel1, document1);
	int endoffset;
	endoffset = document1.length() - 1;
	// Start equal to the last index checks the final single character, the period.
	int startoffset = endoffset;
	String fetchedFromChannel = service.substring(channel1, startoffset, endoffset);
        String fetchedByBuiltIn = document1.substring(startoffset, endoffset+1);
	assertEquals(fetchedFromChannel, fetchedByBuiltIn);
    }

    public void testGetAHugeString()throws WebServiceException{
        StringBuffer sb = new StringBuffer();
        // The loop appends "test" plus each number from 0 to 999999, giving a document of
        // 9,888,890 characters, so the whole-range fetch checks that large uploads and replies are
        // not cut short.
        for (int x=0; x < 1000000; ++x) {
                sb.append("test" + x);
        }
        String document1 = sb.toString();
    	String channel1 = "my_channel";
	IWebService service = getWebService();    	
	service.upload(channel1, document1);
	int endoffset;
	endoffset = document1.length() - 1;
	String fetchedFromChannel = service.substring(channel1, 0, endoffset);
        String fetchedByBuiltIn = document1.substring(0, endoffset+1);
	assertEquals(fetchedFromChannel, fetchedByBuiltIn);
    }

    public void testEndToEndPlusOneOffset()throws WebServiceException{
	String document1 = "Hi12 Bye World! This is a doc in a channel.";
    	String channel1 = "my_channel";
	IWebService service = getWebService();    	
	service.upload(channel1, document1);
	int endoffset;
	// endoffset + 1 is 43, equal to the length, one past the last valid index.
	endoffset = document1.length() - 1;
	try {
		// If the service does not throw here, fail() is reached; the local substring call with end
		// 44 would also throw StringIndexOutOfBoundsException, which is not caught. Either way,
		// the test passes only when the service raises WebServiceException.
		String fetchedFromChannel = service.substring(channel1, endoffset, endoffset + 1);
		String fetchedByBuiltIn = document1.substring(endoffset, endoffset + 1 + 1);
		assertEquals(fetchedFromChannel, fetchedByBuiltIn);
		fail();
	}
	catch (WebServiceException e) {
		//do nothing here
	}
    }

    public void testNegOneToNegOneOffset()throws WebServiceException{
	String document1 = "Hi12 Bye World! This is a doc in a channel.";
    	String channel1 = "my_channel";
	IWebService service = getWebService();    	
	service.upload(channel1, document1);
	try {
		// There is no fail() here, but the local call with begin -1 always throws
		// StringIndexOutOfBoundsException, which is not caught. So the test passes only if the
		// service call itself throws WebServiceException.
		String fetchedFromChannel = service.substring(channel1, -1,-1);
		String fetchedByBuiltIn = document1.substring(-1, 0);
		assertEquals(fetchedFromChannel, fetchedByBuiltIn);
	}
	catch (WebServiceException e) {
		//do nothing here
	}
    }

    public void testNegOneToZeroOffset()throws WebServiceException{
	String document1 = "Hi12 Bye World! This is a doc in a channel.";
    	String channel1 = "my_channel";
	IWebService service = getWebService();    	
	service.upload(channel1, document1);
	try {
		// As in the previous test, a negative start makes the local substring throw if it is
		// reached, so only a WebServiceException from the service lets the test pass.
		String fetchedFromChannel = service.substring(channel1,-1,0);
		String fetchedByBuiltIn = document1.substring(-1, 1);
		assertEquals(fetchedFromChannel, fetchedByBuiltIn);
	}
	catch (WebServiceException e) {
		//do nothing here
	}
    }

    public void testEndToEndPlusTwoOffset()throws WebServiceException{
	String document1 = "Hi12 Bye World! This is a doc in a channel.";
    	String channel1 = "my_channel";
	IWebService service = getWebService();    	
	service.upload(channel1, document1);
	int endoffset;
	endoffset = document1.length() - 1;
	try {
		// An end two past the last index is out of range; the local call's end of length plus two
		// would throw if reached, so the test depends on the service rejecting the range with
		// WebServiceException.
		String fetchedFromChannel = service.substring(channel1, endoffset, endoffset + 2);
		String fetchedByBuiltIn = document1.substring(endoffset, endoffset + 1 + 2);
		assertEquals(fetchedFromChannel, fetchedByBuiltIn);
	}
	catch (WebServiceException e) {
		//do nothing here
	}
    }

}
