/*
 * Stand-in for AndEngine's (GLES1) RatioResolutionPolicy: the render view keeps the camera's
 * aspect ratio inside the room it is given.
 */
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	private final float mRatio;

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
		this.mRatio = pWidthRatio / pHeightRatio;
	}

	/** @return the width and height of the largest size of this ratio that fits the given one. */
	public int[] onMeasure(final int pWidth, final int pHeight) {
		if(pWidth > pHeight * this.mRatio) {
			return new int[] { Math.round(pHeight * this.mRatio), pHeight };
		}
		return new int[] { pWidth, Math.round(pWidth / this.mRatio) };
	}
}
