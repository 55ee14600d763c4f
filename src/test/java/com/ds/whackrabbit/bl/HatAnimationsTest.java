/*
 * Samples the random entity chooser thousands of times and checks the range of numbers it returns.
 * In levels mode the top of the range grows with the level number, and in classic mode it grows
 * with elapsed game time.
 */
package com.ds.whackrabbit.bl;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HatAnimationsTest {
	private final HatAnimations animations = new HatAnimations();

	/** The lowest and highest entity numbers drawn in many tries. */
	private int[] drawnRange() {
		// The range starts inverted, MAX_VALUE as the low end and MIN_VALUE as the high end, so
		// the first draw sets both ends; 3000 draws make it very likely that every allowed value
		// turns up.
		int[] range = { Integer.MAX_VALUE, Integer.MIN_VALUE };
		for (int i = 0; i < 3000; i++) {
			int entity = animations.chooseRandomEntityAnimationWRTLevel();
			range[0] = Math.min(range[0], entity);
			range[1] = Math.max(range[1], entity);
		}
		return range;
	}

	@Test
	public void eachLevelAddsItemsToTheChoice() {
		JORGameStatus.isLevelsMode = true;
		int[] highest = { 4, 6, 8, 9, 10, 11 };
		for (int level = 1; level <= 6; level++) {
			JORGameStatus.levelNo = level;
			int[] range = drawnRange();
			assertEquals("level " + level, 0, range[0]);
			assertEquals("level " + level, highest[level - 1], range[1]);
		}
		// Level 7 lies past the six-entry table, and only 0 is drawn there.
		JORGameStatus.levelNo = 7;
		assertEquals("past the last level only rabbits", 0, drawnRange()[1]);
	}

	@Test
	public void classicModeLevelRisesEveryFortySecondsUpToSix() {
		JORGameStatus.isLevelsMode = false;
		// 39 s still gives 4 and 40 s gives 6, so the level steps every 40 s; 95 s gives 8, the
		// level 3 top, since 95 / 40 is 2 whole steps; from 239 s on the top stays 11.
		long[] times = { 0, 39, 40, 95, 239, 240, 1000 };
		int[] highest = { 4, 4, 6, 8, 11, 11, 11 };
		for (int i = 0; i < times.length; i++) {
			JORGameStatus.time = times[i];
			assertEquals("time " + times[i], highest[i], drawnRange()[1]);
		}
	}
}
