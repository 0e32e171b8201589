/*
 * Gives the source viewer a presentation reconciler that colours text of the default content type
 * through an XMLTagScanner, taking every colour from a ColorManager passed in from outside.
 */
package ca.fenvalin.csc408.omnieditor.eclipse.xml;

import ca.fenvalin.csc408.omnieditor.eclipse.ColorManager;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.TextAttribute;
import org.eclipse.jface.text.presentation.IPresentationReconciler;
import org.eclipse.jface.text.presentation.PresentationReconciler;
import org.eclipse.jface.text.rules.DefaultDamagerRepairer;
import org.eclipse.jface.text.rules.Token;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.SourceViewerConfiguration;

/**
 * Colours the editor's text with XMLTagScanner.
 */
public class XMLConfiguration extends SourceViewerConfiguration {

	/**
	 * The manager is held here but not owned: the colours it hands out are freed by
	 * ColorManager.dispose, not by this class.
	 */
	private ColorManager fColorManager;

	public XMLConfiguration(ColorManager colorManager) {
		fColorManager = colorManager;
	}

	/**
	 * Builds a new scanner and reconciler on each call, and any text that no rule matches gets the
	 * DEFAULT colour, black (0,0,0).
	 */
	public IPresentationReconciler getPresentationReconciler(ISourceViewer sourceViewer) {
		XMLTagScanner scanner = new XMLTagScanner(fColorManager);
		scanner.setDefaultReturnToken(
			new Token(new TextAttribute(fColorManager.getColor(IXMLColorConstants.DEFAULT))));

		PresentationReconciler reconciler = new PresentationReconciler();
		DefaultDamagerRepairer damagerRepairer = new DefaultDamagerRepairer(scanner);
		// One DefaultDamagerRepairer fills both roles for the default content type only, so no
		// other partition type is recoloured.
		reconciler.setDamager(damagerRepairer, IDocument.DEFAULT_CONTENT_TYPE);
		reconciler.setRepairer(damagerRepairer, IDocument.DEFAULT_CONTENT_TYPE);
		return reconciler;
	}
}
