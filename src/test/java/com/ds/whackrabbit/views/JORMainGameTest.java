/*
 * Runs the game activity through GameScreen in levels mode. After loading, the engine runs, nine
 * hats exist and the tap-to-start text shows. A tap then starts the curtain, the level banner, the
 * ready prompt, the hat animations and the countdown. The menu key pauses the engine, shows the
 * pause scene and silences sounds, and a second press undoes all three. The back key finishes the
 * activity with no sound left playing.
 */
package com.ds.whackrabbit.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;

import com.ds.whackrabbit.GameScreen;
import com.ds.whackrabbit.R;
import com.ds.whackrabbit.bl.JORGameStatus;
import com.ds.whackrabbit.bl.managers.JOREntitiesManager;
import com.ds.whackrabbit.bl.managers.JORSoundManager;
import com.ds.whackrabbit.bo.Hat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class JORMainGameTest {

	@Test
	public void gameScreenLoadsAndFirstTapStartsLevelOne() throws Exception {
		GameScreen screen = new GameScreen(R.id.btn_play_run_away_mode);
		assertTrue(JORGameStatus.isLevelsMode);
		// The latest dialog is the loading dialog, already dismissed after GameScreen's half
		// second of setup.
		Dialog loading = ShadowDialog.getLatestDialog();
		assertFalse(loading.isShowing());
		assertTrue(JORMainGame.mEngine.isRunning());
		assertEquals(9, JOREntitiesManager.hatsArray.length);
		assertTrue(JOREntitiesManager.mTextTapToStartGame.isVisible());

		screen.tap(5, 5);
		assertFalse(JOREntitiesManager.mTextTapToStartGame.isVisible());
		assertTrue(JOREntitiesManager.curtain.isAnimationRunning());
		assertTrue(GameScreen.runUntil(3, () -> JOREntitiesManager.mChTextLevel.isVisible()));
		assertEquals("Level 1", JOREntitiesManager.mChTextLevel.getText());
		// By the time the banner shows, the curtain is hidden.
		assertFalse(JOREntitiesManager.curtain.isVisible());
		assertTrue(GameScreen.runUntil(3, () -> JOREntitiesManager.mTextReadyGo.isVisible()));
		assertTrue(GameScreen.runUntil(4, () -> JOREntitiesManager.hatsArray[0].isAnimationRunning()));
		for (Hat hat : JOREntitiesManager.hatsArray) {
			assertTrue(hat.isAnimationRunning());
		}
		// 1.1 s after all hats start moving, the countdown has ticked once and reads 39.
		GameScreen.run(1.1f);
		assertEquals(39, JORGameStatus.time);
		assertEquals("Time: 39", JOREntitiesManager.getmTextTime().getText());
	}

	@Test
	public void menuKeyPausesAndResumesTheGame() throws Exception {
		GameScreen screen = new GameScreen(R.id.btn_play_run_away_mode);
		screen.tap(5, 5);
		// Six seconds of play make sure some sound is playing before the pause.
		screen.playUntil(6, () -> false);
		assertTrue(GameScreen.anySoundPlaying());
		KeyEvent menu = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU);

		screen.game.get().dispatchKeyEvent(menu);
		assertFalse(JORMainGame.mEngine.isRunning());
		// The pause scene becomes the main scene's child scene.
		assertSame(JORMainGame.mPauseScene, JORMainGame.mScene.getChildScene());
		assertFalse(GameScreen.anySoundPlaying());
		long time = JORGameStatus.time;
		// Three seconds of looper time while paused leave the clock unchanged.
		GameScreen.run(3);
		assertEquals(time, JORGameStatus.time);

		screen.game.get().dispatchKeyEvent(menu);
		assertTrue(JORMainGame.mEngine.isRunning());
		assertNull(JORMainGame.mScene.getChildScene());
		assertTrue(GameScreen.anySoundPlaying());
		// After resuming, the clock ticks down again within 2 s.
		assertTrue(screen.playUntil(2, () -> JORGameStatus.time < time));
	}

	@Test
	public void backKeyLeavesTheGameAndItsSoundsStop() throws Exception {
		GameScreen screen = new GameScreen(R.id.btn_play_run_away_mode);
		screen.tap(5, 5);
		GameScreen.run(2);
		screen.game.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(screen.game.get().isFinishing());
		// The activity is taken through pause, stop and destroy, as the platform does after
		// finish.
		screen.game.pause().stop().destroy();
		// Even an explicit resumeAllSounds after destroy leaves nothing playing, so leaving the
		// game does more than pause the sounds.
		JORSoundManager.getInstance().resumeAllSounds();
		assertFalse(GameScreen.anySoundPlaying());
	}
}
