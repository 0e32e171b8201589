package ca.fenvalin.csc408.omnieditor;

import java.util.Set;
import java.util.TreeSet;

public class TestWebServiceUpload extends WebServiceTestCase {
	/*
	 * Define test case flags
	 * DOCUMENTS:
	 * 		Flag: DOCFLAG
	 * 		EMPTY:= Test with empty document
	 * 		FEW:= Test document with few no. of lines
	 * 		MANY:= Test document with many no. of lines
	 * 		LINENUM:=no. of lines in the long doc.
	 * CHANNELS:
	 * 		Flag: CHANFLAG
	 * 		EMPTY:= Test updating empty channels list
	 * 		FEW:= Test updating channel lists with 1 channel
	 * 		MANY:= Test updating channel lists with CHANNUM channels
	 * 		CHANNUM:= no. of channels created in one test case
	 */
	
	static final int EMPTY = 0;
	static final int FEW = 1;
	static final int MANY = 2;
	static final int LINENUM = 5;
	static final int CHANNUM = 3;
	
	private String manyDoc() {
		
		// Create a long test document
		String document = new String();
		
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < LINENUM; i++) {
			sb.append("This is a test.\n");
		}
		document = sb.toString();
		return document;
	}
	
	/*
	 * Workaround function to create Test channel, document pairs
	 * 		Parameters: cname: channel name, should be not null
	 * 					doc: contents of the document, may be null
	 * 	    1. if for fewdoc or long doc, specify the document to be
	 * 	    uploaded.
	 * 		2. if for some green cases, DON`T CARE document contents
	 * 		or format, and if null is given, a default doc is given.
	 * 	
	 */
	
	private void createPair(String cname, String doc) throws WebServiceException {
		IWebService service = getWebService();
		assertNotNull(cname);
		String document = new String();
		if (doc == null) {
			document = createDoc();
		}
		else {
			document = doc;
		}
		service.upload(cname, document);		
	}
	
	// A workaround function to create a default document
	// using random no.s to decide what kind of document to
	// create
	
	private String createDoc() throws WebServiceException {
		String document = new String();
		int dflag = getRanNum(EMPTY, MANY);
		switch (dflag) {
		case EMPTY:
			document = "";
			break;
		case FEW:
			document = 
				"This is a test. \n Only few lines are present.";
			break;
		case MANY:
			document = manyDoc();
			break;
		}
		return document;
	}
	
	// Get a ran no within a specified range [min, max]
	
	private int getRanNum(int min, int max){
		int randomNum = (int)(min + Math.random() * (max-min+1));
		return randomNum;
	}
	
	// Get a random channel name existing in the channel list of
	// target web service in test
	
	private String getChanName() throws WebServiceException {
		String channelName = new String();
		IWebService service = getWebService();
		String[] channels = service.list();
		assertNotNull(channels);
		assertFalse(channels.length==0);
		int index = getRanNum(0, channels.length-1);
		channelName = channels[index];
		assertNotNull(channelName);
		return channelName;
	}
	
	// A function to generate channel list in following cases
	// CHANFLAG == EMPTY, empty channel list
	// CHANFLAG == FEW, only one channel
	// CHANFLAG == MANY, channel list w/ CHANNUM channels
	
	private void createChannels(int cflag) throws WebServiceException {
		IWebService service = getWebService();
		String[] channels = service.list();
		assertNotNull(channels);
		service.deleteAll();
		switch (cflag) {
		case EMPTY:
			assertEquals(0, service.list().length);
			break;
		case FEW:
			createPair("Channel0", null);
			channels = service.list();
			assertNotNull(channels);
			assertEquals(1, channels.length);
			assertEquals("Channel0", channels[0]);
			break;
		case MANY:
			for (int i = 0; i < CHANNUM; i++) {
				createPair("Channel"+i, null);
			}
			channels = service.list();
			assertNotNull(channels);
			assertEquals(CHANNUM, channels.length);
			for (int i = 0; i<CHANNUM; i++) {
				assertEquals("Channel"+i, channels[i]);
			}

		}
	}
	
	// in Following test cases
	// DOCUMENT:
	// Flag: DOCFLAG
	// EMPTY:= Test with empty document
	// FEW:= Test document with few no. of lines
	// MANY:= Test document with many no. of lines
	// CHANNELS:
	// Flag: CHANFLAG
	// EMPTY:= Test updating empty channels list
	// FEW:= Test updating channel lists with 1 channel
	// MANY:= Test updating channel lists with CHANNUM channels
	
	// Upload Test Channel0 with empty channel(doc) list 
	
	public void testEmpDocEmpChn() throws WebServiceException {
		
		// Set test case
		createChannels(EMPTY); // clear chn list
		createPair("Channel0", "");
		
		IWebService service = getWebService();
		String[] channels = service.list();
		assertEquals(1, channels.length);
		String contents = service.download("Channel0");
		assertEquals("", contents);
	}
	
	// adding to few-entry channel list
	
	public void testEmpDocFewChn1() throws WebServiceException {

		createChannels(FEW); // clear chn list
		createPair("Channel1", "");

		IWebService service = getWebService();
		String[] channels = service.list();
		assertEquals(2, channels.length);
		String contents = service.download("Channel1");
		assertEquals("", contents);
	}

	// refreshing to few-entry channel list
	
	public void testEmpDocFewChn2() throws WebServiceException {
		createChannels(FEW); // clear chn list
		String channelName = getChanName();
		IWebService service = getWebService();
		String oldContents = service.download(channelName);
		assertNotNull(oldContents);
		createPair(channelName, "");
		String[] channels = service.list();
		assertEquals(1, channels.length);
		String contents = service.download(channelName);
		if (!oldContents.equals(""))
			assertTrue(!oldContents.equals(contents));
		assertEquals("", contents);
	}
	
	// adding to multi-entry channel list
	
	public void testEmpDocManyChn1() throws WebServiceException {
		
		//Set test case
		createChannels(MANY); // clear chn list
		createPair("Channel3", "");

		IWebService service = getWebService();
		String[] channels = service.list();
		assertEquals(4, channels.length);
		String contents = service.download("Channel3");
		assertEquals("", contents);
	}

	// refreshing to multi-entry channel list
	
	public void testEmpDocManyChn2() throws WebServiceException {
		createChannels(MANY); // clear chn list
		String channelName = getChanName();
		IWebService service = getWebService();
		String oldContents = service.download(channelName);
		assertNotNull(oldContents);
		createPair(channelName, "");
		String[] channels = service.list();
		assertEquals(CHANNUM, channels.length);
		String contents = service.download(channelName);
		if (!oldContents.equals(""))
			assertTrue(!oldContents.equals(contents));
		assertEquals("", contents);
	}

	// Following are test cases for few documents
	// adding to empty channel list
	
	public void testFewDocEmpChn() throws WebServiceException {
		createChannels(EMPTY); // clear chn list
		String document = "This is a test\n.";
		createPair("Channel0", document);
		IWebService service = getWebService();
		String[] channels = service.list();
		assertEquals(1, channels.length);
		String contents = service.download("Channel0");
		assertEquals(document, contents);
	}
	
	// adding to few-entry channel list
	
	public void testFewDocFewChn1() throws WebServiceException {
		createChannels(FEW);
		String document = "This is a test\n.";
		createPair("Channel1", document);
		IWebService service = getWebService();
		String[] channels = service.list();
		assertEquals(2, channels.length);
		String contents = service.download("Channel1");
		assertEquals(document, contents);
	}
	
	// refreshing to few-entry channel list
	
	public void testFewDocFewChn2() throws WebServiceException {
		createChannels(FEW); 
		String document = "This is a test\n.";
		String channelName = getChanName();
		IWebService service = getWebService();
		String oldContents = service.download(channelName);
		assertNotNull(oldContents);
		createPair(channelName, document);
		String[] channels = service.list();
		assertEquals(1, channels.length);
		String contents = service.download("Channel0");
		if (!oldContents.equals(document))
			assertTrue(!oldContents.equals(contents));
		assertEquals(document, contents);
	}
	
	// adding to multi-entry channel list
	
	public void testFewDocManyChn1() throws WebServiceException {
		createChannels(MANY); // clear chn list
		String document = "This is a test\n.";
		createPair("Channel3", document);
		IWebService service = getWebService();
		String[] channels = service.list();
		assertEquals(4, channels.length);
		String contents = service.download("Channel3");
		assertEquals(document, contents);
	}
	
	// refreshing to multi-entry channel list
	
	public void testFewDocManyChn2() throws WebServiceException {
		createChannels(MANY); 
		String document = "This is a test\n.";
		String channelName = getChanName();
		IWebService service = getWebService();
		String oldContents = service.download(channelName);
		assertNotNull(oldContents);
		createPair(channelName, document);
		String[] channels = service.list();
		assertEquals(CHANNUM, channels.length);
		String contents = service.download(channelName);
		if (!oldContents.equals(document))
			assertTrue(!oldContents.equals(contents));
		assertEquals(document, contents);
	}
	
	// Test channel create with long document
	// adding to empty channel list
	
	public void testManyDocEmpChn() throws WebServiceException {
		createChannels(EMPTY); // clear chn list
		String document = manyDoc();
		createPair("Channel0", document);
		IWebService service = getWebService();
		String[] channels = service.list();
		assertEquals(1, channels.length);
		String contents = service.download("Channel0");
		assertEquals(document, contents);
	}
	
	// adding to few-entry channel list
	
	public void testManyDocFewChn1() throws WebServiceException {
		createChannels(FEW);
		String document = manyDoc();
		createPair("Channel1", document);
		IWebService service = getWebService();
		String[] channels = service.list();
		assertEquals(2, channels.length);
		String contents = service.download("Channel1");
		assertEquals(document, contents);
	}
	
	// refreshing to few-entry channel list
	
	public void testManyDocFewChn2() throws WebServiceException {
		createChannels(FEW);
		String document = manyDoc();
		String channelName = getChanName();
		IWebService service = getWebService();
		String oldContents = service.download(channelName);
		assertNotNull(oldContents);
		createPair(channelName, document);
		String[] channels = service.list();
		assertEquals(1, channels.length);
		String contents = service.download(channelName);
		if (!oldContents.equals(document))
			assertTrue(!oldContents.equals(contents));
		assertEquals(document, contents);
	}
	
	// adding to multi-entry channel list
	
	public void testManyDocManyChn1() throws WebServiceException {
		createChannels(MANY); // clear chn list
		String document = manyDoc();
		createPair("Channel3", document);
		IWebService service = getWebService();
		String[] channels = service.list();
		assertEquals(4, channels.length);
		String contents = service.download("Channel3");
		assertEquals(document, contents);
	}
	
	// refreshing to multi-entry channel list
	
	public void testManyDocManyChn2() throws WebServiceException {
		createChannels(MANY); 
		String document = manyDoc();
		String channelName = getChanName();
		IWebService service = getWebService();
		String oldContents = service.download(channelName);
		assertNotNull(oldContents);
		createPair(channelName, document);
		String[] channels = service.list();
		assertEquals(CHANNUM, channels.length);
		String contents = service.download(channelName);
		if (!oldContents.equals(document))
			assertTrue(!oldContents.equals(contents));
		assertEquals(document, contents);
	}
	
	// Document content related tests
	
	// Chinese test
	
	public void testChnDoc() throws WebServiceException {
		IWebService service = getWebService();
		createChannels(EMPTY);
		String document = "【東方日報專訊】兩間電力公司";
		createPair("Channel0", document);
		String[] channels = service.list();
		assertEquals(1, channels.length);
		String contents = service.download("Channel0");
		assertEquals(document, contents);
	}
	
	// document contents with special chars, such as $^@
	
	public void testSpecDoc() throws WebServiceException {
		IWebService service = getWebService();
		createChannels(FEW);
		String document = "So this test has 5 special charaters " +
				"   " +
				"\n" +
				"Can%^# you890 find it? 23$\n";
		createPair("Channel1", document);
		String[] channels = service.list();
		assertEquals(2, channels.length);
		String contents = service.download("Channel1");
		assertEquals(document, contents);
	}
	
	// leading with extra white spaces
	
	public void testLeadingSpDoc() throws WebServiceException {
		IWebService service = getWebService();
		createChannels(EMPTY);
		String document = 
			"         " +
			"33\n" +
			"Hope it works.\n";
		createPair("Channel0", document);
		String[] channels = service.list();
		assertEquals(1, channels.length);
		String contents = service.download("Channel0");
		assertEquals(document, contents);
	}
	
	// all white spaces
	
	public void testAllSpDoc() throws WebServiceException {
		IWebService service = getWebService();
		createChannels(MANY);
		String document = 
			"                ";
		createPair("Channel3", document);
		String[] channels = service.list();
		assertEquals(4, channels.length);
		String contents = service.download("Channel3");
		assertEquals(document, contents);
	}
	

	public void testAppSevDoc() throws WebServiceException {
		IWebService service = getWebService();
		createChannels(EMPTY);
		
		String[] documents = new String[4];
		documents[0] = 
			"   test  \n";
		documents[1] = 
			"";
		documents[2] = 
			" Test @#^^ 22at                \n \"\"" ;
		documents[3] = null;
		Set failItms = new TreeSet();
		for (int i = 0; i<documents.length; i++) {
			if (documents[i]==null) {
				Integer myInt = new Integer(i);
				failItms.add(myInt);
			}
			else {
				createPair("ExtraChan"+i, documents[i]);
			}
		}
		String[] channels = service.list();
		assertNotNull(channels);
		assertEquals(documents.length-failItms.size(), channels.length);
		for (int i = 0; i<channels.length; i++) {
			Integer myInt = new Integer(i);
			if (!failItms.contains(myInt)) {
				String contents = service.download("ExtraChan"+i);
				assertTrue(contents.equals(documents[i]));
			}
		}		
	}
	
	public void testMoreSevDoc() throws WebServiceException {
		IWebService service = getWebService();
		createChannels(MANY);
		String[] channels = service.list();
		String longDoc = manyDoc();
		
		String[] documents = new String[6];
		documents[0] = 
			"   test  \n";
		documents[1] = 
			"";
		documents[2] = 
			" Test @#^^ 22at                \n \"\"" ;
		documents[3] = longDoc;
		documents[4] = 
			"OmniEditor is too cool, and we're having fun in CSC408!";
		documents[5] = 
			"..........................              lalala\n\n\n";
		Set failItms = new TreeSet();
		for (int i = 0; i<documents.length; i++) {
			if (documents[i]==null) {
				Integer myInt = new Integer(i);
				failItms.add(myInt);
			}
			else{
				if (i<channels.length) {
					String oldDoc = service.download(channels[i]);
					assertNotNull(oldDoc);
					createPair(channels[i], documents[i]);
					String contents = service.download(channels[i]);
					if (!oldDoc.equals(documents[i])) {
						assertNotNull(contents);
						assertEquals(contents, documents[i]);
					}
				}
				else
					failItms.add(new Integer(i));	
			}
		}
		assertEquals(channels.length, documents.length-failItms.size());
	}
	
	// exceptional test cases caused by invalid arguments
	// pass null a document
	
	public void testNullDoc() throws WebServiceException {
		String document = null;
		createChannels(FEW);
		IWebService service = getWebService();
		try {
			service.upload("Channel1", document);
			fail();
		}
		catch (WebServiceException e) {
		}
	}
	
	// random test based on documents that we created
	// statically in evaluation to
	// 1.ramdomly create new channels or update contents for existing channels
	// 2.compare contents with old and new inputs to make sure documents are
	//   updated at runtime for correct channels.
	
	public void testRandDoc() throws WebServiceException {
		createChannels(MANY);
		IWebService service = getWebService();
		String[] channels = service.list();
		assertNotNull(channels);
		
		StringBuffer sb = new StringBuffer();
		sb.append("This is my long file. It is LonG. \n\n");
		sb.append("It also contains             \n\n#$&#");
		sb.append("number 22===-35\n");
		sb.append("And some foreign characters: "+"英國語文學校         "+
				"ヤフーがスタッフ募集中");
		String longDoc = sb.toString();
		
		String[] documents = new String[6];
		documents[0] = 
			"   test  \n";
		documents[1] = 
			"";
		documents[2] = 
			" Test @#^^ 22at                \n \"\"" ;
		documents[3] = longDoc;
		documents[4] = 
			"OmniEditor is too cool, and we're having fun in CSC408!";
		documents[5] = 
			"..........................              lalala\n\n\n";

		int curChan = channels.length;
		for(int i = 0; i<documents.length; i++) {
			int where = getRanNum(0,1);
			if (where == 1) {
				createPair("Channel"+curChan, documents[i]);
				channels = service.list();
				assertEquals(curChan+1, channels.length);
				String contents = service.download("Channel"+curChan);
				assertNotNull(contents);
				assertTrue(contents.equals(documents[i]));
				++curChan;
			}
			else {
				String channelName = getChanName();
				String oldDoc = service.download(channelName);
				createPair(channelName, documents[i]);
				channels = service.list();
				assertEquals(curChan, channels.length);
				String contents = service.download(channelName);
				assertNotNull(contents);
				if (!oldDoc.equals(documents[i])) {
					assertEquals(contents, documents[i]);
				}
			}
		}
	}

	// Test doc with HTML
	public void testHtmlDoc() throws WebServiceException {
	
		StringBuffer sb = new StringBuffer();
		sb.append("<HTML><HEAD><TITLE>Test HTML Doc</TITLE></HEAD>");
		sb.append("<BODY><P>This is my test html pages. <BR>");
		sb.append("LAL %@#@# wITH SOME wild chars. <BR></P></BODY></HTML>");
		String document = sb.toString();
		
		createChannels(FEW);
		
		IWebService service = getWebService();
		service.upload("Channel1", document);
		String[] channels = service.list();
		assertEquals(2, channels.length);
		String content = service.download("Channel1");
		assertNotNull(content);
		assertTrue(content.equals(document));
	}

}
