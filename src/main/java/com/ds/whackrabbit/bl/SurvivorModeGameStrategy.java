/*
 * Runs one survivor-mode round, from resetting the shared game state to opening the menu, as a
 * chain in which each animation's end callback starts the next step. startGame clears the static
 * fields in JORGameStatus and the entities in JOREntitiesManager, then the curtain opens, "ready
 * go" plays, and the hats start along with a one-second timer that counts survival time and raises
 * the hat frame rate every LEVEL_TIME seconds. gameOver, called from outside this file, stops the
 * hats and the timer and starts the end sequence: the game-over text, then the score, time and
 * total lines, then the rabbit laugh, and finally the high-score save and the menu activity.
 * startTimer must have run before gameOver, because gameOver unregisters the handler that
 * startTimer created.
 */
package com.ds.whackrabbit.bl;

import android.content.Intent;

import com.ds.whackrabbit.bl.HatFrames.RabbitLevelEndAnimations;
import com.ds.whackrabbit.bl.managers.JOREntitiesManager;
import com.ds.whackrabbit.bl.managers.JORFontManager;
import com.ds.whackrabbit.bl.managers.JORScreenManager;
import com.ds.whackrabbit.bl.managers.JORSoundManager;
import com.ds.whackrabbit.bo.AnimatedSprite2;
import com.ds.whackrabbit.bo.AnimatedSprite2.IAnimationListener2;
import com.ds.whackrabbit.constants.JORGameSettings;
import com.ds.whackrabbit.dal.device.JORSharedPreferencesManager;
import com.ds.whackrabbit.views.JORGameMenu;
import com.ds.whackrabbit.views.JORMainGame;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.shape.modifier.DelayModifier;
import org.anddev.andengine.entity.shape.modifier.IShapeModifier;
import org.anddev.andengine.entity.shape.modifier.IShapeModifier.IShapeModifierListener;
import org.anddev.andengine.entity.shape.modifier.MoveModifier;
import org.anddev.andengine.entity.shape.modifier.ParallelModifier;
import org.anddev.andengine.entity.shape.modifier.ScaleModifier;
import org.anddev.andengine.entity.shape.modifier.SequenceModifier;
import org.anddev.andengine.entity.shape.modifier.ease.EaseBackOut;

/**
 * Holds only the round timer; every other piece of state lives in the static fields of
 * JORGameStatus and JOREntitiesManager.
 */
public class SurvivorModeGameStrategy {
	
	/**
	 * Created on the first getInstance call and reused after that.
	 */
	private static SurvivorModeGameStrategy gameStrategyInstance;
	/**
	 * Replaced on each startTimer call, then registered with the scene, and removed from the scene
	 * in gameOver.
	 */
	private TimerHandler mTimerHandlerRound = null;
	
	private SurvivorModeGameStrategy() {
	}

	public static SurvivorModeGameStrategy getInstance() {

		if (gameStrategyInstance == null) {
			gameStrategyInstance = new SurvivorModeGameStrategy();
		}
		return gameStrategyInstance;
	}
	
	/**
	 * Puts every entity and status field back in its start state before the curtain opens, so a
	 * replay after gameOver starts clean.
	 */
	public void startGame(){
		// Hide the shoot entities
		JOREntitiesManager.shoot1.setVisible(false);
		JOREntitiesManager.shoot2.setVisible(false);
		JOREntitiesManager.shoot3.setVisible(false);

		JOREntitiesManager.curtain.setVisible(false);
		
		// Clearing the flag lets the timer callback count again and lets gameOver run once more
		// for the new round.
		JORGameStatus.isGameOver = false;
		JORGameStatus.time = 0;
		JORGameStatus.level_score = 0;
		JORGameStatus.total_score = 0;
		
		// reset hats
		for (int i = 0; i < JOREntitiesManager.hatsArray.length; i++) {
			JOREntitiesManager.hatsArray[i].resetHat();
		}

		// Hide the background menubar
		JOREntitiesManager.bgScoreMenu.setVisible(false);
		
		// Reset rabbit
		JOREntitiesManager.hat.reset();
		// The rabbit stays hidden until rabbitLaughAnimation shows it at the end of the round.
		JOREntitiesManager.hat.setVisible(false);

		// reset GAME OVER text
		JOREntitiesManager.mTextGameOver.setVisible(false);
		// Returns the game-over text to its base spot, because the move in startGameOverAnimation
		// starts from there.
		JOREntitiesManager.mTextGameOver.setBasePosition();
				
		
		// reset Menu Texts
		JOREntitiesManager.getmChTextLevelScore().reset();
		JOREntitiesManager.getmChTextLevelScore().setVisible(false);
		
		JOREntitiesManager.getmTextTime().reset();
		JOREntitiesManager.getmTextTime().setVisible(true);

		JOREntitiesManager.getmTextScore().reset();
		JOREntitiesManager.getmTextScore().setVisible(true);
		JOREntitiesManager.getmTextScore().reset();
		
		JOREntitiesManager.getmTextPreviousScore().reset();
		JOREntitiesManager.getmTextPreviousScore().setVisible(false);
		
		JOREntitiesManager.getmTextTotalScore().reset();
		JOREntitiesManager.getmTextTotalScore().setVisible(false);
		
		
		JORGameStatus.time = 0;
		// Time and score are already zero here, so the displayed values start at 0.
		JOREntitiesManager.setmTextTime(JORGameStatus.time);
		JOREntitiesManager.setmTextScore(JORGameStatus.level_score);

		// set the frame rate to default
		HatFrames.setFrameRateAccordingToLevel(1);
		// Starts the callback chain: curtain, then ready-go, then hats and timer.
		startCurtainOpenAnimation();
	}
	
	/**
	 * When the curtain's open animation ends, the curtain is hidden and the ready-go text begins.
	 */
	public void startCurtainOpenAnimation(){
		JORSoundManager.getInstance().playBGMusic();
		JOREntitiesManager.curtain
				.startOpenAnimation(new IAnimationListener2() {
					public void onAnimationEnd(AnimatedSprite2 pAnimatedSprite) {
						JOREntitiesManager.curtain.setVisible(false);
						startReadyGoAnimation();
					}
				});
	}
	
	
	/**
	 * The text scales from 0.5 to 1.5 over one second, holds for one second, then slides in 0.3 s
	 * from its base X to CAMERA_WIDTH + 5, just past the right edge; its Y stays on mChTextLevel's
	 * base row. Only after the whole sequence (about 2.3 s) do the hats start.
	 */
	public void startReadyGoAnimation(){
		JOREntitiesManager.mTextReadyGo.reset();
		JOREntitiesManager.mTextReadyGo.setVisible(true);

		JOREntitiesManager.mTextReadyGo.addShapeModifier(new SequenceModifier(
				new IShapeModifierListener() {

					@Override
					public void onModifierFinished(IShapeModifier pShapeModifier, IShape pShape) {
						JOREntitiesManager.mTextReadyGo.setVisible(false);
						startAnimatingHats();
					}
				}, new ScaleModifier(1.0f, .5f, 1.5f),
				new DelayModifier(1f), new ParallelModifier(new MoveModifier(
						0.3f, JOREntitiesManager.mTextReadyGo.getBaseX(), JORScreenManager.CAMERA_WIDTH + 5,
						JOREntitiesManager.mChTextLevel.getBaseY(), JOREntitiesManager.mChTextLevel.getBaseY())))	);
	}
	
	public void startAnimatingHats(){
		for ( int i = 0 ; i <  JOREntitiesManager.hatsArray.length ; i++){
			JOREntitiesManager.hatsArray[i].startAnimating();
		}
		
		// The timer starts with the hats, so counted time matches play time.
		startTimer();
		
	}

	
	public void startTimer(){
		
		// The handler fires after one second; the callback re-arms it with reset, so it ticks once
		// a second until isGameOver is true, after which it is no longer reset.
		mTimerHandlerRound = new TimerHandler(1f, new ITimerCallback() {
			
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				if (JORGameStatus.isGameOver == false){
					pTimerHandler.reset();
					JORGameStatus.time = JORGameStatus.time + 1;
					
					// speed up the hats every 40 seconds
					if( JORGameStatus.time != 0 && ((JORGameStatus.time % JORGameSettings.LEVEL_TIME) == 0) ){
						HatFrames.setFrameRateAccordingToLevel((int)Math.floor(JORGameStatus.time/JORGameSettings.LEVEL_TIME) + 1);
					}
					JOREntitiesManager.setmTextTime(JORGameStatus.time);
				}
			}
		});
		
		
		// Registration is posted to the engine's update thread, so the scene's handler list is
		// changed there and not on the caller's thread.
		JORMainGame.mActivity.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				JORMainGame.mScene.registerUpdateHandler(mTimerHandlerRound);
			}
		});	
		
	}
	
	/**
	 * The guard makes repeated calls do nothing until startGame clears the flag; setting the flag
	 * also stops the timer callback from re-arming.
	 */
	public void gameOver(){
		if (JORGameStatus.isGameOver == false){
			JORSoundManager.getInstance().pauseBGMusic();
			JORSoundManager.getInstance().playSound(JORSoundManager.GAME_OVER);
			JORGameStatus.isGameOver = true;
			stopAnimatingAllHats();
			
			JOREntitiesManager.getmTextTime().setVisible(false);
			JOREntitiesManager.getmTextScore().setVisible(false);

			JOREntitiesManager.bgScoreMenu.setVisible(true);
			
			startGameOverAnimation();
			
			// The timer is removed on the update thread, like its registration in startTimer.
			JORMainGame.mActivity.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					JORMainGame.mScene.unregisterUpdateHandler(mTimerHandlerRound);
				}
			});
		}
	}

	
	
	/**
	 * The game-over text waits, drops from its base Y to 20 below the score background's base Y
	 * with an EaseBackOut overshoot, and waits again. Then the hats go to frame 0 and the score
	 * line starts.
	 */
	public void startGameOverAnimation(){
		
		
		JOREntitiesManager.mTextGameOver.setVisible(true);

		JOREntitiesManager.mTextGameOver.addShapeModifier(new SequenceModifier(
				new IShapeModifierListener() {

					@Override
					public void onModifierFinished(IShapeModifier pShapeModifier, IShape pShape) {
						setHatsDefaultFrame();
						JOREntitiesManager.mTextGameOver.setVisible(true);
						animateTextLevelScore();
					}
				}, new DelayModifier(JORGameSettings.MSGS_DELAY_TIME),
				new MoveModifier(JORGameSettings.MSGS_MOVE_IN_TIME, JOREntitiesManager.mTextGameOver.getBaseX(),
						JOREntitiesManager.mTextGameOver.getBaseX(), JOREntitiesManager.mTextGameOver.getBaseY(),
						JOREntitiesManager.bgScoreMenu.getBaseY() + 20 , EaseBackOut.getInstance()),
						new DelayModifier(JORGameSettings.MSGS_DELAY_TIME)));
					} 
	
	
	/**
	 * The text is set before its width is read in the modifier arguments, so centering uses the
	 * new width. Example: with CENTER_X 240 and a width of 100, the text ends at X 190. Its Y
	 * becomes the menu background's middle, minus three font line heights, minus 30.
	 */
	public void animateTextLevelScore(){
		JOREntitiesManager.getmChTextLevelScore().setText("Score: " + JORGameStatus.level_score);
			JOREntitiesManager.getmChTextLevelScore().setVisible(true);

			JOREntitiesManager.getmChTextLevelScore().addShapeModifier(
					new SequenceModifier(new IShapeModifierListener() {

						@Override
						public void onModifierFinished(IShapeModifier pShapeModifier, IShape pShape) {
							
							animateTextPreviousScore();
						}
					}, new DelayModifier(JORGameSettings.MSGS_DELAY_TIME), new MoveModifier(JORGameSettings.MSGS_MOVE_IN_TIME,
							JOREntitiesManager.getmChTextLevelScore().getX(), JORScreenManager.CENTER_X
									- (JOREntitiesManager.getmChTextLevelScore().getWidth() / 2),
									JOREntitiesManager.getmChTextLevelScore().getY(), JOREntitiesManager.bgScoreMenu.getBaseY() +  JOREntitiesManager.bgScoreMenu.getHeight()/2 - (JORFontManager.mScoreMenuFont.getLineHeight()*3) - 30,
									JORGameSettings.MSGS_EASE_FUNCITON)));
		
	}
	
	
	/**
	 * Only X changes here, centering the time line; its Y stays where it is. When the move ends,
	 * the total line starts.
	 */
	public void animateTextPreviousScore(){
		JOREntitiesManager.getmTextPreviousScore().setText("Time: " + JORGameStatus.time);
			JOREntitiesManager.getmTextPreviousScore().setVisible(true);

			JOREntitiesManager.getmTextPreviousScore().addShapeModifier(
					new SequenceModifier(new IShapeModifierListener() {

						@Override
						public void onModifierFinished(IShapeModifier pShapeModifier, IShape pShape) {
							
							animateTextTotalScore();
						}
					}, new DelayModifier(JORGameSettings.MSGS_DELAY_TIME), new MoveModifier(JORGameSettings.MSGS_MOVE_IN_TIME,
							JOREntitiesManager.getmTextPreviousScore().getX(), JORScreenManager.CENTER_X
									- (JOREntitiesManager.getmTextPreviousScore().getWidth() / 2),
									JOREntitiesManager.getmTextPreviousScore().getY(),  JOREntitiesManager.getmTextPreviousScore().getY(),
									JORGameSettings.MSGS_EASE_FUNCITON)));
		
	}
	
	public void animateTextTotalScore(){
		
		// The total is computed here, before openGameMenu saves it. Example: a score of 120 after
		// 45 seconds gives 165.
		JORGameStatus.total_score = JORGameStatus.level_score + JORGameStatus.time;
		
		JOREntitiesManager.getmTextTotalScore().setText("Total Score: " + JORGameStatus.total_score);
			JOREntitiesManager.getmTextTotalScore().setVisible(true);

			JOREntitiesManager.getmTextTotalScore().addShapeModifier(
					new SequenceModifier(new IShapeModifierListener() {

						@Override
						public void onModifierFinished(IShapeModifier pShapeModifier, IShape pShape) {
							
							rabbitLaughAnimation();
						}
					}, new DelayModifier(JORGameSettings.MSGS_DELAY_TIME), new MoveModifier(JORGameSettings.MSGS_MOVE_IN_TIME,
							JOREntitiesManager.getmTextTotalScore().getX(), JORScreenManager.CENTER_X
									- (JOREntitiesManager.getmTextTotalScore().getWidth() / 2),
									JOREntitiesManager.getmTextTotalScore().getY(),  JOREntitiesManager.getmTextTotalScore().getY(),
									JORGameSettings.MSGS_EASE_FUNCITON)));

	
	}
	
	/**
	 * The rabbit appears on its stand frame, waits, moves down to the vertical middle of the score
	 * background, and holds for three message delays. Then it plays the laugh frames, and when
	 * they end the menu opens.
	 */
	public void rabbitLaughAnimation(){
		
		JORSoundManager.getInstance().playSound(JORSoundManager.RABBIT_LAUGH);
		
		JOREntitiesManager.hat.stopAnimation(HatFrames.INDEX_FALL_HAT_STAND);
		JOREntitiesManager.hat.setVisible(true);

		JOREntitiesManager.hat.addShapeModifier(new SequenceModifier(
				new IShapeModifierListener() {

					@Override
					public void onModifierFinished(IShapeModifier pShapeModifier, IShape pShape) {
						JOREntitiesManager.hat.animateUnorder(RabbitLevelEndAnimations.LAUGH_DURATIONS,
								RabbitLevelEndAnimations.LAUGH, 0, new IAnimationListener2() {
									
									@Override
									public void onAnimationEnd(AnimatedSprite2 pAnimatedSprite) {
										openGameMenu();
									}
								});
					}
				}, new DelayModifier(JORGameSettings.MSGS_DELAY_TIME),new MoveModifier(JORGameSettings.MSGS_MOVE_IN_TIME, JOREntitiesManager.hat.getX(),
						JOREntitiesManager.hat.getX(), JOREntitiesManager.hat.getY(),
						JOREntitiesManager.bgScoreMenu.getBaseY() + JOREntitiesManager.bgScoreMenu.getHeight()/2 , JORGameSettings.MSGS_EASE_FUNCITON), new DelayModifier(JORGameSettings.MSGS_DELAY_TIME * 3)));
		
				}
		
	/**
	 * Passes total_score to the preferences manager's survivor-mode high-score setter, then closes
	 * the curtain; the menu activity is launched only when the close animation ends.
	 */
	public void openGameMenu(){
		// set highscore
		JORSharedPreferencesManager.getInstance(JORMainGame.mActivity).setSurvivourModeHighScrore(JORMainGame.mActivity, JORGameStatus.total_score);
		
		JOREntitiesManager.curtain.startCloseAnimation(
				new IAnimationListener2() {
					public void onAnimationEnd(
							AnimatedSprite2 pAnimatedSprite) {
						
						Intent openGameMenuActivity = new Intent(JORMainGame.mActivity, JORGameMenu.class);
						// RESULT_CODE is what the activity's result handling receives when the
						// menu returns.
						JORMainGame.mActivity.startActivityForResult(openGameMenuActivity, JORMainGame.RESULT_CODE);
					}
				});
	}
	
	/**
	 * Called from gameOver to halt every hat as soon as the round ends.
	 */
	public void stopAnimatingAllHats() {
		for (int i = 0; i < JOREntitiesManager.hatsArray.length; i++) {
			JOREntitiesManager.hatsArray[i].stopAnimation();
		}
	}
	
	/**
	 * stopAnimation(0) leaves each hat on frame 0. It runs after the game-over text has finished
	 * moving.
	 */
	public void setHatsDefaultFrame() {
		for (int i = 0; i < JOREntitiesManager.hatsArray.length; i++) {
			JOREntitiesManager.hatsArray[i].stopAnimation(0);
		}
	}	
	
	
}
