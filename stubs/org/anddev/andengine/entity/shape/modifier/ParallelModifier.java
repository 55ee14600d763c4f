/*
 * Stand-in for AndEngine's (GLES1) ParallelModifier: runs its modifiers together until all have
 * finished.
 */
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;

public class ParallelModifier implements IShapeModifier {
	private final IShapeModifier[] mShapeModifiers;

	public ParallelModifier(final IShapeModifier... pShapeModifiers) {
		this.mShapeModifiers = pShapeModifiers;
	}

	public boolean isFinished() {
		for(final IShapeModifier shapeModifier : this.mShapeModifiers) {
			if(!shapeModifier.isFinished()) {
				return false;
			}
		}
		return true;
	}

	public float onUpdate(final float pSecondsElapsed, final IShape pShape) {
		float secondsUsed = 0;
		for(final IShapeModifier shapeModifier : this.mShapeModifiers) {
			secondsUsed = Math.max(secondsUsed, shapeModifier.onUpdate(pSecondsElapsed, pShape));
		}
		return secondsUsed;
	}
}
