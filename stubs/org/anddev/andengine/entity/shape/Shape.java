/*
 * Stand-in for AndEngine's (GLES1) shape: a rectangle with position, base position, size, scale,
 * colour and visibility, moved by its modifiers on each update. Nothing is drawn.
 */
package org.anddev.andengine.entity.shape;

import java.util.ArrayList;

import org.anddev.andengine.entity.shape.modifier.IShapeModifier;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class Shape implements IShape {
	private final float mBaseX, mBaseY;
	private float mX, mY;
	protected float mWidth, mHeight;
	private float mScale = 1;
	private float mRed = 1, mGreen = 1, mBlue = 1;
	private boolean mVisible = true;
	private final ArrayList<IShapeModifier> mShapeModifiers = new ArrayList<IShapeModifier>();

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mBaseX = this.mX = pX;
		this.mBaseY = this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public float getBaseX() {
		return this.mBaseX;
	}

	public float getBaseY() {
		return this.mBaseY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public void setBasePosition() {
		this.setPosition(this.mBaseX, this.mBaseY);
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public void setWidth(final float pWidth) {
		this.mWidth = pWidth;
	}

	public void setHeight(final float pHeight) {
		this.mHeight = pHeight;
	}

	public void setScale(final float pScale) {
		this.mScale = pScale;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	public void addShapeModifier(final IShapeModifier pShapeModifier) {
		this.mShapeModifiers.add(pShapeModifier);
	}

	/** Back to the base position, scale 1 and white, with pending modifiers dropped. */
	public void reset() {
		this.setBasePosition();
		this.setScale(1);
		this.setColor(1, 1, 1);
		this.mShapeModifiers.clear();
	}

	/**
	 * Tests the unscaled rectangle at the current position, with its edges included, whereas
	 * AndEngine's shapes take their scale and rotation into account; a shape scaled up here is hit
	 * only inside its base size.
	 */
	public boolean contains(final float pX, final float pY) {
		return pX >= this.mX && pX <= this.mX + this.mWidth && pY >= this.mY && pY <= this.mY + this.mHeight;
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	public final void onUpdate(final float pSecondsElapsed) {
		this.onManagedUpdate(pSecondsElapsed);
	}

	/** Runs the modifiers; one that a listener dropped on the way is not run. */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for(final IShapeModifier shapeModifier : new ArrayList<IShapeModifier>(this.mShapeModifiers)) {
			if(this.mShapeModifiers.contains(shapeModifier)) {
				shapeModifier.onUpdate(pSecondsElapsed, this);
				if(shapeModifier.isFinished()) {
					this.mShapeModifiers.remove(shapeModifier);
				}
			}
		}
	}
}
