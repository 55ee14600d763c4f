/*
 * Stand-in for AndEngine's (GLES1) IShape: what layers and modifiers need of a shape.
 */
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.shape.modifier.IShapeModifier;

public interface IShape {
	public void onUpdate(float pSecondsElapsed);

	public void setPosition(float pX, float pY);

	public void setScale(float pScale);

	public void addShapeModifier(IShapeModifier pShapeModifier);
}
