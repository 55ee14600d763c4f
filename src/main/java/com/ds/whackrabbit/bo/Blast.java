package com.ds.whackrabbit.bo;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * The bomb's blast over the board: hidden until a bomb is whacked, then shows its tiles once.
 */
public class Blast extends AnimatedSprite2 {

	/**
	 * Milliseconds per tile of the blast.
	 */
	private final long FRAME = 100;

	public Blast(float pX, float pY, float pTileWidth, float pTileHeight, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion);
	}

	/**
	 * Shows the blast, plays every tile once (loop count 0) and hides it again at the end.
	 */
	public void startBlastAnimation() {
		this.setVisible(true);
		// The listener hides whichever sprite it is handed, so the blast is invisible again once
		// its last tile has shown and stays so until the next bomb.
		animate(FRAME, 0, new IAnimationListener2() {
			public void onAnimationEnd(AnimatedSprite2 pAnimatedSprite) {
				pAnimatedSprite.setVisible(false);
			}
		});
	}
}
