/*
 * Stand-in for AndEngine's (GLES1) Texture: the size of a GL texture that regions are laid out in.
 */
package org.anddev.andengine.opengl.texture;

public class Texture {
	private final int mWidth, mHeight;
	private final TextureOptions mTextureOptions;

	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mTextureOptions = pTextureOptions;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}
}
