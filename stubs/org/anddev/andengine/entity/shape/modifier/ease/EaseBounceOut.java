/*
 * Stand-in for AndEngine's (GLES1) EaseBounceOut: reaches the end and bounces back from it, each
 * bounce smaller, like a dropped ball.
 */
package org.anddev.andengine.entity.shape.modifier.ease;

public class EaseBounceOut implements IEaseFunction {
	private static EaseBounceOut INSTANCE;

	public static EaseBounceOut getInstance() {
		if(INSTANCE == null) {
			INSTANCE = new EaseBounceOut();
		}
		return INSTANCE;
	}

	public float getPercentage(final float pPercentage) {
		final float k = 7.5625f;
		float t = pPercentage;
		if(t < 1 / 2.75f) {
			return k * t * t;
		} else if(t < 2 / 2.75f) {
			t -= 1.5f / 2.75f;
			return k * t * t + 0.75f;
		} else if(t < 2.5f / 2.75f) {
			t -= 2.25f / 2.75f;
			return k * t * t + 0.9375f;
		}
		t -= 2.625f / 2.75f;
		return k * t * t + 0.984375f;
	}
}
