/*
 * Stand-in for AndEngine's (GLES1) TextureRegion: a rectangle of a texture holding one image.
 */
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;

public class TextureRegion {
	protected final Texture mTexture;
	protected final int mX, mY, mWidth, mHeight;

	public TextureRegion(final Texture pTexture, final int pX, final int pY, final int pWidth, final int pHeight) {
		// This stub throws when a region overruns its texture; AndEngine's TextureRegion
		// constructor makes no such check.
		if(pX < 0 || pY < 0 || pX + pWidth > pTexture.getWidth() || pY + pHeight > pTexture.getHeight()) {
			throw new IllegalArgumentException("A " + pWidth + " x " + pHeight + " region at " + pX + "," + pY + " does not fit a " + pTexture.getWidth() + " x " + pTexture.getHeight() + " texture.");
		}
		this.mTexture = pTexture;
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}
}
