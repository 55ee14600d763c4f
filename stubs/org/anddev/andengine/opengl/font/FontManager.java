/*
 * Stand-in for AndEngine's (GLES1) FontManager: keeps the fonts the game loads; there is no GL to
 * load them into.
 */
package org.anddev.andengine.opengl.font;

import java.util.ArrayList;

public class FontManager {
	private final ArrayList<Font> mFonts = new ArrayList<Font>();

	public void loadFont(final Font pFont) {
		this.mFonts.add(pFont);
	}
}
