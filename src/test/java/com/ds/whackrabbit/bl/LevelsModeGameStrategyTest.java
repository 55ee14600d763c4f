/*
 * Plays levels mode end to end on a Robolectric game activity built by GameScreen. One test whacks
 * every rabbit through all six levels, checking each level banner, the level-complete screen and
 * its score lines. It then checks that the game menu is started for a result and that the total is
 * saved as the levels-mode high score. The other test leaves rabbits alone until they run off and
 * the game ends. It then feeds the game menu's answers back to the game: play again restarts at
 * level 1 with zeroed scores, and main menu finishes the game.
 */
package com.ds.whackrabbit.bl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ds.whackrabbit.GameScreen;
import com.ds.whackrabbit.R;
import com.ds.whackrabbit.bl.managers.JOREntitiesManager;
import com.ds.whackrabbit.bl.managers.JORScreenManager;
import com.ds.whackrabbit.bo.Hat;
import com.ds.whackrabbit.dal.device.JORSharedPreferencesManager;
import com.ds.whackrabbit.views.JORGameMenu;
import com.ds.whackrabbit.views.JORMainGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class LevelsModeGameStrategyTest {

	@Test
	public void sixLevelsPlayThroughToTheGameMenu() throws Exception {
		GameScreen screen = new GameScreen(R.id.btn_play_run_away_mode);
		// The first tap anywhere on the game view, here near the top-left corner in camera
		// coordinates, leaves the tap-to-start prompt and begins level 1.
		screen.tap(5, 5);
		for (int level = 1; level <= 6; level++) {
			// Copied into an effectively final local so the lambda below can capture it.
			final int shown = level;
			// playUntil taps every shown rabbit every 0.1 s, so no rabbit runs away while the test
			// waits for the banner.
			assertTrue("level " + level, screen.playUntil(60, () -> JOREntitiesManager.mChTextLevel.isVisible()
					&& JOREntitiesManager.mChTextLevel.getText().equals("Level " + shown)));
			// Taken before the level ends, so the previous-score line can be compared with the
			// total as it stood when the level began.
			long previousTotal = JORGameStatus.total_score;
			assertTrue(screen.playUntil(60, () -> JORGameStatus.isLevelCompleted));
			assertEquals(-1, JORGameStatus.time);
			assertTrue(JOREntitiesManager.mTextLevelComplete.isVisible());
			// The score texts are read only once the summary hat animates, which is allowed up to
			// 5 s of game time.
			assertTrue(GameScreen.runUntil(5, () -> JOREntitiesManager.hat.isAnimationRunning()));
			assertEquals("Level Score: " + JORGameStatus.level_score, JOREntitiesManager.getmChTextLevelScore().getText());
			assertEquals("Prev Score: " + previousTotal, JOREntitiesManager.getmTextPreviousScore().getText());
			// The total is the previous total plus the level score; for example, 1200 before and
			// 800 this level must show Total Score: 2000.
			assertEquals("Total Score: " + (previousTotal + JORGameStatus.level_score), JOREntitiesManager.getmTextTotalScore().getText());
		}
		// After level six the game opens the game menu for a result instead of a seventh level;
		// peek leaves that start queued for the read below.
		assertTrue(screen.playUntil(20, () -> shadowOf(screen.game.get()).peekNextStartedActivityForResult() != null));
		assertTrue(JOREntitiesManager.mTextAllLevelsComplete.isVisible());
		IntentForResult menu = shadowOf(screen.game.get()).getNextStartedActivityForResult();
		assertEquals(JORGameMenu.class.getName(), menu.intent.getComponent().getClassName());
		// The menu is started with the game activity's own RESULT_CODE as its request code.
		assertEquals(JORMainGame.RESULT_CODE, menu.requestCode);
		assertTrue(JORGameStatus.total_score > 0);
		// The finished run's total is stored as the levels-mode high score, and a fresh app has no
		// higher one stored.
		assertEquals(JORGameStatus.total_score, JORSharedPreferencesManager.getInstance(screen.game.get()).getLevelsModeHighScore(screen.game.get()));
	}

	@Test
	public void rabbitsLeftAloneRunAwayUntilGameOverThenPlayAgain() throws Exception {
		GameScreen screen = new GameScreen(R.id.btn_play_run_away_mode);
		screen.tap(5, 5);
		// With no whacks, some rabbit runs away within 20 s, which drops the visible count below
		// the nine hats.
		assertTrue(GameScreen.runUntil(20, () -> JOREntitiesManager.getNoOfRabbitsVisible() < 9));
		Hat gone = JOREntitiesManager.hatsArray[JOREntitiesManager.getFirstRunnedAwayRabbitIndex()];
		// A rabbit that ran away ends up to the right of the camera's width.
		assertTrue(gone.getX() > JORScreenManager.CAMERA_WIDTH);

		// The game is over by the time at most six rabbits remain visible.
		assertTrue(GameScreen.runUntil(30, () -> JORGameStatus.isGameOver));
		assertTrue(JOREntitiesManager.getNoOfRabbitsVisible() <= 6);
		assertTrue(JOREntitiesManager.mTextGameOver.isVisible());
		assertTrue(GameScreen.runUntil(5, () -> JOREntitiesManager.hat.isAnimationRunning()));
		assertEquals("Total Score: " + JORGameStatus.total_score, JOREntitiesManager.getmTextTotalScore().getText());
		int laughTile = JOREntitiesManager.hat.getTextureRegion().getCurrentTileIndex();
		// During the game-over summary, the summary hat shows one of the three tiles that start at
		// INDEX_FALL_HAT_STAND.
		assertTrue(laughTile >= HatFrames.INDEX_FALL_HAT_STAND && laughTile <= HatFrames.INDEX_FALL_HAT_STAND + 2);
		assertTrue(GameScreen.runUntil(5, () -> shadowOf(screen.game.get()).peekNextStartedActivityForResult() != null));
		IntentForResult menu = shadowOf(screen.game.get()).getNextStartedActivityForResult();
		assertEquals(JORGameMenu.class.getName(), menu.intent.getComponent().getClassName());
		assertEquals(JORMainGame.RESULT_CODE, menu.requestCode);
		assertEquals(JORGameStatus.total_score, JORSharedPreferencesManager.getInstance(screen.game.get()).getLevelsModeHighScore(screen.game.get()));

		// The menu is built from the very intent the game started. Its result code is then handed
		// back to the game through receiveResult, as the platform would do when the menu closes.
		JORGameMenu gameMenu = Robolectric.buildActivity(JORGameMenu.class, menu.intent).setup().get();
		gameMenu.findViewById(R.id.btn_play_again).performClick();
		shadowOf(screen.game.get()).receiveResult(menu.intent, shadowOf(gameMenu).getResultCode(), null);
		// The result returns the same game activity to the tap-to-start prompt without rebuilding
		// it.
		assertTrue(JOREntitiesManager.mTextTapToStartGame.isVisible());
		screen.tap(5, 5);
		assertTrue(GameScreen.runUntil(3, () -> JOREntitiesManager.mChTextLevel.isVisible()));
		assertEquals("Level 1", JOREntitiesManager.mChTextLevel.getText());
		// Play again clears both the level score and the total.
		assertEquals(0, JORGameStatus.level_score);
		assertEquals(0, JORGameStatus.total_score);
		assertFalse(JORGameStatus.isGameOver);

		// When rabbits are left alone again, the second run also ends and reopens the game menu
		// within 60 s.
		assertTrue(GameScreen.runUntil(60, () -> shadowOf(screen.game.get()).peekNextStartedActivityForResult() != null));
		menu = shadowOf(screen.game.get()).getNextStartedActivityForResult();
		gameMenu = Robolectric.buildActivity(JORGameMenu.class, menu.intent).setup().get();
		// This time main menu is chosen, and its result makes the game activity finish.
		gameMenu.findViewById(R.id.btn_main_menu).performClick();
		shadowOf(screen.game.get()).receiveResult(menu.intent, shadowOf(gameMenu).getResultCode(), null);
		assertTrue(screen.game.get().isFinishing());
	}
}
