/*
 * Opens the game menu activity directly, after setting the static mode flag and total score it
 * reads. It checks the heading and score texts for each mode, and that the paid-version panel
 * hides on a click or the back key. It also checks that instructions opens a view intent for the
 * instructions URL. Play again and main menu finish the menu with OK and CANCELED results
 * respectively.
 */
package com.ds.whackrabbit.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.ds.whackrabbit.R;
import com.ds.whackrabbit.bl.JORGameStatus;
import com.ds.whackrabbit.constants.JORConstants;
import com.ds.whackrabbit.dal.device.JORSharedPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JORGameMenuTest {

	private static JORGameMenu open(boolean levelsMode, long totalScore) {
		// The statics are set before setup, which is when the menu fills its texts from them.
		JORGameStatus.isLevelsMode = levelsMode;
		JORGameStatus.total_score = totalScore;
		return Robolectric.buildActivity(JORGameMenu.class).setup().get();
	}

	private static String text(Activity activity, int id) {
		return ((Button) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void levelsModeShowsScoresAndPlayAgainReturnsOk() {
		Context context = RuntimeEnvironment.getApplication();
		// The high score is stored first, so 900 shows instead of this game's 350.
		JORSharedPreferencesManager.getInstance(context).setLevelsModeHighScrore(context, 900);
		JORGameMenu menu = open(true, 350);
		CharSequence heading = ((Button) menu.findViewById(R.id.btn_heading)).getText();
		assertEquals("Levels Mode", heading.toString());
		assertEquals(1, ((Spanned) heading).getSpans(0, heading.length(), UnderlineSpan.class).length);
		// Score texts end with a trailing space.
		assertEquals("Your Score: 350 ", text(menu, R.id.btn_your_score));
		assertEquals("High Score: 900 ", text(menu, R.id.btn_high_score));

		View paid = menu.findViewById(R.id.rlt_paid_version);
		assertEquals(View.VISIBLE, paid.getVisibility());
		paid.performClick();
		assertEquals(View.GONE, paid.getVisibility());

		menu.findViewById(R.id.btn_play_again).performClick();
		// Play again answers RESULT_OK and finishes the menu.
		assertEquals(Activity.RESULT_OK, shadowOf(menu).getResultCode());
		assertTrue(menu.isFinishing());
	}

	@Test
	public void classicModeBackHidesPanelAndMainMenuCancels() {
		JORGameMenu menu = open(false, 40);
		assertEquals("Classic Mode", text(menu, R.id.btn_heading));
		// No classic high score is stored in this fresh app, so 0 shows.
		assertEquals("High Score: 0 ", text(menu, R.id.btn_high_score));

		// Back while the panel is showing hides the panel and keeps the menu open.
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(View.GONE, menu.findViewById(R.id.rlt_paid_version).getVisibility());
		assertFalse(menu.isFinishing());

		menu.findViewById(R.id.btn_instructions).performClick();
		Intent video = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, video.getAction());
		assertEquals(JORConstants.INSTRUCTIONS_URL, video.getDataString());

		menu.findViewById(R.id.btn_main_menu).performClick();
		// Main menu answers RESULT_CANCELED and finishes the menu.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(menu).getResultCode());
		assertTrue(menu.isFinishing());
	}
}
