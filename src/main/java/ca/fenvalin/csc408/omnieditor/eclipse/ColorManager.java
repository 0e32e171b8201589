package ca.fenvalin.csc408.omnieditor.eclipse;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * Makes each colour the editor asks for once, and frees them all on dispose.
 */
public class ColorManager {

	Map fColors = new HashMap();

	public Color getColor(RGB rgb) {
		Color color = (Color) fColors.get(rgb);
		if (color == null) {
			color = new Color(Display.getCurrent(), rgb);
			fColors.put(rgb, color);
		}
		return color;
	}

	public void dispose() {
		Iterator colors = fColors.values().iterator();
		while (colors.hasNext()) {
			((Color) colors.next()).dispose();
		}
		fColors.clear();
	}
}
