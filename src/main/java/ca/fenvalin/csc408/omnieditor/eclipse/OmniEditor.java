/*
 * Text editor set up with an XMLConfiguration and an XMLDocumentProvider; it owns one ColorManager
 * and hands it to the configuration.
 */
package ca.fenvalin.csc408.omnieditor.eclipse;

import ca.fenvalin.csc408.omnieditor.eclipse.xml.XMLConfiguration;
import ca.fenvalin.csc408.omnieditor.eclipse.xml.XMLDocumentProvider;

import org.eclipse.ui.editors.text.TextEditor;

public class OmniEditor extends TextEditor {

	private ColorManager fColorManager;

	public OmniEditor() {
		super();
		fColorManager = new ColorManager();
		
		setSourceViewerConfiguration(new XMLConfiguration(fColorManager));
		setDocumentProvider(new XMLDocumentProvider());
	}

	public void dispose() {
		// The editor created this ColorManager, so it releases it here.
		fColorManager.dispose();
		super.dispose();
	}
}
