/*
 * Stand-in for AndEngine's (GLES1) timed shape modifier: runs for its duration, sets its eased
 * value at every step, and ends on its end value.
 */
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.shape.modifier.ease.IEaseFunction;

public abstract class ShapeModifier implements IShapeModifier {
	private final float mDuration;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;
	private boolean mFinished;

	public ShapeModifier(final float pDuration, final IEaseFunction pEaseFunction) {
		this.mDuration = pDuration;
		this.mEaseFunction = pEaseFunction;
	}

	public boolean isFinished() {
		return this.mFinished;
	}

	public float onUpdate(final float pSecondsElapsed, final IShape pShape) {
		if(this.mFinished) {
			return 0;
		}
		final float secondsLeft = this.mDuration - this.mSecondsElapsed;
		final float secondsUsed = Math.min(pSecondsElapsed, secondsLeft);
		this.mSecondsElapsed = pSecondsElapsed >= secondsLeft ? this.mDuration : this.mSecondsElapsed + pSecondsElapsed;
		final float percentage = this.mDuration > 0 ? this.mSecondsElapsed / this.mDuration : 1;
		this.onSetValue(pShape, this.mEaseFunction == null ? percentage : this.mEaseFunction.getPercentage(percentage));
		this.mFinished = this.mSecondsElapsed >= this.mDuration;
		return secondsUsed;
	}

	/** @param pPercentage how far along the change is, 0 at the start and 1 at the end. */
	protected abstract void onSetValue(IShape pShape, float pPercentage);
}
