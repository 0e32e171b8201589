package ca.fenvalin.csc408.omnieditor.eclipse.xml;

import org.eclipse.swt.graphics.RGB;

/**
 * The colours of the editor's text.
 */
public interface IXMLColorConstants {
	RGB STRING = new RGB(0, 128, 0);
	RGB DEFAULT = new RGB(0, 0, 0);
}
