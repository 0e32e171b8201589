/*
 * Checks that getUID returns the same ID on repeated calls and from a second UniqueID_2 instance.
 */
package UniqueID;

import junit.framework.TestCase;

public class UniqueID_2Test extends TestCase {

	public void testOneIdForTheProcess() {
		IUniqueID first = new UniqueID_2();
		String id = first.getUID();
		assertNotNull(id);
		assertEquals(id, first.getUID());
		assertEquals(id, new UniqueID_2().getUID());
	}
}
