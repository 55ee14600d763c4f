/*
 * Stand-in for AndEngine's (GLES1) TextureOptions: how GL would filter and wrap a texture.
 */
package org.anddev.andengine.opengl.texture;

public enum TextureOptions {
	DEFAULT, BILINEAR, REPEATING_BILINEAR
}
