/*
 * Stand-in for AndEngine's (GLES1) DelayModifier: only lets its time pass.
 */
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;

public class DelayModifier extends ShapeModifier {
	public DelayModifier(final float pDuration) {
		super(pDuration, null);
	}

	@Override
	protected void onSetValue(final IShape pShape, final float pPercentage) {
	}
}
