package ca.fenvalin.csc408.omnieditor;

import junit.framework.TestCase;

public abstract class WebServiceTestCase extends TestCase {

	private IWebService fWebService;
	
	protected IWebService getWebService() {
		return fWebService;
	}
	
	protected void setUp() throws Exception {
		// You can change this to use another implementation
		fWebService = new SimpleWebService();
		
		// Each test case will be called with a clean slate
		fWebService.deleteAll();
	}

}
