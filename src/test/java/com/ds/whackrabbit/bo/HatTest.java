/*
 * Checks what whacking a hat does during a levels-mode game built by GameScreen. The whack helper
 * forces a chosen tile onto a hat with stopAnimation, taps the hat's centre, runs 50 ms and reads
 * the message shown over that hat. With it the tests check the points for a real rabbit and the
 * score, time and message of each item tile. They also check the follow-ups of bomb, buzzer, star
 * and shoot, and that an empty-hat animation marked banged while moving goes on to another
 * animation.
 */
package com.ds.whackrabbit.bo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import com.ds.whackrabbit.GameScreen;
import com.ds.whackrabbit.R;
import com.ds.whackrabbit.bl.HatAnimations;
import com.ds.whackrabbit.bl.HatFrames;
import com.ds.whackrabbit.bl.JORGameStatus;
import com.ds.whackrabbit.bl.managers.JOREntitiesManager;
import com.ds.whackrabbit.views.JORMainGame;

import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class HatTest {

	private static Hat hat(int index) {
		return JOREntitiesManager.hatsArray[index];
	}

	private static ShadowVibrator vibrator() {
		// Reads the vibrator through the static game activity, and its shadow records the last
		// pattern or duration asked for.
		return shadowOf((Vibrator) JORMainGame.mActivity.getSystemService(Context.VIBRATOR_SERVICE));
	}

	/** Shows the tile on the hat and taps it; returns the hat's message, or null if none shows. */
	private static String whack(GameScreen screen, Hat hat, int tile) {
		// stopAnimation halts the hat on the given tile, so the tap is judged by that tile and not
		// by whatever the hat was playing.
		hat.stopAnimation(tile);
		screen.tap(hat);
		// 50 ms lets the touch handling and text updates run on the main looper before the message
		// is read.
		GameScreen.run(0.05f);
		ChangeableText message = JOREntitiesManager.hatsMsgsArray[hat.index];
		return message.isVisible() ? message.getText() : null;
	}

	@Test
	public void whackingAShownRabbitScoresFiftyPoints() throws Exception {
		GameScreen screen = new GameScreen(R.id.btn_play_run_away_mode);
		screen.tap(5, 5);
		Hat[] rabbit = new Hat[1];
		// The test looks for the plain rabbit tile, so a single tap must score; if several hats
		// match in one pass, the last one found is kept.
		assertTrue(screen.playUntil(10, () -> {
			for (Hat hat : JOREntitiesManager.hatsArray) {
				if (hat.getTextureRegion().getCurrentTileIndex() == HatFrames.INDEX_RABBIT_OUT) {
					rabbit[0] = hat;
				}
			}
			return rabbit[0] != null;
		}));
		screen.tap(rabbit[0]);
		GameScreen.run(0.05f);
		// A fresh game starts from 0, so a level score of 50 comes from this one whack.
		assertEquals(50, JORGameStatus.level_score);
		assertEquals("Score: 50", JOREntitiesManager.getmTextScore().getText());
		assertEquals("+50 pts", JOREntitiesManager.hatsMsgsArray[rabbit[0].index].getText());
		assertTrue(JOREntitiesManager.hatsMsgsArray[rabbit[0].index].isVisible());
	}

	@Test
	public void eachItemChangesScoreOrTimeAsOnTouchSays() throws Exception {
		GameScreen screen = new GameScreen(R.id.btn_play_run_away_mode);
		// tile, score change, time change, message (the dizzy tiles show none of their own)
		Object[][] items = { { 3, 50, 0, "+50 pts" }, { 43, 50, 0, "+50 pts" }, { 15, 100, 0, "+100 pts" },
				{ 21, 150, 0, "+150 pts" }, { 31, 200, 0, "+200 pts" }, { 42, 150, 0, "+150 pts" },
				{ 45, 500, 0, "+500 pts" }, { 19, -500, 0, "-500 pts" }, { 35, -100, 0, "-100 pts" },
				{ 36, -100, 0, "-100 pts" }, { 7, -50, 0, "-50 pts" }, { 11, 0, -5, "-5 sec" },
				{ 25, 0, 0, null }, { 28, 0, 0, null } };
		for (int i = 0; i < items.length; i++) {
			// Items go to the nine hats in turn, i % 9, so a hat is used again only after the
			// eight others.
			Hat hat = hat(i % 9);
			// Each item is preceded by 1.6 s of play.
			screen.playUntil(1.6f, () -> false);
			// a message still showing on this hat would hide the next one when its own time ends
			screen.playUntil(1.6f, () -> !JOREntitiesManager.hatsMsgsArray[hat.index].isVisible());
			// The snapshot is taken after the waits, so the differences below count only this
			// whack, although playUntil may have scored rabbits meanwhile.
			long score = JORGameStatus.level_score, time = JORGameStatus.time;
			String message = whack(screen, hat, (Integer) items[i][0]);
			assertEquals("tile " + items[i][0], (long) (Integer) items[i][1], JORGameStatus.level_score - score);
			assertEquals("tile " + items[i][0], (long) (Integer) items[i][2], JORGameStatus.time - time);
			// For tiles with a null message, only the score and time changes are checked.
			if (items[i][3] != null) {
				assertEquals("tile " + items[i][0], items[i][3], message);
			}
		}
		// This test never made the start tap, so the item whacks alone did not start the game.
		assertFalse(JORGameStatus.isGameStarted);
		whack(screen, hat(0), HatFrames.INDEX_HAT_DEFAULT);
		assertTrue("a tap on a plain hat goes on to the scene", JORGameStatus.isGameStarted);
	}

	@Test
	public void bombBuzzerStarAndShootHaveTheirFollowUps() throws Exception {
		GameScreen screen = new GameScreen(R.id.btn_play_run_away_mode);
		// The bomb shows the blast and vibrates with the pattern 200, 200, 50, 500 ms; the blast
		// hides itself again within 2 s.
		whack(screen, hat(4), HatFrames.INDEX_BOMB_OUT);
		assertTrue(JOREntitiesManager.blast.isVisible());
		assertArrayEquals(new long[] { 200, 200, 50, 500 }, vibrator().getPattern());
		assertTrue(screen.playUntil(2, () -> !JOREntitiesManager.blast.isVisible()));

		whack(screen, hat(5), HatFrames.INDEX_BUZZER_OUT);
		// The buzzer vibrates once for 300 ms.
		assertEquals(300, vibrator().getMilliseconds());

		// Hat 2 is hidden and moved to x 400, so the star's effect can be seen: the hat comes back
		// visible above its base, then settles exactly at its base position with an animation
		// running.
		hat(2).setVisible(false);
		hat(2).setPosition(400, hat(2).getBaseY());
		whack(screen, hat(6), HatFrames.INDEX_STAR_OUT);
		assertTrue(hat(2).isVisible());
		assertTrue(hat(2).getY() < hat(2).getBaseY());
		assertTrue(screen.playUntil(3, () -> hat(2).getY() == hat(2).getBaseY() && hat(2).isAnimationRunning()));
		assertEquals(hat(2).getBaseX(), hat(2).getX(), 0);

		// The shoot tile makes all three shots visible together within 3 s, and all three hide
		// again within a further 5 s.
		whack(screen, hat(7), HatFrames.INDEX_SHOOT_OUT_1);
		assertTrue(screen.playUntil(3, () -> JOREntitiesManager.shoot1.isVisible() && JOREntitiesManager.shoot2.isVisible()
				&& JOREntitiesManager.shoot3.isVisible()));
		assertTrue(screen.playUntil(5, () -> !JOREntitiesManager.shoot1.isVisible() && !JOREntitiesManager.shoot2.isVisible()
				&& !JOREntitiesManager.shoot3.isVisible()));
	}

	@Test
	public void anEmptyHatMarkedBangedWhileItMovesGoesOnWithTheNextItem() throws Exception {
		new GameScreen(R.id.btn_play_run_away_mode);
		HatAnimations animations = new HatAnimations();
		// Banged is started while the move-out-in animation runs; within 5 s the hat must switch
		// to another animation and still have one running.
		animations.startAnimation(hat(0), HatAnimations.ANIM_EMPTY_HAT_MOVE_OUT_IN);
		animations.startAnimation(hat(0), HatAnimations.ANIM_EMPTY_HAT_BANGED);
		assertTrue(GameScreen.runUntil(5, () -> hat(0).mCurrentHatAnim != HatAnimations.ANIM_EMPTY_HAT_BANGED));
		assertTrue(hat(0).isAnimationRunning());
	}
}
