/*
 * Stand-in for AndEngine's (GLES1) MathUtils.
 */
package org.anddev.andengine.util;

import java.util.Random;

public class MathUtils {
	private static final Random RANDOM = new Random();

	/** @return a whole number from pMin to pMax, both included. */
	public static int random(final int pMin, final int pMax) {
		return pMin + RANDOM.nextInt(pMax - pMin + 1);
	}

	/** @return a number from pMin up to pMax. */
	public static float random(final float pMin, final float pMax) {
		return pMin + RANDOM.nextFloat() * (pMax - pMin);
	}

	/** Writes the running sums of pValues, each times pFactor, into pTargetValues. */
	public static void arraySumInto(final long[] pValues, final long[] pTargetValues, final long pFactor) {
		long sum = 0;
		for(int i = 0; i < pValues.length; i++) {
			sum += pValues[i] * pFactor;
			pTargetValues[i] = sum;
		}
	}
}
