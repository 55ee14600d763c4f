/*
 * Sets the hat frame durations for several levels and checks the stay bounds. They are 600 to 1200
 * ms through level 6 and narrow at levels 7 and 8, and every sampled carrot stay falls inside
 * them.
 */
package com.ds.whackrabbit.bl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HatFramesTest {

	@Test
	public void stayTimesAreCappedUntilTheyShrinkPastLevelSix() {
		int[][] levelBounds = { { 1, 600, 1200 }, { 5, 600, 1200 }, { 6, 600, 1200 }, { 7, 600, 900 }, { 8, 300, 600 } };
		for (int[] expected : levelBounds) {
			HatFrames.setFrameRateAccordingToLevel(expected[0]);
			assertEquals("level " + expected[0], expected[1], HatFrames.mFrDurStayLB);
			assertEquals("level " + expected[0], expected[2], HatFrames.mFrDurStayUB);
			for (int i = 0; i < 200; i++) {
				long[] durations = HatFrames.Carrot.getMoveOutInDurations();
				// Index 3 of the carrot durations is the stay that follows the bounds, while index
				// 6 stays within 3000 to 4000 ms at every level tried.
				assertTrue(durations[3] >= expected[1] && durations[3] <= expected[2]);
				assertTrue(durations[6] >= 3000 && durations[6] <= 4000);
			}
		}
	}
}
