package com.ds.whackrabbit.bo;

import java.util.Arrays;

import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;
import org.anddev.andengine.util.MathUtils;
import org.anddev.andengine.util.constants.TimeConstants;

/**
 * A TiledSprite that steps through tiles over time. It plays either a contiguous range starting at
 * mFirstTileIndex or an arbitrary list held in mFrameIndexes. With a finite loop count the
 * listener is told once, after the last loop has played.
 */
public class AnimatedSprite2 extends TiledSprite implements TimeConstants {
	// ===========================================================
	// Constants
	// ===========================================================

	public static final int LOOP_CONTINUOUS = -1;

	// ===========================================================
	// Fields
	// ===========================================================

	private long mAnimationDuration;
	/**
	 * Nanoseconds into the current loop, kept between 0 and mAnimationDuration.
	 */
	private long mAnimationProgress;

	/**
	 * Cumulative end time of each frame. The array is reused across calls and can be longer than
	 * mFrameCount, so only the first mFrameCount entries are valid.
	 */
	private long[] mFrameEndsInNanoseconds;

	private boolean mAnimationRunning;
	/**
	 * Loops still to play after the current one. The animation ends once this drops below zero.
	 */
	private int mLoopCount;
	private int mFrameCount;
	private int mInitialLoopCount;

	private IAnimationListener2 mAnimationListener;

	private int mFirstTileIndex;
	
	/**
	 * Chooses between mFrameIndexes[i] and mFirstTileIndex + i when mapping a frame to a tile.
	 */
	private boolean mUseFrameIndexes=false;
	private int[] mFrameIndexes;

	// ===========================================================
	// Constructors
	// ===========================================================

	public AnimatedSprite2(final float pX, final float pY, final float pTileWidth, final float pTileHeight, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion);
	}

	public AnimatedSprite2(final float pX, final float pY, final float pTileWidth, final float pTileHeight, final TiledTextureRegion pTiledTextureRegion, final RectangleVertexBuffer pRectangleVertexBuffer) {
		super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion, pRectangleVertexBuffer);
	}

	public AnimatedSprite2(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	public AnimatedSprite2(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, final RectangleVertexBuffer pRectangleVertexBuffer) {
		super(pX, pY, pTiledTextureRegion, pRectangleVertexBuffer);
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public boolean isAnimationRunning() {
		return this.mAnimationRunning;
	}

	// ===========================================================
	// Methods from SuperClass
	// ===========================================================

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		
		if(this.mAnimationRunning) {
			// Engine time arrives in seconds, frame ends are in nanoseconds; at 60 fps about
			// 16,700,000 ns per update.
			final long nanoSecondsElapsed = (long)(NANOSECONDSPERSECOND * pSecondsElapsed);
			this.mAnimationProgress += nanoSecondsElapsed;
			if(this.mAnimationProgress > this.mAnimationDuration) {
				// Keeping the remainder carries the overshoot into the next loop so timing does
				// not drift. An update spanning several full cycles still counts as a single loop.
				this.mAnimationProgress %= this.mAnimationDuration;

				if(this.mInitialLoopCount != LOOP_CONTINUOUS) {
					this.mLoopCount--;
				}
			}

			// Example: loop count 0 plays once, because the first wrap makes it -1 and the
			// animation stops. Loop count 2 plays three times.
			if(this.mInitialLoopCount != LOOP_CONTINUOUS && this.mLoopCount < 0) {
				// Cleared before the listener runs, so the listener may call animate again to
				// start a new animation. The tile shown stays at the last one set.
				this.mAnimationRunning = false;
				if(this.mAnimationListener != null) {
					this.mAnimationListener.onAnimationEnd(this);
				}
			} else {
				final int currentFrameIndex = this.calculateCurrentFrameIndex();
				this.setCurrentTileIndex(currentFrameIndex);
			}
		}
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public void stopAnimation() {
		// Keeps the current tile and does not notify the listener.
		this.mAnimationRunning = false;
	}

	public void stopAnimation(final int pTileIndex) {
		this.mAnimationRunning = false;
		this.setCurrentTileIndex(pTileIndex);
	}

	/**
	 * Returns the tile of the first frame whose end lies beyond the progress. Example: durations
	 * {1200, 120, 120, 120} ms give ends {1.20, 1.32, 1.44, 1.56} s, so a progress of 1.25 s is
	 * frame 1.
	 */
	private int calculateCurrentFrameIndex() {
		final long animationProgress = this.mAnimationProgress;

		final long[] frameEnds = this.mFrameEndsInNanoseconds;
		final int frameCount = this.mFrameCount;
		
		for(int i = 0; i < frameCount; i++) {
			if(frameEnds[i] > animationProgress) {
				return mUseFrameIndexes?mFrameIndexes[i]:this.mFirstTileIndex + i;
			}
		}
		return mUseFrameIndexes?mFrameIndexes[frameCount - 1]:this.mFirstTileIndex + frameCount - 1;
	}

	public AnimatedSprite2 animate(final long pFrameDurationEach) {
		return this.animate(pFrameDurationEach, true);
	}

	/**
	 * @see {@link AnimatedSprite2#animate(long[], int, int, boolean)}.
	 */
	public AnimatedSprite2 animate(final long pFrameDurationEach, final boolean pLoop) {
		return this.animate(pFrameDurationEach, pLoop ? LOOP_CONTINUOUS : 0, null);
	}

	/**
	 * @see {@link AnimatedSprite2#animate(long[], int, int, int)}.
	 */
	public AnimatedSprite2 animate(final long pFrameDurationEach, final int pLoopCount) {
		return this.animate(pFrameDurationEach, pLoopCount, null);
	}

	/**
	 * @see {@link AnimatedSprite2#animate(long[], int, int, boolean)}.
	 */
	public AnimatedSprite2 animate(final long pFrameDurationEach, final boolean pLoop, final IAnimationListener2 pAnimationListener) {
		return this.animate(pFrameDurationEach, pLoop ? LOOP_CONTINUOUS : 0, pAnimationListener);
	}

	/**
	 * @see {@link AnimatedSprite2#animate(long[], int, int, int, IAnimationListener2)}.
	 */
	public AnimatedSprite2 animate(final long pFrameDurationEach, final int pLoopCount, final IAnimationListener2 pAnimationListener) {
		// One duration per tile of the region. The length matches because the call below spans
		// every tile, so the region needs at least two tiles.
		final long[] frameDurations = new long[this.getTextureRegion().getTileCount()];
		Arrays.fill(frameDurations, pFrameDurationEach);

		return this.animate(frameDurations, pLoopCount, pAnimationListener);
	}

	/**
	 * @param pFrameDurations specifies how many milliseconds each frame is to be displayed.
	 * @see {@link AnimatedSprite2#animate(long[], int, int, boolean)}.
	 */
	public AnimatedSprite2 animate(final long[] pFrameDurations) {
		return this.animate(pFrameDurations, true);
	}

	/**
	 * @param pFrameDurations specifies how many milliseconds each frame is to be displayed.
	 * @see {@link AnimatedSprite2#animate(long[], int, int, boolean)}.
	 */
	public AnimatedSprite2 animate(final long[] pFrameDurations, final boolean pLoop) {
		return this.animate(pFrameDurations, pLoop ? LOOP_CONTINUOUS : 0, null);
	}

	/**
	 * @param pFrameDurations specifies how many milliseconds each frame is to be displayed.
	 * @see {@link AnimatedSprite2#animate(long[], int, int, int)}.
	 */
	public AnimatedSprite2 animate(final long[] pFrameDurations, final int pLoopCount) {
		return this.animate(pFrameDurations, pLoopCount, null);
	}

	/**
	 * @param pFrameDurations specifies how many milliseconds each frame is to be displayed.
	 * @see {@link AnimatedSprite2#animate(long[], int, int, int, IAnimationListener2)}.
	 */
	public AnimatedSprite2 animate(final long[] pFrameDurations, final boolean pLoop, final IAnimationListener2 pAnimationListener) {
		return this.animate(pFrameDurations, pLoop ? LOOP_CONTINUOUS : 0, pAnimationListener);
	}

	/**
	 * @param pFrameDurations specifies how many milliseconds each frame is to be displayed.
	 * @param pLoopCount how often to repeat the animation
	 * @see {@link AnimatedSprite2#animate(long[], int, int, int, IAnimationListener2)}.
	 */
	public AnimatedSprite2 animate(final long[] pFrameDurations, final int pLoopCount, final IAnimationListener2 pAnimationListener) {
		return this.animate(pFrameDurations, 0, this.getTextureRegion().getTileCount() - 1, pLoopCount, pAnimationListener);
	}

	/**
	 * @param pFrameDurations specifies how many milliseconds each frame is to be displayed.
	 * @param pFirstTileIndex the first frame of this animation.
	 * @param pLastTileIndex the last frame of this animation.
	 * @param pLoop whether the animation should loop endlessly.
	 * @see {@link AnimatedSprite2#animate(long[], int, int, int)}.
	 */
	public AnimatedSprite2 animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
		return this.animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop ? LOOP_CONTINUOUS : 0, null);
	}

	/**
	 * @param pFrameDurations specifies how many milliseconds each frame is to be displayed.
	 * @param pFirstTileIndex the first frame of this animation.
	 * @param pLastTileIndex the last frame of this animation.
	 * @param pLoopCount how often to repeat the animation
	 * @see {@link AnimatedSprite2#animate(long[], int, int, int, IAnimationListener2)}.
	 */
	public AnimatedSprite2 animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final int pLoopCount) {
		return this.animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoopCount, null);
	}

	/**
	 * @param pFrameDurations specifies how many milliseconds each frame is to be displayed.
	 * @param pFirstTileIndex the first frame of this animation.
	 * @param pLastTileIndex the last frame of this animation.
	 */
	public AnimatedSprite2 animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final int pLoopCount, final IAnimationListener2 pAnimationListener) {
		// Rejects single-tile and reversed ranges.
		if(pLastTileIndex - pFirstTileIndex < 1) {
			throw new IllegalArgumentException("An animation needs at least two tiles to animate between.");
		}
		final int frameCount = pLastTileIndex - pFirstTileIndex + 1;

		// A null pFrameDurations throws NullPointerException here rather than
		// IllegalArgumentException.
		if(pFrameDurations.length != frameCount) {
			throw new IllegalArgumentException("pFrameDurations must have the same length as pFirstTileIndex to pLastTileIndex.");
		}
		this.mFrameCount = frameCount;
		// Cleared so that an index list left by an earlier animateUnorder is ignored.
		this.mUseFrameIndexes = false;

		this.mAnimationListener = pAnimationListener;

		this.mInitialLoopCount = pLoopCount;
		this.mLoopCount = this.mInitialLoopCount;
		this.mFirstTileIndex = pFirstTileIndex;

		// The buffer is only grown, never shrunk, so a shorter animation reuses a longer one.
		if(this.mFrameEndsInNanoseconds == null || this.mFrameCount > this.mFrameEndsInNanoseconds.length) {
			this.mFrameEndsInNanoseconds = new long[this.mFrameCount];
		}
		final long[] frameEndsInNanoseconds = this.mFrameEndsInNanoseconds;
		// durations are given in milliseconds, frame ends are kept in nanoseconds
		MathUtils.arraySumInto(pFrameDurations, frameEndsInNanoseconds, 1000000L);
		// Total length of one loop. The durations must add up to more than zero, because progress
		// is taken modulo this value.
		this.mAnimationDuration = frameEndsInNanoseconds[this.mFrameCount - 1];
		// Every call restarts at frame 0, even if an animation is already running.
		this.mAnimationProgress = 0;

		this.mAnimationRunning = true;
		return this;
	}

	/**
	 * Animate tiles from pFrameIndexes array with a duration of pFrameDuration milliseconds per frame.
	 * <p/>
	 * <p/>
	 * Note: Tiles here means Textures in andEngine. So you have to provide the array of textures
	 * That will be the Tiles which will contain a frame of your animation.
	 *
	 * @param pFrameDuration specifies how many milliseconds each frame in the animation frame index array is to be displayed
	 * @param pFrameIndexes  the array containing indices of Tiles to be animated.<BR/>The length of array must be greater than 1.
	 * @param pLoopCount     how often to repeat the animation
	 * @param pAnimationListener listening for Animation End i.e after last frame in animation Frame Index array
	 * @see {@link AnimatedSprite2#animateUnorder(long[], int[], int, IAnimationListener2)}.
	 */
	public AnimatedSprite2 animateUnorder(final long pFrameDuration,final int[] pFrameIndexes,final int pLoopCount, final IAnimationListener2 pAnimationListener) {
		long[] frameDurations=new long[pFrameIndexes.length];
		Arrays.fill(frameDurations, pFrameDuration);
		return animateUnorder(frameDurations, pFrameIndexes, pLoopCount, pAnimationListener);
	}
	/**
	 * Animate tiles from pFrameIndexes array with specified duration for each frame.
	 * <p/>
	 * <p/>
	 * Note: Tiles here means Textures in andEngine. So you have to provide the array of textures
	 * That will be the Tiles which will contain a frame of your animation.
	 *
	 * @param pFrameDurations specifies how many milliseconds each frame in the animation frame index array is to be displayed
	 * @param pFrameIndexes  the array containing indices of Tiles to be animated.<BR/>The length of array must be greater than 1.
	 * @param pLoopCount     how often to repeat the animation
	 * @param pAnimationListener listening for Animation End i.e after last frame in animation Frame Index array
	 */
	public AnimatedSprite2 animateUnorder(final long[] pFrameDurations,final int[] pFrameIndexes,final int pLoopCount, final IAnimationListener2 pAnimationListener) {
		if(pFrameIndexes == null) {
			throw new IllegalArgumentException("Error! An animation frame index array is null.");
		}
		if(pFrameIndexes.length <= 1) {
			throw new IllegalArgumentException("An animation needs at least two tiles (in animation frame index array ) to animate between.");
		}
		final int frameCount = pFrameIndexes.length;

		if(pFrameDurations.length != frameCount) {
			throw new IllegalArgumentException("pFrameDurations must have the same length as pFrameIndexes.");
		}
		this.mFrameCount = frameCount;
		// Held by reference, not copied, so later changes to the caller's array change the tiles
		// shown.
		this.mFrameIndexes = pFrameIndexes;
		this.mUseFrameIndexes = true;
		this.mAnimationListener = pAnimationListener;

		this.mInitialLoopCount = pLoopCount;
		this.mLoopCount = this.mInitialLoopCount;
		// Not read while mUseFrameIndexes is true.
		this.mFirstTileIndex = mFrameIndexes[0];

		if(this.mFrameEndsInNanoseconds == null || this.mFrameCount > this.mFrameEndsInNanoseconds.length) {
			this.mFrameEndsInNanoseconds = new long[this.mFrameCount];
		}
		final long[] frameEndsInNanoseconds = this.mFrameEndsInNanoseconds;
		MathUtils.arraySumInto(pFrameDurations, frameEndsInNanoseconds, 1000000L);
		this.mAnimationDuration = frameEndsInNanoseconds[this.mFrameCount - 1];
		this.mAnimationProgress = 0;

		this.mAnimationRunning = true;
		return this;
	}

	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================

	public static interface IAnimationListener2 {
		// ===========================================================
		// Methods
		// ===========================================================

		public void onAnimationEnd(AnimatedSprite2 pAnimatedSprite);
	}
}
