/*
 * Calls several small SOAP services by name through AxisHost.invoke and checks their replies. The
 * OmniEditor tests register two clients with Upload and send commands from one. Each command is
 * expected in the other client's queue, not the sender's, as a pipe-separated string led by the
 * command name, and Download hands them out in the order sent. Disconnect empties a client's
 * queue, and downloading from an empty queue gives an empty string.
 */
import host.AxisHost;
import junit.framework.TestCase;

/**
 * The default-package services and jtest.MyService, through the host.
 */
public class SmallServicesTest extends TestCase {

	static final Object[] NONE = new Object[0];

	private Object omni(String operation, Object[] args) throws Exception {
		return AxisHost.invoke("OmniEditor", operation, args);
	}

	public void testOmniEditorPassesCommandsToOtherClients() throws Exception {
		Integer a = (Integer) omni("Upload", NONE);
		Integer b = (Integer) omni("Upload", NONE);
		assertFalse(a.equals(b));

		omni("InsertText", new Object[] {a, new Integer(4), "abc"});
		omni("Delete", new Object[] {a, new Integer(1), new Integer(2)});
		omni("TextSelected", new Object[] {a, new Integer(0), "ab"});

		assertEquals(Boolean.TRUE, omni("isMyQueueEmpty", new Object[] {a}));
		assertEquals(Boolean.FALSE, omni("isMyQueueEmpty", new Object[] {b}));
		assertEquals("INSERT_TEXT|2|4|abc", omni("Download", new Object[] {b}));
		assertEquals("DELETE|2|1|2", omni("Download", new Object[] {b}));
		assertEquals("TEXT_SELECTED|2|0|ab", omni("Download", new Object[] {b}));
		// Once b's three commands have been downloaded, the Integer form of the queue check is
		// expected to answer 1.
		assertEquals(new Integer(1), omni("isMyQueueEmptyInt", new Object[] {b}));

		omni("InsertText", new Object[] {a, new Integer(0), "x"});
		omni("Disconnect", new Object[] {b});
		assertEquals(Boolean.TRUE, omni("isMyQueueEmpty", new Object[] {b}));
		assertEquals("", omni("Download", new Object[] {b}));
	}

	public void testOmniEditorDropsInvalidCommandsAndAnswersEmptyQueues() throws Exception {
		Integer a = (Integer) omni("Upload", NONE);
		Integer b = (Integer) omni("Upload", NONE);
		assertEquals("", omni("Download", new Object[] {b}));

		// An empty insert text and a negative delete position are expected to be dropped, so b's
		// queue stays empty.
		omni("InsertText", new Object[] {a, new Integer(0), ""});
		omni("Delete", new Object[] {a, new Integer(-1), new Integer(2)});
		assertEquals(Boolean.TRUE, omni("isMyQueueEmpty", new Object[] {b}));
	}

	public void testHelloWorld() throws Exception {
		assertEquals("Hello World! You sent the string 'hi'.",
				AxisHost.invoke("HelloWorldService", "HelloWorld", new Object[] {"hi"}));
	}

	public void testGiveItToMeBaby() throws Exception {
		assertEquals("Make em say uhhhhhhhh!",
				AxisHost.invoke("KickAssService", "giveItToMeBaby", NONE));
	}

	public void testServiceMethodEchoes() throws Exception {
		assertEquals("echo", AxisHost.invoke("MyService", "serviceMethod", new Object[] {"echo"}));
	}
}
