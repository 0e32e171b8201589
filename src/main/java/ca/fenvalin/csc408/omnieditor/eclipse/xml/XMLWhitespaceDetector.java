/*
 * Tells a rule scanner which characters count as whitespace: space, tab, newline and carriage
 * return.
 */
package ca.fenvalin.csc408.omnieditor.eclipse.xml;

import org.eclipse.jface.text.rules.IWhitespaceDetector;

public class XMLWhitespaceDetector implements IWhitespaceDetector {

	public boolean isWhitespace(char c) {
		return c == ' ' || c == '\t' || c == '\n' || c == '\r';
	}
}
