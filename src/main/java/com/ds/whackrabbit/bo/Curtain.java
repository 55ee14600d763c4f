/*
 * Drives a four-tile sprite through one-shot open and close animations. A loop count of 0 plays
 * each sequence once and then calls the given listener.
 */
package com.ds.whackrabbit.bo;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Curtain extends AnimatedSprite2 {
	
	private final long FRAME = 120;

	public Curtain(float pX, float pY, float pTileWidth, float pTileHeight, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion);
	}
	/**
	 * Holds tile 0 for 1200 ms, then shows tiles 1 to 3 at 120 ms each, for 1560 ms in all.
	 */
	public void startOpenAnimation(final IAnimationListener2 animationListener) {
		this.setVisible(true);
		long[] frameDurations = new long[] {
				1200,
				FRAME,
				FRAME,
				FRAME
		};
		int[] animationFrameIndexes = 
			new int[] {
					0,
					1,
					2,
					3
		};
		animateUnorder(frameDurations,animationFrameIndexes, 0, animationListener);
	}
	/**
	 * Plays the tiles in reverse, 3 down to 0, at 120 ms each.
	 */
	public void startCloseAnimation(final IAnimationListener2 animationListener) {
		this.setVisible(true);
		long[] frameDurations = new long[] {
				FRAME,
				FRAME,
				FRAME,
				FRAME
		};
		int[] animationFrameIndexes = 
			new int[] {
					3,
					2,
					1,
					0
		};
		animateUnorder(frameDurations,animationFrameIndexes, 0, animationListener);
	}
	
}
