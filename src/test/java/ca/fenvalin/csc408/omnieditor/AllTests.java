/*
 * Groups the seven web-service test classes into one JUnit suite, so a runner that calls the
 * static suite() method executes all of them together.
 */
package ca.fenvalin.csc408.omnieditor;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * Suite of JUnit tests for the WebService.
 */
public class AllTests {

	public static Test suite() {
		TestSuite suite = new TestSuite("Tests for ca.fenvalin.csc408.omnieditor");
		//$JUnit-BEGIN$
		suite.addTestSuite(TestWebServiceUpload.class);
		suite.addTestSuite(TestWebServiceDownload.class);
		suite.addTestSuite(TestWebServiceFind.class);
		suite.addTestSuite(TestWebServiceDeleteAll.class);
		suite.addTestSuite(TestWebServiceList.class);
		suite.addTestSuite(TestWebServiceSubstring.class);
		suite.addTestSuite(TestWebServiceDeleteChannel.class);
		//$JUnit-END$
		return suite;
	}

}
