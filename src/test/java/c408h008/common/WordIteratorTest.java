/*
 * Checks both WordIterator classes. Each word comes back with the whitespace before it, so joining
 * the pieces rebuilds the input, and whitespace alone comes back as one piece. Empty input gives
 * nothing, and next returns null once hasNext is false.
 */
package c408h008.common;

import java.util.Iterator;

import junit.framework.TestCase;

public class WordIteratorTest extends TestCase {

	static String walk(Iterator words) {
		String out = "";
		while (words.hasNext()) {
			out += "[" + words.next() + "]";
		}
		assertNull(words.next());
		return out;
	}

	public void testWalksWhitespaceDelimitedWords() {
		assertEquals("[it's][ big][ world]", walk(new WordIterator("it's big world")));
		assertEquals("[it's][ big][ world]", walk(new oe.common.WordIterator("it's big world")));
		assertEquals("[ ]", walk(new oe.common.WordIterator(" ")));
		assertEquals("[ \n \n]", walk(new oe.common.WordIterator(" \n \n")));
		assertEquals("", walk(new WordIterator("")));
	}
}
