/*
 * Tests the c408h008 editor through the OmniEditor08 SOAP service and directly on
 * OEServerSideMainBuffer. The static helpers build one-command messages on channel doc08, and
 * OEServerTest reuses them. In merge, move sets a client's position, insert and delete act there,
 * guard reserves a range for its client, and mark names a position. A batch that fails is expected
 * to leave the text as it was before the batch.
 */
package c408h008.server;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.Arrays;

import c408h008.common.command.OECommandDelete;
import c408h008.common.command.OECommandGuard;
import c408h008.common.command.OECommandInsert;
import c408h008.common.command.OECommandMark;
import c408h008.common.command.OECommandMove;
import c408h008.common.exceptions.BufferOutOfRangeException;
import c408h008.common.exceptions.ConflictException;
import c408h008.common.exceptions.NameInUseException;
import c408h008.common.message.OEMessage;
import c408h008.server.buffer.OEServerSideMainBuffer;
import c408h008.server.service.OmniEditorService;
import c408h008.server.service.OmniEditorServiceServiceLocator;
import host.AxisHost;
import junit.framework.TestCase;

public class OmniEditor08Test extends TestCase {

	/**
	 * Sets only channel, client and command type, and the command helpers below attach their
	 * command object. With a null type, as in the download call, the message carries only channel
	 * and client.
	 */
	public static OEMessage message(String client, String type) {
		OEMessage m = new OEMessage();
		m.setChannelID("doc08");
		m.setClientID(client);
		m.setCommandType(type);
		return m;
	}

	public static OEMessage insert(String client, String word) {
		OEMessage m = message(client, "INSERT");
		OECommandInsert c = new OECommandInsert();
		c.setWord(word);
		m.setInsertCommand(c);
		return m;
	}

	public static OEMessage delete(String client, String word) {
		OEMessage m = message(client, "DELETE");
		OECommandDelete c = new OECommandDelete();
		c.setWord(word);
		m.setDeleteCommand(c);
		return m;
	}

	public static OEMessage move(String client, int position) {
		OEMessage m = message(client, "MOVE");
		OECommandMove c = new OECommandMove();
		c.setPosition(position);
		m.setMoveCommand(c);
		return m;
	}

	public static OEMessage guard(String client, int start, int stop) {
		OEMessage m = message(client, "GUARD");
		OECommandGuard c = new OECommandGuard();
		c.setStartPosition(start);
		c.setStopPosition(stop);
		m.setGuardCommand(c);
		return m;
	}

	public static OEMessage mark(String client, String name) {
		OEMessage m = message(client, "MARK");
		OECommandMark c = new OECommandMark();
		c.setMarkName(name);
		m.setMarkCommand(c);
		return m;
	}

	/**
	 * Wraps one message as a batch, the array form that merge and upload take.
	 */
	public static OEMessage[] batch(OEMessage m) {
		return new OEMessage[] {m};
	}

	public void testChannelThroughTheHost() throws Exception {
		OmniEditorService service = new OmniEditorServiceServiceLocator().getOmniEditor08(new URL(AxisHost.url("OmniEditor08")));
		OEMessage[] back = service.upload(new OEMessage[] {insert("A", "hello "), insert("A", "world")});
		assertEquals(2, back.length);
		assertEquals("hello ", back[0].getInsertCommand().getWord());
		assertEquals("world", back[1].getInsertCommand().getWord());

		// A new client's download is expected to start with a move to 0, then one insert holding
		// the whole channel text, here both uploads joined.
		OEMessage[] full = service.download(message("B", null));
		assertEquals("MOVE", full[0].getCommandType());
		assertEquals(0, full[0].getMoveCommand().getPosition());
		assertEquals("INSERT", full[1].getCommandType());
		assertEquals("hello world", full[1].getInsertCommand().getWord());
		assertTrue(Arrays.asList(service.listChannels()).contains("doc08"));

		// A null client ID is refused, and over SOAP the server's exception reaches the caller as
		// a RemoteException whose message names InvalidClientException.
		try {
			service.upload(batch(insert(null, "x")));
			fail("a message without a client ID is refused");
		}
		catch (RemoteException e) {
			assertTrue(e.getMessage().indexOf("InvalidClientException") >= 0);
		}
	}

	public void testBufferRules() throws Exception {
		OEServerSideMainBuffer buffer = new OEServerSideMainBuffer();
		buffer.createNewClientBuffer("A");
		buffer.createNewClientBuffer("B");
		buffer.merge(batch(insert("A", "abcdefghij")));

		// With A's cursor at 2 the text there is cd, so deleting xy does not match and the buffer
		// must stay unchanged.
		buffer.merge(batch(move("A", 2)));
		try {
			buffer.merge(batch(delete("A", "xy")));
			fail("a delete that does not match the text conflicts");
		}
		catch (ConflictException e) {
			assertEquals("abcdefghij", buffer.getText(0, 9));
		}

		// A guards 2 to 5. B's delete of de at 3 lies inside that range, and efg at 4 starts
		// inside and runs past 5, so both are refused.
		buffer.merge(batch(guard("A", 2, 5)));
		buffer.merge(batch(move("B", 3)));
		try {
			buffer.merge(batch(delete("B", "de")));
			fail("another client cannot delete inside a guard");
		}
		catch (ConflictException e) {
			assertEquals("abcdefghij", buffer.getText(0, 9));
		}
		buffer.merge(batch(move("B", 4)));
		try {
			buffer.merge(batch(delete("B", "efg")));
			fail("another client cannot delete from inside a guard to past its end");
		}
		catch (ConflictException e) {
			assertEquals("abcdefghij", buffer.getText(0, 9));
		}

		OEMessage mark = mark("A", "spot");
		buffer.merge(batch(mark));
		// The same message object is sent again with B as client, so the only change is who claims
		// the name spot.
		mark.setClientID("B");
		try {
			buffer.merge(batch(mark));
			fail("a mark name held by another client is refused");
		}
		catch (NameInUseException e) {
		}

		try {
			// The text has 10 characters, so position 50 is out of range.
			buffer.merge(batch(move("B", 50)));
			fail("a move past the end is out of range");
		}
		catch (BufferOutOfRangeException e) {
		}
	}

	public void testFailedBatchRestoresDelete() throws Exception {
		OEServerSideMainBuffer buffer = new OEServerSideMainBuffer();
		buffer.createNewClientBuffer("A");
		buffer.merge(batch(insert("A", "abcdefghij")));
		buffer.merge(new OEMessage[] {move("A", 2), insert("A", "XY")});
		try {
			// The earlier batch left abXYcdefghij. Here ab is deleted before zz fails, so the
			// expected text shows that delete put back.
			buffer.merge(new OEMessage[] {move("A", 0), delete("A", "ab"), delete("A", "zz")});
			fail("a batch whose last delete does not match conflicts");
		}
		catch (ConflictException e) {
			assertEquals("abXYcdefghij", buffer.getText(0, 11));
		}
	}

	public void testFailedBatchesRestoreInsertsAndGuards() throws Exception {
		OEServerSideMainBuffer buffer = new OEServerSideMainBuffer();
		buffer.createNewClientBuffer("A");
		buffer.createNewClientBuffer("B");
		buffer.merge(batch(insert("A", "abcdefghij")));
		try {
			// The insert of XY succeeds before the delete fails, and the check expects it undone.
			buffer.merge(new OEMessage[] {move("A", 2), insert("A", "XY"), delete("A", "zz")});
			fail("a batch whose last delete does not match conflicts");
		}
		catch (ConflictException e) {
			assertEquals("abcdefghij", buffer.getText(0, 9));
		}
		try {
			// A guard set before the failing delete must not last: B's delete of ab at 0 then
			// succeeds, and a guard held by A over 0 to 3 would refuse it.
			buffer.merge(new OEMessage[] {guard("A", 0, 3), delete("A", "zz")});
			fail("a batch whose last delete does not match conflicts");
		}
		catch (ConflictException e) {
		}
		buffer.merge(new OEMessage[] {move("B", 0), delete("B", "ab")});
		assertEquals("cdefghij", buffer.getText(0, 7));
	}

	public void testSelectionFollowsEdits() throws Exception {
		OEServerSideMainBuffer buffer = new OEServerSideMainBuffer();
		buffer.createNewClientBuffer("A");
		buffer.createNewClientBuffer("B");
		buffer.merge(batch(insert("A", "abcdefghij")));
		// B marks 9, and A marks 2, moves to 4 and selects. The expected selection cde covers
		// positions 2 through 4, from A's mark to A's cursor.
		buffer.merge(new OEMessage[] {move("B", 9), mark("B", "far"), move("A", 2), mark("A", "near"),
				move("A", 4), message("A", "SELECT")});
		assertEquals("cde", buffer.getTextSelect());
		buffer.merge(new OEMessage[] {move("A", 8), insert("A", "XY")});
		assertEquals("cde", buffer.getTextSelect());
		// After the insert at 8 the text is abcdefghXYij, and deleting bcdef from 1 removes the
		// selected range, so the selection becomes empty.
		buffer.merge(new OEMessage[] {move("A", 1), delete("A", "bcdef")});
		assertEquals("", buffer.getTextSelect());
		assertEquals("aghXYij", buffer.getText(0, 6));
	}

	public void testDeletesLeaveWholeBlocks() throws Exception {
		OEServerSideMainBuffer buffer = new OEServerSideMainBuffer();
		buffer.createNewClientBuffer("A");
		String text = "0123456789abcdefghijklmnopqrstu";
		// The 31-character text is inserted and its first character deleted, then the next batch
		// deletes the other 30, so the second message of the full buffer is expected to hold an
		// empty word.
		buffer.merge(new OEMessage[] {insert("A", text), move("A", 0), delete("A", "0")});
		buffer.merge(batch(delete("A", text.substring(1))));
		assertEquals("", buffer.getFullBuffer()[1].getInsertCommand().getWord());
	}
}
