/*
 * Plays classic mode to the end. After the start tap and the ready prompt, with no level banner,
 * the clock counts up from 0 while every rabbit is whacked. The upper stay bound narrows once 240
 * s are reached. Rabbits are then left to run off, and the summary shows score, time and their
 * sum, which is saved as the classic high score and shown by the game menu.
 */
package com.ds.whackrabbit.bl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import com.ds.whackrabbit.GameScreen;
import com.ds.whackrabbit.R;
import com.ds.whackrabbit.bl.managers.JOREntitiesManager;
import com.ds.whackrabbit.dal.device.JORSharedPreferencesManager;
import com.ds.whackrabbit.views.JORGameMenu;
import com.ds.whackrabbit.views.JORMainGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class SurvivorModeGameStrategyTest {

	@Test
	public void classicModeCountsUpSpeedsUpAndTotalsScorePlusTime() throws Exception {
		GameScreen screen = new GameScreen(R.id.btn_play_classic_mode);
		screen.tap(5, 5);
		assertTrue(GameScreen.runUntil(4, () -> JOREntitiesManager.mTextReadyGo.isVisible()));
		assertFalse(JOREntitiesManager.mChTextLevel.isVisible());
		// In classic mode the clock counts up from 0, so the first tick reads 1.
		assertTrue(screen.playUntil(5, () -> JORGameStatus.time == 1));
		assertEquals("Time: 1", JOREntitiesManager.getmTextTime().getText());

		// Whacking every rabbit keeps the game alive to 239 s, where the upper stay bound is still
		// 1200 ms.
		assertTrue(screen.playUntil(240, () -> JORGameStatus.time == 239));
		assertEquals(1200, HatFrames.mFrDurStayUB);
		assertTrue(screen.playUntil(2, () -> JORGameStatus.time == 240));
		// At 240 s the classic level reaches 7, since 240 / 40 gives 6 steps past level 1, and
		// level 7 caps the stay at 900 ms.
		assertEquals("level 7 from 240 s", 900, HatFrames.mFrDurStayUB);

		// No whacking from here on, so rabbits run away until the game is over.
		assertTrue(GameScreen.runUntil(60, () -> JORGameStatus.isGameOver));
		// Read at game over, so the expected summary texts use the values the game ended with.
		long score = JORGameStatus.level_score, time = JORGameStatus.time;
		assertTrue(GameScreen.runUntil(5, () -> JOREntitiesManager.hat.isAnimationRunning()));
		assertEquals("Score: " + score, JOREntitiesManager.getmChTextLevelScore().getText());
		assertEquals("Time: " + time, JOREntitiesManager.getmTextPreviousScore().getText());
		// The classic total adds one point per second survived; for example, a score of 3000 after
		// 260 s totals 3260.
		assertEquals(score + time, JORGameStatus.total_score);
		assertEquals("Total Score: " + (score + time), JOREntitiesManager.getmTextTotalScore().getText());

		assertTrue(GameScreen.runUntil(5, () -> shadowOf(screen.game.get()).peekNextStartedActivityForResult() != null));
		IntentForResult menu = shadowOf(screen.game.get()).getNextStartedActivityForResult();
		assertEquals(JORMainGame.RESULT_CODE, menu.requestCode);
		assertEquals(score + time, JORSharedPreferencesManager.getInstance(screen.game.get()).getSurvivourModeHighScore(screen.game.get()));
		JORGameMenu gameMenu = Robolectric.buildActivity(JORGameMenu.class, menu.intent).setup().get();
		assertEquals("Classic Mode", ((Button) gameMenu.findViewById(R.id.btn_heading)).getText().toString());
		// The high-score button text ends with a space.
		assertEquals("High Score: " + (score + time) + " ", ((Button) gameMenu.findViewById(R.id.btn_high_score)).getText().toString());
	}
}
