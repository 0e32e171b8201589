package oe.server;

import c408h008.common.command.OECommandDelete;
import c408h008.common.command.OECommandGuard;
import c408h008.common.command.OECommandInsert;
import c408h008.common.command.OECommandMove;
import c408h008.common.exceptions.ConflictException;
import c408h008.common.message.OEMessage;
import junit.framework.TestCase;
import oe.server.buffer.OESSCCBufferOperator;
import oe.server.buffer.OEServerSideMainBuffer;

/**
 * oe's earlier channel handler and main buffer.
 */
public class OEServerTest extends TestCase {

	static OEMessage message(String client, String type) {
		OEMessage m = new OEMessage();
		m.setClientID(client);
		m.setCommandType(type);
		return m;
	}

	static OEMessage[] insert(String client, String word) {
		OEMessage m = message(client, "INSERT");
		OECommandInsert c = new OECommandInsert();
		c.setWord(word);
		m.setInsertCommand(c);
		return new OEMessage[] {m};
	}

	static OEMessage[] delete(String client, String word) {
		OEMessage m = message(client, "DELETE");
		OECommandDelete c = new OECommandDelete();
		c.setWord(word);
		m.setDeleteCommand(c);
		return new OEMessage[] {m};
	}

	static OEMessage[] move(String client, int position) {
		OEMessage m = message(client, "MOVE");
		OECommandMove c = new OECommandMove();
		c.setPosition(position);
		m.setMoveCommand(c);
		return new OEMessage[] {m};
	}

	public void testCreatorsNextUploadIsMerged() throws Exception {
		OEChannelHandler handler = OEChannelHandler.getInstance();
		handler.uploadToChannel("A", "oe-notes", insert("A", "hello"));
		OEMessage[] back = handler.uploadToChannel("A", "oe-notes", insert("A", " world"));
		assertEquals(" world", back[back.length - 1].getInsertCommand().getWord());
	}

	public void testLongInsertsAndDeletesAcrossBlocks() throws Exception {
		OEServerSideMainBuffer buffer = new OEServerSideMainBuffer();
		buffer.createNewClientBuffer("A");
		String text = "0123456789abcdefghijklmnopqrstuvwxyzABCD";
		buffer.merge(insert("A", text));
		assertEquals(text, buffer.getText(0, 40));

		buffer.merge(move("A", 10));
		buffer.merge(delete("A", text.substring(10, 35)));
		assertEquals("0123456789zABCD", buffer.getText(0, 15));
		buffer.merge(move("A", 2));
		buffer.merge(delete("A", "23"));
		assertEquals("01456789zABCD", buffer.getText(0, 13));
	}

	public void testGuardAndClosestMark() throws Exception {
		OEServerSideMainBuffer buffer = new OEServerSideMainBuffer();
		buffer.createNewClientBuffer("A");
		buffer.createNewClientBuffer("B");
		buffer.merge(insert("A", "abcdefghij"));
		OEMessage guard = message("A", "GUARD");
		OECommandGuard g = new OECommandGuard();
		g.setStartPosition(2);
		g.setStopPosition(5);
		guard.setGuardCommand(g);
		buffer.merge(new OEMessage[] {guard});
		buffer.merge(move("B", 4));
		try {
			buffer.merge(delete("B", "efg"));
			fail("another client cannot delete from inside a guard to past its end");
		}
		catch (ConflictException e) {
			assertEquals("abcdefghij", buffer.getText(0, 10));
		}

		OESSCCBufferOperator marks = new OESSCCBufferOperator();
		marks.addBuffer("A");
		marks.addBuffer("B");
		marks.addMark("A", "near", 2);
		marks.addMark("B", "far", 9);
		assertEquals(2, marks.getClosestMarkIDPosition(4));
	}
}
