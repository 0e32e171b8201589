/*
 * Editor action delegate whose run shows an information dialog; it ignores active-editor and
 * selection changes.
 */
package ca.fenvalin.csc408.omnieditor.eclipse.actions;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;

public class DownloadAction implements IEditorActionDelegate {

	public DownloadAction() {
		super();
	}

	public void setActiveEditor(IAction action, IEditorPart targetEditor) {
	}

	public void run(IAction action) {
		Shell shell = new Shell();
		MessageDialog.openInformation(
			shell, 
			"OmniEditor Plug-in",
			"DownloadAction was executed.");
		// The Shell exists only to parent the dialog, which blocks until it is closed, so it is
		// disposed right after.
		shell.dispose();
	}

	public void selectionChanged(IAction action, ISelection selection) {
	}

}
