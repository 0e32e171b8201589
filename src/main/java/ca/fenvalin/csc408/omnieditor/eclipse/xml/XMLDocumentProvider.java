package ca.fenvalin.csc408.omnieditor.eclipse.xml;

import org.eclipse.ui.editors.text.FileDocumentProvider;

/**
 * Reads and saves the editor's documents as files.
 */
public class XMLDocumentProvider extends FileDocumentProvider {
}
