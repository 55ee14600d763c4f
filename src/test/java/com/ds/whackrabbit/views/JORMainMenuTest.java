/*
 * Drives the main menu activity under Robolectric and checks what each of its buttons shows and
 * starts: a game intent for each play mode with JORGameStatus.isLevelsMode set to match, view
 * intents for the two links, a toast for high scores, and a sound toggle whose setting is then
 * tried on a running game. Each test gets a menu that setup() has taken through create, start and
 * resume, and click() taps one button and takes the next intent that the activity's shadow
 * recorded.
 */
package com.ds.whackrabbit.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Process;
import android.view.ViewGroup;
import android.widget.Button;

import com.ds.whackrabbit.GameScreen;
import com.ds.whackrabbit.R;
import com.ds.whackrabbit.bl.JORGameStatus;
import com.ds.whackrabbit.bl.managers.JORFontManager;
import com.ds.whackrabbit.constants.JORConstants;
import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JORMainMenuTest {
	private static final int[] BUTTONS = { R.id.btn_play_run_away_mode, R.id.btn_play_classic_mode, R.id.btn_instructions,
			R.id.btn_other_games, R.id.btn_high_scores, R.id.btn_sound };

	/**
	 * JUnit makes a new test instance for each test method, so each test gets its own menu
	 * activity.
	 */
	private final JORMainMenu menu = Robolectric.buildActivity(JORMainMenu.class).setup().get();

	private Intent click(int id) {
		menu.findViewById(id).performClick();
		// The shadow hands back the next recorded intent and removes it from its queue, or null
		// when the click started nothing, so a caller that reads the result would then fail with a
		// NullPointerException rather than an assertion message.
		return shadowOf(menu).getNextStartedActivity();
	}

	@Test
	public void buttonsHaveWordsInTheGameTypefaceAndTheBannerIsShown() {
		for (int id : BUTTONS) {
			Button button = menu.findViewById(id);
			assertFalse(button.getText().toString().trim().isEmpty());
			assertSame(JORFontManager.getTypeFace(menu), button.getTypeface());
			// parseColor gives a six-digit colour full alpha, so the button's text colour must
			// also be fully opaque for the two ints to match.
			assertEquals(Color.parseColor("#362D26"), button.getCurrentTextColor());
		}
		ViewGroup main = menu.findViewById(R.id.rlt_main);
		// The banner is found by position: it must be the last child of the main layout.
		assertTrue(main.getChildAt(main.getChildCount() - 1) instanceof AdView);
	}

	@Test
	public void playButtonsOpenTheGameInTheirMode() {
		Intent classic = click(R.id.btn_play_classic_mode);
		assertEquals(JORMainGame.class.getName(), classic.getComponent().getClassName());
		// isLevelsMode is a static flag, so it also stays set for any later test in the same
		// process.
		assertFalse(JORGameStatus.isLevelsMode);
		// Run-away is clicked second, so the true read below can only come from this button and
		// not from anything left over from the classic click.
		Intent levels = click(R.id.btn_play_run_away_mode);
		assertEquals(JORMainGame.class.getName(), levels.getComponent().getClassName());
		assertTrue(JORGameStatus.isLevelsMode);
	}

	@Test
	public void instructionsAndOtherGamesOpenTheirLinks() {
		Intent video = click(R.id.btn_instructions);
		assertEquals(Intent.ACTION_VIEW, video.getAction());
		assertEquals(JORConstants.INSTRUCTIONS_URL, video.getDataString());
		Intent market = click(R.id.btn_other_games);
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals(JORConstants.MARKET_URL, market.getDataString());
	}

	@Test
	public void highScoresSaysComingSoon() {
		click(R.id.btn_high_scores);
		// Matched exactly, including the space and both exclamation marks.
		assertEquals("Coming Soon !!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void soundButtonFlipsAndSilencesTheGame() throws Exception {
		GameScreen quiet = new GameScreen(R.id.btn_sound, R.id.btn_play_classic_mode);
		Button sound = quiet.menu.get().findViewById(R.id.btn_sound);
		assertEquals("Sound Off", sound.getText().toString());
		assertFalse(JORGameStatus.isSoundOn);
		quiet.tap(5, 5);
		GameScreen.run(5);
		assertFalse(GameScreen.anySoundPlaying());
		// The first game is taken down before the second is built, so the two never run at the
		// same time.
		quiet.game.pause().stop().destroy();

		// The button is pressed on the menu that is still open; the flag it sets is static, so it
		// still holds when the next game is built.
		sound.performClick();
		assertEquals("Sound On", sound.getText().toString());
		assertTrue(JORGameStatus.isSoundOn);
		GameScreen loud = new GameScreen(R.id.btn_play_classic_mode);
		loud.tap(5, 5);
		GameScreen.run(5);
		assertTrue(GameScreen.anySoundPlaying());
	}

	@Test
	public void recreatingTheMenuKeepsTheAppAndClosingItEndsTheProcess() {
		ActivityController<JORMainMenu> controller = Robolectric.buildActivity(JORMainMenu.class).setup();
		// recreate() destroys and rebuilds the activity, as a configuration change would, and the
		// process must still be alive afterwards.
		controller.recreate();
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		// finish() comes before the destroy so that the activity is finishing when it is
		// destroyed, which never happens during the recreate above.
		controller.get().finish();
		controller.pause().stop().destroy();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
