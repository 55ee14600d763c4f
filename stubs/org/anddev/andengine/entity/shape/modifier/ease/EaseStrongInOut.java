/*
 * Stand-in for AndEngine's (GLES1) EaseStrongInOut: starts slowly, rushes through the middle and
 * slows down to the end (a fifth-power curve each half).
 */
package org.anddev.andengine.entity.shape.modifier.ease;

public class EaseStrongInOut implements IEaseFunction {
	private static EaseStrongInOut INSTANCE;

	public static EaseStrongInOut getInstance() {
		if(INSTANCE == null) {
			INSTANCE = new EaseStrongInOut();
		}
		return INSTANCE;
	}

	public float getPercentage(final float pPercentage) {
		if(pPercentage < 0.5f) {
			return 16 * (float) Math.pow(pPercentage, 5);
		}
		return 1 - 16 * (float) Math.pow(1 - pPercentage, 5);
	}
}
