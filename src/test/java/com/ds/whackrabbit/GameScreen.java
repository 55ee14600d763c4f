package com.ds.whackrabbit;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ds.whackrabbit.bl.HatFrames;
import com.ds.whackrabbit.bl.JORGameStatus;
import com.ds.whackrabbit.bl.managers.JOREntitiesManager;
import com.ds.whackrabbit.bl.managers.JORScreenManager;
import com.ds.whackrabbit.bl.managers.JORSoundManager;
import com.ds.whackrabbit.bo.Hat;
import com.ds.whackrabbit.views.JORMainGame;
import com.ds.whackrabbit.views.JORMainMenu;

import java.lang.reflect.Field;
import java.time.Duration;

import org.anddev.andengine.audio.BaseAudioEntity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helper: opens the game screen from the main menu as a user does, and plays on it with
 * taps on the game view and game time run on the main looper.
 */
public class GameScreen {
	public final ActivityController<JORMainMenu> menu;
	public final ActivityController<JORMainGame> game;

	/**
	 * Fresh static game state, as a new process has; then the main menu's buttons are clicked in
	 * turn, the last one opening the game screen.
	 */
	public GameScreen(int... menuButtonIds) throws Exception {
		// These statics outlive a test in the same JVM, so the sound singleton, its music field
		// (reachable only by reflection) and the sound flag are reset before the menu is built.
		JORSoundManager.instance = null;
		Field music = JORSoundManager.class.getDeclaredField("mBGMusic");
		music.setAccessible(true);
		music.set(null, null);
		JORGameStatus.isSoundOn = true;
		menu = Robolectric.buildActivity(JORMainMenu.class).setup();
		for (int id : menuButtonIds) {
			menu.get().findViewById(id).performClick();
		}
		// Only the last click's started activity is taken, so the last button id has to be the one
		// that opens the game.
		Intent started = shadowOf(menu.get()).getNextStartedActivity();
		game = Robolectric.buildActivity(JORMainGame.class, started).setup();
		while (shadowOf(game.get()).getNextStartedActivityForResult() != null) {
			// drops the starts made before the game screen, so the next one seen is the game menu
		}
		// Half a second of looper time lets the screen finish loading before any tap.
		run(0.5f);
	}

	public static void run(float seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** Taps the game view at a point given in camera coordinates. */
	public void tap(float cameraX, float cameraY) {
		// The engine's view is the first child of the first child of the content frame; a layout
		// change there breaks every tap.
		View view = ((ViewGroup) ((ViewGroup) game.get().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		// Camera units scale to view pixels: for a camera 480 wide and a view 960 wide, x 100
		// becomes 200.
		float x = cameraX * view.getWidth() / JORScreenManager.CAMERA_WIDTH;
		float y = cameraY * view.getHeight() / JORScreenManager.CAMERA_HEIGHT;
		long now = SystemClock.uptimeMillis();
		// A down and an up at the same point and instant make one tap.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
	}

	public void tap(Hat hat) {
		// Taps the centre of the hat.
		tap(hat.getX() + hat.getWidth() / 2, hat.getY() + hat.getHeight() / 2);
	}

	/** Whether any of the game's sounds or its music is playing. */
	public static boolean anySoundPlaying() throws Exception {
		// Every field of an audio type is checked, so a sound added to the manager is covered
		// without changing this helper.
		for (Field field : JORSoundManager.class.getDeclaredFields()) {
			if (BaseAudioEntity.class.isAssignableFrom(field.getType())) {
				field.setAccessible(true);
				BaseAudioEntity audio = (BaseAudioEntity) field.get(JORSoundManager.getInstance());
				if (audio != null && audio.isPlaying()) {
					return true;
				}
			}
		}
		return false;
	}

	/** Taps every hat that shows a rabbit, as a player keeping them from running away does. */
	public void whackRabbits() {
		for (Hat hat : JOREntitiesManager.hatsArray) {
			int tile = hat.getTextureRegion().getCurrentTileIndex();
			if (hat.isVisible() && (tile == HatFrames.INDEX_RABBIT_OUT || tile == HatFrames.INDEX_SHIELDED_RABBIT_OUT || tile == HatFrames.INDEX_SHIELD_OFF_RABBIT_OUT)) {
				tap(hat);
			}
		}
	}

	/** Plays, whacking every rabbit, until the condition holds, at most the given seconds. */
	public boolean playUntil(float maxSeconds, java.util.function.BooleanSupplier condition) {
		// The condition is checked before each step, and each step whacks first and then runs 0.1
		// s. A float step count may end slightly before or after maxSeconds.
		for (float t = 0; t < maxSeconds && !condition.getAsBoolean(); t += 0.1f) {
			whackRabbits();
			run(0.1f);
		}
		return condition.getAsBoolean();
	}

	/** Runs game time in small steps until the condition holds, at most the given seconds. */
	public static boolean runUntil(float maxSeconds, java.util.function.BooleanSupplier condition) {
		// Steps are finer, 0.05 s, and nothing is tapped, so the game runs as if left alone.
		for (float t = 0; t < maxSeconds && !condition.getAsBoolean(); t += 0.05f) {
			run(0.05f);
		}
		return condition.getAsBoolean();
	}
}
