/*
 * Checks that the preference store keeps a separate high score for each mode, each reading 0 in a
 * fresh app, and that storing a lower score keeps the stored one while a higher score replaces it.
 */
package com.ds.whackrabbit.dal.device;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JORSharedPreferencesManagerTest {

	@Test
	public void keepsTheHighestScoreOfEachModeApart() {
		Context context = RuntimeEnvironment.getApplication();
		JORSharedPreferencesManager store = JORSharedPreferencesManager.getInstance(context);
		assertEquals(0, store.getLevelsModeHighScore(context));
		assertEquals(0, store.getSurvivourModeHighScore(context));

		store.setLevelsModeHighScrore(context, 300);
		// 120 after 300 leaves 300 stored, and the classic score stays untouched.
		store.setLevelsModeHighScrore(context, 120);
		assertEquals(300, store.getLevelsModeHighScore(context));
		assertEquals(0, store.getSurvivourModeHighScore(context));

		store.setSurvivourModeHighScrore(context, 80);
		// 95 after 80 replaces it, while the levels score stays 300.
		store.setSurvivourModeHighScrore(context, 95);
		assertEquals(95, store.getSurvivourModeHighScore(context));
		assertEquals(300, store.getLevelsModeHighScore(context));
	}
}
