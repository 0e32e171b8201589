package ca.fenvalin.csc408.omnieditor;

public class TestWebServiceFind extends WebServiceTestCase {
    
    // a few constants used by tests below
    static final String CHANNEL = "My CHANNEL";
    static final String DOCUMENT = "first@34eE\\9li is my document.  middle \"s\" H H!ulast" ;
    static final String WORDINDOCMENT = "middle";
    static final String CHARINDOCMENT = "H";
    static final String CHARNOTINDOCMENT = "x";
    static final String WORDNOTINDOCMENT = "thiswordnotindocment";
    static final String WORDSWITHSPACEINDOC = "is my";
    static final String WORDSWITHSPACENOTINDOC = "NOT exist";
    
    static final String WITHDOUBLEQUOTESINDOC = "s";
    static final String WITHDOUBLEQUOTESINDOCNOTEXIST = "s";

    static final String MAXCASESPECIALWORDINDOC = "@34eE\\9li ";
    
    static final int BEG = 0;
    static final int END = DOCUMENT.length()+1;
    
    
    
    // a utility method to check that the contents of channel
    // match document
    private void check(String channel, String document) 
    throws WebServiceException {
        IWebService service = getWebService();
        String contents = service.download(channel);
        assertNotNull(contents);
        assertEquals(contents, document);
    }

    // a utility method to generate a big test document
    private String hugeDoc() {
        StringBuffer sb = new StringBuffer();
        int reps = 1000000;
        for (int i=0; i<reps; i++)
            sb.append("testdoc");
        String document = sb.toString();
        return document;
    }
    
    
    public void testFindcharExist()
    throws WebServiceException {
        IWebService service = getWebService();
        service.upload(CHANNEL, DOCUMENT);
        
        // invoke find, and check if it returns true
        String find;
        find = CHARINDOCMENT;
        boolean result = service.find(CHANNEL, find, BEG);
        assertTrue(result);
        // get the current cursor location
        int occoffset = service.getCursorLocation(CHANNEL);
        int positcorrect = DOCUMENT.indexOf(find,BEG);
        assertEquals(positcorrect, occoffset);
        
        // make sure there are no more occurrences remaining
        boolean moreoccurrences = service.find(CHANNEL, find, END);
        assertFalse(moreoccurrences);

        // that this did not change the cursor location
        occoffset = service.getCursorLocation(CHANNEL);
        assertEquals(positcorrect, occoffset);

        // that this did not change the document
        check(CHANNEL, DOCUMENT);
    }

 
    public void testFindcharNotExist()
    throws WebServiceException {
        IWebService service = getWebService();
        service.upload(CHANNEL, DOCUMENT);
        
        // invoke find, and check that it returns false
        String find;
        find = CHARINDOCMENT;
        find = CHARNOTINDOCMENT;
        //in this case, character "x" does not exist in document,
        //the cursor location hence should not be changed
        
        int occoffset;
        occoffset = service.getCursorLocation(CHANNEL);
        
        boolean result = service.find(CHANNEL, find, BEG);
        assertFalse(result);
        assertEquals(occoffset, service.getCursorLocation(CHANNEL));
        
        
        // make sure there are no more occurrences remaining
        boolean moreoccurrences = service.find(CHANNEL, find, END);
        assertFalse(moreoccurrences);

        // that this did not change the cursor location
        assertEquals(occoffset, service.getCursorLocation(CHANNEL));

        // that this did not change the document
        check(CHANNEL, DOCUMENT);
    }
    
    
  public void testFindWordExist()
  throws WebServiceException {
      IWebService service = getWebService();
      service.upload(CHANNEL, DOCUMENT);
      
      // invoke find, and check if it returns true
      String find;
      find = WORDINDOCMENT;
      boolean result = service.find(CHANNEL, find, BEG);
      assertTrue(result);
      // get the current cursor location
      int occoffset = service.getCursorLocation(CHANNEL);
      int positcorrect = DOCUMENT.indexOf(find,BEG);
      assertEquals(positcorrect, occoffset);
      
      // make sure there are no more occurrences remaining
      boolean moreoccurrences = service.find(CHANNEL, find, END);
      assertFalse(moreoccurrences);

      // that this did not change the cursor location
      occoffset = service.getCursorLocation(CHANNEL);
      assertEquals(positcorrect, occoffset);

      // that this did not change the document
      check(CHANNEL, DOCUMENT);
  }
  
  public void testFindWordNotExist()
  throws WebServiceException {
      IWebService service = getWebService();
      service.upload(CHANNEL, DOCUMENT);
      
      // invoke find, and check that it returns false
      String find;
      find = WORDINDOCMENT;
      find = WORDNOTINDOCMENT;
      
      int occoffset;
      occoffset = service.getCursorLocation(CHANNEL);
      
      boolean result = service.find(CHANNEL, find, BEG);
      assertFalse(result);
      assertEquals(occoffset, service.getCursorLocation("My CHANNEL"));
      
      // make sure there are no more occurrences remaining
      boolean moreoccurrences = service.find(CHANNEL, find, END);
      assertFalse(moreoccurrences);

      // that this did not change the cursor location
      assertEquals(occoffset,service.getCursorLocation("My CHANNEL"));

      // that this did not change the document
      check(CHANNEL, DOCUMENT);
  }
  
  
  public void testFindWordsWithSpaceExist()
  throws WebServiceException {
      IWebService service = getWebService();
      service.upload(CHANNEL, DOCUMENT);

      // invoke find, and check if it returns true
      String find;
      find = WORDSWITHSPACEINDOC;
      boolean result = service.find(CHANNEL, find, BEG);
      assertTrue(result);
      // get the current cursor location
      int occoffset = service.getCursorLocation(CHANNEL);
      int positcorrect = DOCUMENT.indexOf(find,BEG);
      assertEquals(positcorrect, occoffset);

      // make sure there are no more occurrences remaining
      boolean moreoccurrences = service.find(CHANNEL, find, END);
      assertFalse(moreoccurrences);

      // that this did not change the cursor location
      occoffset = service.getCursorLocation(CHANNEL);
      assertEquals(positcorrect, occoffset);

      // that this did not change the document
      check(CHANNEL, DOCUMENT);
  }

  public void testFindWordsWithSpaceNotExist()
  throws WebServiceException {
      IWebService service = getWebService();
      service.upload(CHANNEL, DOCUMENT);

      // invoke find, and check that it returns false
      String find;
      find = WORDSWITHSPACEINDOC;
      find = WORDSWITHSPACENOTINDOC;
    
      int occoffset;
      occoffset = service.getCursorLocation(CHANNEL);
    
      boolean result = service.find(CHANNEL, find, BEG);
      assertFalse(result);
      assertEquals(occoffset, service.getCursorLocation("My CHANNEL"));
    
    
      
      // make sure there are no more occurrences remaining
      boolean moreoccurrences = service.find(CHANNEL, find, END);
      assertFalse(moreoccurrences);

      // that this did not change the cursor location
      assertEquals(occoffset,service.getCursorLocation("My CHANNEL"));

      // that this did not change the document
      check(CHANNEL, DOCUMENT);
  }
  
  
  public void testDoubleQuotesExist()
  throws WebServiceException {
      IWebService service = getWebService();
      service.upload(CHANNEL, DOCUMENT);

      // invoke find, and check if it returns true
      String find;
      find = WITHDOUBLEQUOTESINDOC;
      boolean result = service.find(CHANNEL, find, BEG);
      assertTrue(result);
      // get the current cursor location
      int occoffset = service.getCursorLocation(CHANNEL);
      int positcorrect = DOCUMENT.indexOf(find,BEG);
      assertEquals(positcorrect, occoffset);

      // make sure there are no more occurrences remaining
      boolean moreoccurrences = service.find(CHANNEL, find, END);
      assertFalse(moreoccurrences);

      // that this did not change the cursor location
      occoffset = service.getCursorLocation(CHANNEL);
      assertEquals(positcorrect, occoffset);

      // that this did not change the document
      check(CHANNEL, DOCUMENT);
  }

  public void testDoubleQuotesNotExist()
  throws WebServiceException {
      IWebService service = getWebService();
      service.upload(CHANNEL, DOCUMENT);

      // invoke find, and check if it returns true
      String find;
      find = WITHDOUBLEQUOTESINDOCNOTEXIST;
      boolean result = service.find(CHANNEL, find, BEG);
      assertTrue(result);
      // get the current cursor location
      int occoffset = service.getCursorLocation(CHANNEL);
      int positcorrect = DOCUMENT.indexOf(find,BEG);
      assertEquals(positcorrect, occoffset);
    
      // make sure there are no more occurrences remaining
      boolean moreoccurrences = service.find(CHANNEL, find, END);
      assertFalse(moreoccurrences);

      // that this did not change the cursor location
      assertEquals(occoffset,service.getCursorLocation("My CHANNEL"));

      // that this did not change the document
      check(CHANNEL, DOCUMENT);
  }
  
  
  public void testFindWithLeadingSpaces()
  throws WebServiceException {
      IWebService service = getWebService();
      service.upload(CHANNEL, DOCUMENT);

      // invoke find, and check if it returns true

        // Construct a word to get returned with leading spaces
      String find;
      find = "  " + WORDINDOCMENT;
      boolean result = service.find(CHANNEL, find, BEG);
      assertTrue(result);
    
      // get the current cursor location
      int occoffset = service.getCursorLocation(CHANNEL);
      int positcorrect = DOCUMENT.indexOf(find,BEG);
      assertEquals(positcorrect, occoffset);

      // make sure there are no more occurrences remaining
      boolean moreoccurrences = service.find(CHANNEL, find, END);
      assertFalse(moreoccurrences);

      // that this did not change the cursor location
      occoffset = service.getCursorLocation(CHANNEL);
      assertEquals(positcorrect, occoffset);

      // that this did not change the document
      check(CHANNEL, DOCUMENT);
  }
  
  
  
  public void testFindWithTrailingSpaces()
  throws WebServiceException {
      IWebService service = getWebService();
      service.upload(CHANNEL, DOCUMENT);

      // invoke find, and check if it returns true

        // Construct a word to get returned with a trailing space
      String find;
      find = WORDINDOCMENT + " ";
      
      boolean result = service.find(CHANNEL, find, BEG);
      assertTrue(result);
      
      // get the current cursor location
      int occoffset = service.getCursorLocation(CHANNEL);
      int positcorrect = DOCUMENT.indexOf(find,BEG);
      assertEquals(positcorrect, occoffset);

      // make sure there are no more occurrences remaining
      boolean moreoccurrences = service.find(CHANNEL, find, END);
      assertFalse(moreoccurrences);

      // that this did not change the cursor location
      occoffset = service.getCursorLocation(CHANNEL);
      assertEquals(positcorrect, occoffset);

      // that this did not change the document
      check(CHANNEL, DOCUMENT);
  }
    
  public void testFindMixCaseSpecialChar()
  throws WebServiceException {
      IWebService service = getWebService();
      service.upload(CHANNEL, DOCUMENT);
      
      // invoke find, and check if it returns true
      String find;
      find = MAXCASESPECIALWORDINDOC;
      boolean result = service.find(CHANNEL, find, BEG);
      assertTrue(result);
      // get the current cursor location
      int occoffset = service.getCursorLocation(CHANNEL);
      int positcorrect = DOCUMENT.indexOf(find,BEG);
      assertEquals(positcorrect, occoffset);

      // make sure there are no more occurrences remaining
      boolean moreoccurrences = service.find(CHANNEL, find, END);
      assertFalse(moreoccurrences);

      // that this did not change the cursor location
      occoffset = service.getCursorLocation(CHANNEL);
      assertEquals(positcorrect, occoffset);

      // that this did not change the document
      check(CHANNEL, DOCUMENT);
  }
  
  public void testFindNotThing()
  throws WebServiceException {
      IWebService service = getWebService();
      service.upload(CHANNEL, DOCUMENT);

      // invoke find, and check if it returns true

        // Search for the empty string
      String find;
      find = "";
      boolean result = service.find(CHANNEL, find, BEG);
      assertTrue(result);
      
      // get the current cursor location
      int occoffset = service.getCursorLocation(CHANNEL);
      assertEquals(BEG, occoffset);

      //assume cursor would be at the most beginning of the file
      
      // that this did not change the document
      check(CHANNEL, DOCUMENT);
  }
 
    
  public void testFindWordInHugeFile()
  throws WebServiceException {
      // construct this test doc
      StringBuffer sb = new StringBuffer();
      int reps = 1000000;
      for (int i=0; i<reps; i++) {
          sb.append("test" + i); 
      }
      String document = sb.toString();
      
      IWebService service = getWebService();
      service.upload(CHANNEL, document);

      // invoke find, and check if it returns true
      String find;
      find = "test" + (reps-1);
      boolean result = service.find(CHANNEL, find, BEG);
      assertTrue(result);
      // get the current cursor location
      int occoffset = service.getCursorLocation(CHANNEL);
      int positcorrect = document.indexOf(find,BEG);
      assertEquals(positcorrect, occoffset);
      
      // that this did not change the document
      check(CHANNEL, document);
  }
  
    
}
