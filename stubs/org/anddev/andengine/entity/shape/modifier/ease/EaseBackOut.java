/*
 * Stand-in for AndEngine's (GLES1) EaseBackOut: overshoots the end a little, then settles on it.
 */
package org.anddev.andengine.entity.shape.modifier.ease;

public class EaseBackOut implements IEaseFunction {
	private static final float OVERSHOOT = 1.70158f;
	private static EaseBackOut INSTANCE;

	public static EaseBackOut getInstance() {
		if(INSTANCE == null) {
			INSTANCE = new EaseBackOut();
		}
		return INSTANCE;
	}

	public float getPercentage(final float pPercentage) {
		final float t = pPercentage - 1;
		return 1 + t * t * ((OVERSHOOT + 1) * t + OVERSHOOT);
	}
}
