/*
 * Drives an AnimatedSprite2 on a 4 by 2 tiled region by calling onUpdate in 0.1 s steps, with no
 * engine or device. It checks frame order and timing, the end listener, loop counts, stopping on a
 * chosen tile, and the rejection of a one-frame sequence.
 */
package com.ds.whackrabbit.bo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Test;

public class AnimatedSprite2Test {
	private final AnimatedSprite2 sprite = new AnimatedSprite2(0, 0,
			new TiledTextureRegion(new Texture(256, 256, TextureOptions.DEFAULT), 0, 0, 200, 100, 4, 2));

	@Test
	public void unorderedFramesPlayOnceInTheirOrderThenTellTheListenerOnce() {
		int[] ends = { 0 };
		// Tiles 6, 2 and 5 last 200, 100 and 100 ms, and with loop count 0 they make one 400 ms
		// pass; the listener counts how often the end is reported.
		sprite.animateUnorder(new long[] { 200, 100, 100 }, new int[] { 6, 2, 5 }, 0, pSprite -> ends[0]++);
		int[] shown = new int[6];
		for (int i = 0; i < shown.length; i++) {
			sprite.onUpdate(0.1f);
			shown[i] = sprite.getTextureRegion().getCurrentTileIndex();
		}
		// Tile 6 covers 0 to 0.2 s, tile 2 shows at 0.2 s and tile 5 from 0.3 s; once the pass
		// ends, the sprite stays on tile 5.
		assertEquals("[6, 2, 5, 5, 5, 5]", java.util.Arrays.toString(shown));
		assertEquals(1, ends[0]);
		assertFalse(sprite.isAnimationRunning());
	}

	@Test
	public void aLoopCountReplaysAndStopKeepsTheGivenTile() {
		sprite.animate(100, 1);
		for (int i = 0; i < 12; i++) {
			sprite.onUpdate(0.1f);
		}
		// Eight tiles at 100 ms with loop count 1 play twice, 1.6 s in all, so after 1.2 s the
		// animation is still running.
		assertTrue("8 tiles twice take 1.6 s", sprite.isAnimationRunning());
		// Stopping mid-run shows the tile given here, not the one the animation had reached.
		sprite.stopAnimation(3);
		assertFalse(sprite.isAnimationRunning());
		assertEquals(3, sprite.getTextureRegion().getCurrentTileIndex());
	}

	@Test(expected = IllegalArgumentException.class)
	public void oneFrameIsRefused() {
		sprite.animateUnorder(100, new int[] { 1 }, 0, null);
	}
}
