/*
 * Runs XMLTagScanner over a one-line document and collects the text of each token whose
 * TextAttribute foreground equals the STRING colour from the same ColorManager. The test expects
 * both the double-quoted and the single-quoted strings and nothing else. The manager is disposed
 * at the end.
 */
package ca.fenvalin.csc408.omnieditor.eclipse.xml;

import ca.fenvalin.csc408.omnieditor.eclipse.ColorManager;

import junit.framework.TestCase;

import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.TextAttribute;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.swt.graphics.Color;

public class XMLTagScannerTest extends TestCase {

	public void testColoursQuotedStrings() {
		ColorManager colors = new ColorManager();
		Color string = colors.getColor(IXMLColorConstants.STRING);
		XMLTagScanner scanner = new XMLTagScanner(colors);
		String text = "<a href=\"x y\"> then 'here'</a>";
		scanner.setRange(new Document(text), 0, text.length());

		String coloured = "";
		for (IToken token = scanner.nextToken(); !token.isEOF(); token = scanner.nextToken()) {
			Object data = token.getData();
			if (data instanceof TextAttribute && string.equals(((TextAttribute) data).getForeground())) {
				coloured += "[" + text.substring(scanner.getTokenOffset(), scanner.getTokenOffset() + scanner.getTokenLength()) + "]";
			}
		}
		assertEquals("[\"x y\"]['here']", coloured);
		colors.dispose();
	}
}
