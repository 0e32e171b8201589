package ca.fenvalin.csc408.example;

import java.io.IOException;

import junit.framework.TestCase;

/**
 * This is an example unit test class.  In the setUp() method some objects and 
 * state are setup for each test, which means you only have to create them once,
 * and you don't have to create them in every test.  This is an example of
 * fixtures.
 * 
 * Note how each unit test is named test* and no required parameters.  That is
 * the JUnit way.
 * 
 * @see TestCase
 */
public class TestExample extends TestCase {
	
	String fNotNull;
	String fNull;

	/**
	 * Setup your test fixtures here.
	 */
	protected void setUp() throws Exception {
		fNotNull = "This string is not null";
		fNull = null;
	}

	/**
	 * Teardown any test fixtures you may have here.
	 */
	protected void tearDown() throws Exception {
		// nothing
	}
	
	// Methods that actually test things are named testXXXXXX
	public void testNormalCase1() {
		// here is where you would test some method
		
		// tip: test in ways that are likely to fail
		assertNotNull(fNotNull);
		assertNull(fNull);
		assertEquals(4,4);
		assertTrue(true);
	}
	
	// A test that calls a method declaring a checked exception must declare
	// it in its own signature; if it is thrown, the test reports an error
	public void testNormalCase2() throws IOException {
		// here is another test method
		methodThatDoesNotThrowAnException();
	}
	
	// If something should throw an exception, call fail() right after it so
	// the test fails when nothing is thrown, and catch the expected exception
	// so the test passes when it is.
	public void testExpectedException() {
		try {
			methodThatThrowsAnException();
			fail("Expected an IOException");
		}
		catch(IOException e) {
			// test passed
		}
	}
	
	void methodThatDoesNotThrowAnException() throws IOException {
		// nothing
	}

	void methodThatThrowsAnException() throws IOException {
		throw new IOException();
	}
}
