/*
 * Animates one hat sprite and turns taps on it into game effects. A tap goes on only on
 * ACTION_DOWN, and only while the game is not over and, in levels mode, the level is not
 * completed. onTouch then checks that the tap lies in a vertical band around the sprite's middle,
 * and reads the tile now shown to decide what was hit. Each hit case updates the shared game
 * status, asks the entities manager to show a message at this hat's index, and hands this sprite
 * to HatAnimations for the next animation.
 */
package com.ds.whackrabbit.bo;

import android.content.Context;
import android.os.Vibrator;

import com.ds.whackrabbit.bl.HatAnimations;
import com.ds.whackrabbit.bl.HatFrames;
import com.ds.whackrabbit.bl.JORGameStatus;
import com.ds.whackrabbit.bl.managers.JOREntitiesManager;
import com.ds.whackrabbit.constants.JORGameSettings;
import com.ds.whackrabbit.utils.JORLogger;
import com.ds.whackrabbit.views.JORMainGame;

import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Hat extends AnimatedSprite2 {
	/**
	 * Each hat owns its own HatAnimations, and every animation start in this class passes this
	 * sprite to it.
	 */
	private HatAnimations mHatAnimations = new HatAnimations();
	
	/**
	 * Passed to JOREntitiesManager as the hat index for score and time messages; it stays -1 until
	 * outside code sets it.
	 */
	public int index = -1;
	public int mCurrentHatAnim = -1;
	
	public int mNoOfRabbitMissHits = 0;
	public Hat(float pX, float pY, float pTileWidth, float pTileHeight, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion);
	}

	public Hat(float px, float py, TiledTextureRegion tiledTextureRegion) {
		super(px, py, tiledTextureRegion);
	}

	/**
	 * Clears the miss-hit count, moves the hat to its base position and shows it. stopAnimation(0)
	 * halts any running animation on tile 0, so no pending animation end fires afterwards.
	 */
	public void resetHat() {
		mNoOfRabbitMissHits = 0;
		setBasePosition();
		setVisible(true);
		stopAnimation(0);
	}
	public void startAnimating() {
		mHatAnimations.startRandomMoveOutAnimation(this);
	}
	
	/**
	 * Returns true for every event it does not pass on. Non-down actions, taps after game over and
	 * taps after a completed level in levels mode are consumed without scoring.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent sceneTouchEvent,
			float touchAreaLocalX, float touchAreaLocalY) {
		JORLogger.logInfo("Hat onAreaTouched Called");
		if(sceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			if(JORGameStatus.isGameOver) {
				return true;
			}
			if(JORGameStatus.isLevelsMode) {
				if (JORGameStatus.isLevelCompleted) {
					return true;
				}
			}
			return onTouch(sceneTouchEvent, touchAreaLocalX, touchAreaLocalY);
		}
		return true;
	} 
	
	
	/**
	 * Returns true when a hit was handled or the tap fell outside the band. Returns false for a
	 * tile with no case, or when an exception is caught and logged, so a failing update never
	 * reaches the caller.
	 */
	public boolean onTouch(TouchEvent sceneTouchEvent, float touchAreaLocalX, float touchAreaLocalY) { 
		try {
			if(inDefinedArea(touchAreaLocalY)) {
				// cases are the tile indexes of the hat's "out" frames
				switch (getTextureRegion().getCurrentTileIndex()) {

				case HatFrames.INDEX_SHIELD_OFF_RABBIT_OUT:
					JORLogger.logInfo("Shield Off Rabbit Bangged");
					// a rabbit without shield scores like a plain rabbit
				case HatFrames.INDEX_RABBIT_OUT:
					JORLogger.logInfo("INDEX_RABBIT_OUT Bangged");
					JOREntitiesManager.startAnimateHatMessage(index, JORGameSettings.EntitiesPoints.RABBIT_POINTS);
					JORGameStatus.incDecUpdateScore(JORGameSettings.EntitiesPoints.RABBIT_POINTS);
					JORLogger.logInfo("Pressure = " + sceneTouchEvent.getMotionEvent().getPressure());
					mHatAnimations.startAnimation(this, HatAnimations.ANIM_RABBIT_BANGED_DIZZLE);
					return true;
				// An empty hat consumes the tap but changes neither the score nor the animation.
				case HatFrames.INDEX_EMPTY_HAT_OUT:
					JORLogger.logInfo("INDEX_EMPTY_HAT_OUT Bangged");
					return true;
				case HatFrames.INDEX_BOMB_OUT:
					JORLogger.logInfo("INDEX_BOMB_OUT Bangged");
					JOREntitiesManager.startAnimateHatMessage(index, JORGameSettings.EntitiesPoints.BOMB_POINTS);
					JORGameStatus.incDecUpdateScore(JORGameSettings.EntitiesPoints.BOMB_POINTS);
					// Besides the score change, a bomb starts the shared blast animation and the
					// patterned vibration.
					JOREntitiesManager.blast.startBlastAnimation();
					vibrateOnBomb();					
					mHatAnimations.startAnimation(this, HatAnimations.ANIM_BOMB_BANGED_IN);
					return true;
					
				case HatFrames.INDEX_BANANA_OUT:
					JORLogger.logInfo("INDEX_BANANA_OUT Bangged");
					JOREntitiesManager.startAnimateHatMessage(index, JORGameSettings.EntitiesPoints.BANANA_POINTS);
					JORGameStatus.incDecUpdateScore(JORGameSettings.EntitiesPoints.BANANA_POINTS);
					mHatAnimations.startAnimation(this, HatAnimations.ANIM_BANANA_BANGED_IN);
					return true;
					
				case HatFrames.INDEX_STAR_OUT:
					JORLogger.logInfo("INDEX_STAR_OUT Bangged");
					JOREntitiesManager.startAnimateHatMessage(index, JORGameSettings.EntitiesPoints.STAR_POINTS);
					JORGameStatus.incDecUpdateScore(JORGameSettings.EntitiesPoints.STAR_POINTS);
					mHatAnimations.startAnimation(this, HatAnimations.ANIM_STAR_BANGED_IN);
					// A star is the only hit that also starts the rabbit-back animation, after its
					// own banged-in animation.
					mHatAnimations.startRabbitBackAnimation();
					return true;

				case HatFrames.INDEX_CARROT_OUT:
					JORLogger.logInfo("INDEX_CARROT_OUT Bangged");
					JOREntitiesManager.startAnimateHatMessage(index, JORGameSettings.EntitiesPoints.CARROT_POINTS);
					JORGameStatus.incDecUpdateScore(JORGameSettings.EntitiesPoints.CARROT_POINTS);
					mHatAnimations.startAnimation(this, HatAnimations.ANIM_CARROT_BANGED_IN);
					return true;

				case HatFrames.INDEX_SHOOT_OUT_1:
				case HatFrames.INDEX_SHOOT_OUT_2:
					JORLogger.logInfo("INDEX_SHOOT_OUT Bangged");
					JOREntitiesManager.startAnimateHatMessage(index, JORGameSettings.EntitiesPoints.SHOOT_POINTS);
					JORGameStatus.incDecUpdateScore(JORGameSettings.EntitiesPoints.SHOOT_POINTS);
					mHatAnimations.startAnimation(this, HatAnimations.ANIM_SHOOT_BANGED_IN);
					return true;

				case HatFrames.INDEX_KNIFE_OUT:
					JORLogger.logInfo("INDEX_KNIFE_OUT Bangged");
					JORGameStatus.incDecUpdateScore(JORGameSettings.EntitiesPoints.KNIFE_POINTS);
					JOREntitiesManager.startAnimateHatMessage(index, JORGameSettings.EntitiesPoints.KNIFE_POINTS);
					mHatAnimations.startAnimation(this, HatAnimations.ANIM_KNIFE_BANGED_IN);
					return true;

				// The buzzer changes the remaining time instead of the score, using BUZZER_TIME
				// for both the message and the update.
				case HatFrames.INDEX_BUZZER_OUT:
					JORLogger.logInfo("INDEX_BUZZER_OUT Bangged");
					JOREntitiesManager.startAnimateHatTimeMessage(index, JORGameSettings.EntitiesPoints.BUZZER_TIME);
					JORGameStatus.incDecUpdateTime(JORGameSettings.EntitiesPoints.BUZZER_TIME);
					vibrate();
					mHatAnimations.startAnimation(this, HatAnimations.ANIM_BUZZER_BANGED_IN);
					return true;
					
				// A shielded rabbit scores its own points and starts the shield-off animation
				// instead of a banged-in one.
				case HatFrames.INDEX_SHIELDED_RABBIT_OUT:
					JORLogger.logInfo("INDEX_SHIELDED_RABBIT_OUT Bangged");
					JOREntitiesManager.startAnimateHatMessage(index, JORGameSettings.EntitiesPoints.SHIELDED_RABBIT_POINTS);
					JORGameStatus.incDecUpdateScore(JORGameSettings.EntitiesPoints.SHIELDED_RABBIT_POINTS);
					mHatAnimations.startAnimation(this, HatAnimations.ANIM_SHIELDED_RABBIT_SHIELD_OFF);
					return true;
				case HatFrames.INDEX_BONUS_BOMB_OUT:
					JORLogger.logInfo("INDEX_BONUS_BOMB_OUT Bangged");
					JOREntitiesManager.startAnimateHatMessage(index, JORGameSettings.EntitiesPoints.BONUS_BOMB_POINTS);
					JORGameStatus.incDecUpdateScore(JORGameSettings.EntitiesPoints.BONUS_BOMB_POINTS);
					mHatAnimations.startAnimation(this, HatAnimations.ANIM_BONUS_BOMB_BANGED_IN);
					return true;
				// Any of the four DIZZLE tiles adds no points and only starts the pressured-hit
				// animation.
				case HatFrames.INDEX_RABBIT_DIZZLE_OUT_1:
				case HatFrames.INDEX_RABBIT_DIZZLE_OUT_2:
				case HatFrames.INDEX_RABBIT_DIZZLE_OUT_3:
				case HatFrames.INDEX_RABBIT_DIZZLE_OUT_4:
					mHatAnimations.startAnimation(this, HatAnimations.ANIM_RABBIT_PRESSURED_HIT);
					return true;
				default: return false;
				
				}
			}
		} catch (Exception e) {
			JORLogger.logError(e);
			return false;
		}

		return true; 
	}
	/**
	 * Accepts a local y strictly inside a band of 2 * M_Y centred on half the height. For a height
	 * of 100 and an M_Y of 20 that is 30 < y < 70, with both edges rejected.
	 */
	public boolean inDefinedArea(float touchY) {
		return (touchY > mHeight/2 - JORGameSettings.M_Y) && touchY < mHeight/2 + JORGameSettings.M_Y;
	}
	
	/**
	 * Runs the device vibrator once for 300 ms through the activity held in JORMainGame.
	 */
	public void vibrate() {
		Vibrator vibrator =  (Vibrator) JORMainGame.mActivity.getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(300);
	}

	
	/**
	 * In Android's pattern form the first value is a delay: wait 200 ms, vibrate 200 ms, pause 50
	 * ms, then vibrate 500 ms. A repeat index of -1 plays the pattern once.
	 */
	public void vibrateOnBomb() {
				long[] vibrate_pattern = { 200, 200, 50, 500};

				Vibrator vibrator =  (Vibrator) JORMainGame.mActivity.getSystemService(Context.VIBRATOR_SERVICE);
				vibrator.vibrate(vibrate_pattern,-1);
	}
}
