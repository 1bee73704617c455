/* Stand-in for AndEngine's FontManager (see README): a plain holder, nothing is drawn. */
package org.anddev.andengine.opengl.font;

public class FontManager {
	public void loadFonts(final Font... pFonts) {
	}
}
