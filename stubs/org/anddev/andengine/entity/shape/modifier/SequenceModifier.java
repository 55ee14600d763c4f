/*
 * Stand-in for AndEngine's (GLES1) SequenceModifier: runs its modifiers one after another, the
 * time one leaves over going to the next, and tells its listener once the last has finished.
 */
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;

public class SequenceModifier implements IShapeModifier {
	private final IShapeModifierListener mShapeModifierListener;
	private final IShapeModifier[] mShapeModifiers;
	private int mCurrentIndex;

	public SequenceModifier(final IShapeModifier... pShapeModifiers) {
		this(null, pShapeModifiers);
	}

	public SequenceModifier(final IShapeModifierListener pShapeModifierListener, final IShapeModifier... pShapeModifiers) {
		this.mShapeModifierListener = pShapeModifierListener;
		this.mShapeModifiers = pShapeModifiers;
	}

	public boolean isFinished() {
		return this.mCurrentIndex >= this.mShapeModifiers.length;
	}

	public float onUpdate(final float pSecondsElapsed, final IShape pShape) {
		float secondsLeft = pSecondsElapsed;
		while(!this.isFinished()) {
			final IShapeModifier current = this.mShapeModifiers[this.mCurrentIndex];
			secondsLeft -= current.onUpdate(secondsLeft, pShape);
			if(!current.isFinished()) {
				break;
			}
			this.mCurrentIndex++;
			if(this.isFinished() && this.mShapeModifierListener != null) {
				this.mShapeModifierListener.onModifierFinished(this, pShape);
			}
		}
		return pSecondsElapsed - secondsLeft;
	}
}
