/*
 * Stand-in for AndEngine's (GLES1) TextureManager: keeps the textures the game loads; there is no
 * GL to load them into.
 */
package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;

public class TextureManager {
	private final ArrayList<Texture> mTextures = new ArrayList<Texture>();

	public void loadTexture(final Texture pTexture) {
		this.mTextures.add(pTexture);
	}
}
