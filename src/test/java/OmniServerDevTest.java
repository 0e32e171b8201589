/*
 * Drives the OmniServer_dev service through AxisHost.invoke, passing each operation's arguments as
 * an Object array. The hash returned by loadDocument names the document in every later call. Each
 * edit passes the sequence number returned by the edit before it, so the edits must run in this
 * order. The test then checks the update log, the saved text and the browse listing, then the
 * refusals.
 */
import host.AxisHost;
import junit.framework.TestCase;

/**
 * OmniServer_dev through the host, against the PostgreSQL that start-db.sh starts.
 */
public class OmniServerDevTest extends TestCase {

	static final Long ANN = new Long(7), BOB = new Long(8);

	private Object call(String operation, Object[] args) throws Exception {
		return AxisHost.invoke("OmniServer_dev", operation, args);
	}

	private static Long n(long value) {
		return new Long(value);
	}

	public void testEditingADocument() throws Exception {
		// System.nanoTime makes the text differ between runs, since loading text already loaded is
		// expected to return null, as the loadDocument call at the end of the try block checks.
		String document = "alpha\nbeta " + System.nanoTime() + "\ngamma";
		String beta = document.split("\n")[1];
		String hash = (String) call("loadDocument", new Object[] {"notes.txt", document});
		assertNotNull(hash);
		try {
			assertEquals("sequence number: 0\n" + hash, call("getDocument", new Object[] {document}));
			assertTrue(((Long) call("lockLine", new Object[] {hash, n(2), ANN, n(0)})).longValue() > 0);
			assertEquals(n(1), call("insert", new Object[] {hash, n(2), ANN, new Integer(0), new Integer(0), "NEW ", n(0)}));
			assertEquals(n(2), call("addLine", new Object[] {hash, n(3), ANN, "added", n(1)}));
			assertEquals(n(3), call("deleteLine", new Object[] {hash, n(1), ANN, n(2)}));

			assertEquals("3\n'replace','1','2','NEW " + beta + "\n'\n'add','2','3','added\n'\n'delete','3','1'\n",
					call("updates", new Object[] {hash, n(0)}));
			assertEquals("filename: notes.txt\nsequence number: 3\nNEW " + beta + "\nadded\ngamma\n",
					call("saveDocument", new Object[] {hash}));
			assertTrue(((String) call("browse", new Object[0])).indexOf("'" + hash + "','notes.txt','") >= 0);

			assertEquals(n(-6), call("lockLine", new Object[] {hash, n(1), BOB, n(3)}));
			assertEquals("gamma\n", call("getLine", new Object[] {hash, n(3), n(0)}));
			assertNull(call("getLine", new Object[] {hash, n(1), n(0)}));
			assertEquals(n(-4), call("insert", new Object[] {hash, n(1), ANN, new Integer(50), new Integer(60), "x", n(3)}));
			assertNull(call("loadDocument", new Object[] {"again.txt", document}));
		}
		finally {
			// Running in finally closes the document even when an assertion fails, and the check
			// after the block expects getDocument to return null once it is closed.
			assertEquals(n(0), call("closeDocument", new Object[] {hash}));
		}
		assertNull(call("getDocument", new Object[] {document}));
	}
}
