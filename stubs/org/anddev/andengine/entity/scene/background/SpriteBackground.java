/*
 * Stand-in for AndEngine's (GLES1) SpriteBackground: a colour and a sprite behind a scene.
 */
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.entity.sprite.Sprite;

public class SpriteBackground {
	private final float mRed, mGreen, mBlue;
	private final Sprite mSprite;

	public SpriteBackground(final float pRed, final float pGreen, final float pBlue, final Sprite pSprite) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
		this.mSprite = pSprite;
	}
}
