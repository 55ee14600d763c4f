/*
 * Stand-in for AndEngine's (GLES1) ScaleModifier: scales a shape from one factor to another.
 */
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;

public class ScaleModifier extends ShapeModifier {
	private final float mFromScale, mToScale;

	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
		super(pDuration, null);
		this.mFromScale = pFromScale;
		this.mToScale = pToScale;
	}

	@Override
	protected void onSetValue(final IShape pShape, final float pPercentage) {
		pShape.setScale(this.mFromScale + (this.mToScale - this.mFromScale) * pPercentage);
	}
}
