/*
 * Stand-in for AndEngine's (GLES1) IShapeModifier: changes a shape over time, then tells its
 * listener once.
 */
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;

public interface IShapeModifier {
	public static interface IShapeModifierListener {
		public void onModifierFinished(IShapeModifier pShapeModifier, IShape pShape);
	}

	/** @return the seconds it used of those given; less only when it finished on the way. */
	public float onUpdate(float pSecondsElapsed, IShape pShape);

	public boolean isFinished();
}
