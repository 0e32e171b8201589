/*
 * Tests oe's OEChannelHandler and OEServerSideMainBuffer with the message helpers from
 * OmniEditor08Test. getInstance returns the handler that holds the channels, so oe-notes keeps its
 * state between the two uploads. The second reply is expected to end with the second insert. The
 * buffer tests cover a 40-character insert and deletes that span it, a guard refusing another
 * client's delete, and OESSCCBufferOperator's closest-mark lookup.
 */
package oe.server;

import static c408h008.server.OmniEditor08Test.batch;
import static c408h008.server.OmniEditor08Test.delete;
import static c408h008.server.OmniEditor08Test.guard;
import static c408h008.server.OmniEditor08Test.insert;
import static c408h008.server.OmniEditor08Test.move;

import c408h008.common.exceptions.ConflictException;
import c408h008.common.message.OEMessage;
import junit.framework.TestCase;
import oe.server.buffer.OESSCCBufferOperator;
import oe.server.buffer.OEServerSideMainBuffer;

/**
 * oe's earlier channel handler and main buffer.
 */
public class OEServerTest extends TestCase {

	public void testCreatorsNextUploadIsMerged() throws Exception {
		OEChannelHandler handler = OEChannelHandler.getInstance();
		handler.uploadToChannel("A", "oe-notes", batch(insert("A", "hello")));
		OEMessage[] back = handler.uploadToChannel("A", "oe-notes", batch(insert("A", " world")));
		assertEquals(" world", back[back.length - 1].getInsertCommand().getWord());
	}

	public void testLongInsertsAndDeletesAcrossBlocks() throws Exception {
		OEServerSideMainBuffer buffer = new OEServerSideMainBuffer();
		buffer.createNewClientBuffer("A");
		String text = "0123456789abcdefghijklmnopqrstuvwxyzABCD";
		buffer.merge(batch(insert("A", text)));
		assertEquals(text, buffer.getText(0, 40));

		buffer.merge(batch(move("A", 10)));
		// Positions 10 through 34 are 25 characters, a to y, so removing them leaves 0123456789
		// followed by zABCD.
		buffer.merge(batch(delete("A", text.substring(10, 35))));
		assertEquals("0123456789zABCD", buffer.getText(0, 15));
		buffer.merge(batch(move("A", 2)));
		buffer.merge(batch(delete("A", "23")));
		assertEquals("01456789zABCD", buffer.getText(0, 13));
	}

	public void testGuardAndClosestMark() throws Exception {
		OEServerSideMainBuffer buffer = new OEServerSideMainBuffer();
		buffer.createNewClientBuffer("A");
		buffer.createNewClientBuffer("B");
		buffer.merge(batch(insert("A", "abcdefghij")));
		buffer.merge(batch(guard("A", 2, 5)));
		buffer.merge(batch(move("B", 4)));
		try {
			buffer.merge(batch(delete("B", "efg")));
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
		// With marks at 2 and 9, position 4 is nearer to 2, so 2 is expected.
		assertEquals(2, marks.getClosestMarkIDPosition(4));
	}
}
