/*
 * Runs one levels-mode session as a chain of callbacks: startGame resets score and level,
 * startLevel clears the texts and per-level state, then the curtain opens, a level caption and a
 * ready-go text animate, the hats start and a one-second timer counts down. When time runs out or
 * gameOver is called, the hats stop and the level, previous and total score texts slide in one
 * after another, each started from the finish listener of the one before. The hat then falls or
 * laughs, and play either moves to the next level behind a closing curtain or saves the score and
 * opens the menu activity. Scores, level number and flags live in static fields of JORGameStatus
 * and JOREntitiesManager; the only state held here is the round timer.
 */
package com.ds.whackrabbit.bl;

import android.content.Intent;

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
 * Lazily created singleton whose methods act only on shared static game state and the scene, so
 * the next step of each sequence is started from animation or modifier listeners rather than
 * returned to the caller.
 */
public class LevelsModeGameStrategy {

	/**
	 * Created on the first getInstance call and reused for the rest of the process.
	 */
	private static LevelsModeGameStrategy gameStrategyInstance = null;
	/**
	 * Timer of the level being played; startLevelTimer replaces it for each level, and it is
	 * unregistered from the scene when time runs out or in gameOver.
	 */
	private TimerHandler mTimerHandlerRound = null;

	private LevelsModeGameStrategy() {

	}

	public static LevelsModeGameStrategy getInstance() {
		if (gameStrategyInstance == null) {
			gameStrategyInstance = new LevelsModeGameStrategy();
		}
		return gameStrategyInstance;
	}
	
	/**
	 * Full reset for a new game: total score goes to 0 and level to 1 here only, since startLevel
	 * runs again for every later level and must keep them.
	 */
	public void startGame(){
		JOREntitiesManager.shoot1.setVisible(false);
		JOREntitiesManager.shoot2.setVisible(false);
		JOREntitiesManager.shoot3.setVisible(false);
		JOREntitiesManager.curtain.setVisible(false);
	
		JORGameStatus.isGameOver = false;
		JORGameStatus.total_score = 0; 
		JORGameStatus.levelNo = 1;
		
		// Each hat in hatsArray is reset once per game before the first level starts.
		for(int i=0;i<JOREntitiesManager.hatsArray.length;i++){
			 JOREntitiesManager.hatsArray[i].resetHat();
		 }
		
		startLevel();
	}
	
	/**
	 * Per-level reset, called from startGame and from the curtain-close listener in levelComplete;
	 * it clears level_score and time but leaves total_score and levelNo alone.
	 */
	public void startLevel(){
		JORGameStatus.isLevelCompleted = false;
		JOREntitiesManager.bgScoreMenu.setVisible(false);
		JOREntitiesManager.hat.reset();
		JOREntitiesManager.hat.setVisible(false);
		JOREntitiesManager.mTextLevelComplete.setVisible(false);
		JOREntitiesManager.mTextAllLevelsComplete.setVisible(false);
		JOREntitiesManager.mTextAllLevelsComplete.setBasePosition();
		JOREntitiesManager.mTextLevelComplete.setBasePosition();
		JOREntitiesManager.mTextGameOver.setVisible(false);
		JOREntitiesManager.mTextGameOver.setBasePosition();
		// The score texts are reset because the previous summary moved them with modifiers; they
		// must start again from their base place before the next summary slides them in.
		JOREntitiesManager.getmChTextLevelScore().reset();
		JOREntitiesManager.getmChTextLevelScore().setVisible(false);
		JOREntitiesManager.getmTextTime().reset();
		JOREntitiesManager.getmTextTime().setVisible(true);
		JOREntitiesManager.getmTextScore().reset();
		JOREntitiesManager.getmTextScore().setVisible(true);
		JOREntitiesManager.getmTextScore().reset();
		JOREntitiesManager.getmTextPreviousScore().reset();
		JOREntitiesManager.getmTextTotalScore().reset();
		JOREntitiesManager.getmTextPreviousScore().setVisible(false);;
		JOREntitiesManager.getmTextTotalScore().setVisible(false);
		JORGameStatus.level_score = 0;  
		// Time starts at LEVEL_TIME and is lowered by one on each timer tick.
		JORGameStatus.time = JORGameSettings.LEVEL_TIME;
		JOREntitiesManager.setmTextTime(JORGameStatus.time);
		JOREntitiesManager.setmTextScore(JORGameStatus.level_score);
		// setting rabbit frame rate according to level no
		HatFrames.setFrameRateAccordingToLevel(JORGameStatus.levelNo);
		// Everything after this point runs from animation callbacks, so startLevel returns while
		// the intro is still playing.
		startCurtainOpenAnimation();
	}
	
	/**
	 * Background music starts with the curtain; once the open animation ends the curtain is hidden
	 * so it does not cover the field, and the level caption follows.
	 */
	public void startCurtainOpenAnimation(){
		JORSoundManager.getInstance().playBGMusic();
		JOREntitiesManager.curtain.startOpenAnimation(new IAnimationListener2() {
			@Override
			public void onAnimationEnd(AnimatedSprite2 pAnimatedSprite) {
				JOREntitiesManager.curtain.setVisible(false);
				startLevelAnimation();
			}
		});
	}
	
	/**
	 * Shows "Level N", waits 1 second, then moves the caption straight up by 200 pixels over 1
	 * second; with a base Y of 300 it ends at Y 100. When done it hides itself and starts the
	 * ready-go text.
	 */
	public void startLevelAnimation(){
		JOREntitiesManager.mChTextLevel.reset();
		JOREntitiesManager.mChTextLevel.setText("Level "+JORGameStatus.levelNo);
		JOREntitiesManager.mChTextLevel.setVisible(true);
		JOREntitiesManager.mChTextLevel.addShapeModifier(new SequenceModifier(
														   new IShapeModifierListener() {
																@Override
																public void onModifierFinished(
																		IShapeModifier pShapeModifier,
																		IShape pShape) {
																	JOREntitiesManager.mChTextLevel.setVisible(false);
																	LevelsModeGameStrategy.this.startReadyGoAnimation();
																}
															},
															new DelayModifier(1),
															new ParallelModifier(
																new MoveModifier(1, JOREntitiesManager.mChTextLevel.getBaseX(), JOREntitiesManager.mChTextLevel.getBaseX(), JOREntitiesManager.mChTextLevel.getBaseY(), 
																JOREntitiesManager.mChTextLevel.getBaseY()-200)
															)
												));
		
	}
	
	/**
	 * Ready-go text grows from scale 0.5 to 1.5 in 1 second, holds 1 second, then slides right in
	 * 0.3 seconds to CAMERA_WIDTH+5, just past the screen edge. Its Y stays fixed at the level
	 * caption's base Y, not its own. Once the sequence ends it is hidden and the hats start.
	 */
	public void startReadyGoAnimation(){
		JOREntitiesManager.mTextReadyGo.reset();
		JOREntitiesManager.mTextReadyGo.setVisible(true);
		JOREntitiesManager.mTextReadyGo.addShapeModifier(new SequenceModifier(
																new IShapeModifierListener() {
																		@Override
																		public void onModifierFinished(
																			IShapeModifier pShapeModifier,
																			IShape pShape) {
																		JOREntitiesManager.mTextReadyGo.setVisible(false);
																		LevelsModeGameStrategy.this.startAnimatingHats();
																		}
																},
																new ScaleModifier(1, 0.5f, 1.5f),
																new DelayModifier(1),
																new ParallelModifier(
																	new MoveModifier(0.3f, JOREntitiesManager.mTextReadyGo.getBaseX(), JORScreenManager.CAMERA_WIDTH+5, JOREntitiesManager.mChTextLevel.getBaseY(), 
																	JOREntitiesManager.mChTextLevel.getBaseY())
															)
												));
	}
	
	
	 /**
	  * Hats start moving before the timer, so the countdown only begins after the whole intro has
	  * played.
	  */
	 public void startAnimatingHats(){
		 for(int i=0;i<JOREntitiesManager.hatsArray.length;i++){
			 JOREntitiesManager.hatsArray[i].startAnimating();
		 }
		 startLevelTimer();
	 }
	 
	 /**
	  * Builds a timer that fires every second and registers it with the scene; each tick lowers
	  * the time and either updates the time text or ends the level.
	  */
	 public void startLevelTimer() {
		 mTimerHandlerRound = new TimerHandler(1,new ITimerCallback() {
				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					// Resetting the handler inside its own callback makes it fire again a second
					// later; without it the timer would fire only once.
					pTimerHandler.reset();
					JORGameStatus.time--;
					// When 5 seconds remain the time text pulses once as a warning.
					if(JORGameStatus.time==5){
						showTimeScaleAnimation();
					}
					// The level ends only when time goes below zero, so 0 stays on screen for a
					// full second: with LEVEL_TIME 30 the 30th tick shows 0 and the 31st tick ends
					// the level.
					if(JORGameStatus.time<=-1){
						// stop the Timer
						JORMainGame.mActivity.runOnUpdateThread(new Runnable() {
							@Override
							public void run() {
								JORMainGame.mScene.
									unregisterUpdateHandler(mTimerHandlerRound);
							}
						});
						JORGameStatus.isLevelCompleted = true;
						// Hats stop and the running time and score give way to the score panel
						// background before the summary texts move onto it.
						stopAnimatingAllHats();
						JOREntitiesManager.getmTextTime().setVisible(false);
						JOREntitiesManager.getmTextScore().setVisible(false);
						JOREntitiesManager.bgScoreMenu.setVisible(true);
						startLevelCompleteAnimation();
						
					}
					else{
						JOREntitiesManager.setmTextTime(JORGameStatus.time);
					}
				}
		 });
		// Registration is queued onto the update thread; the countdown begins only once it has
		// run.
		JORMainGame.mActivity.runOnUpdateThread(new Runnable() {
				 		@Override
				 		public void run() {
				 			JORMainGame.mScene.registerUpdateHandler(mTimerHandlerRound);
				 		}
		});
	 }
	 
	 /**
	  * Four 0.3-second steps scale the time text 1→2→1→2→1, taking 1.2 seconds in all.
	  */
	 public void showTimeScaleAnimation(){
		 JOREntitiesManager.getmTextTime().addShapeModifier(new SequenceModifier(
					new ScaleModifier(0.3f, 1, 2),
					new ScaleModifier(0.3f, 2, 1),
					new ScaleModifier(0.3f, 1, 2),
					new ScaleModifier(0.3f, 2, 1)
					));
	 }
	 
	 /**
	  * Start of the level-end summary: music pauses, the level-completed sound plays, and the
	  * caption waits MSGS_DELAY_TIME, eases down from its base Y to 20 pixels below the top of the
	  * score panel, then waits again. Its listener sets each hat to frame 0 and starts the level
	  * score text.
	  */
	 public void startLevelCompleteAnimation(){
		 JORSoundManager.getInstance().pauseBGMusic();
		 JORSoundManager.getInstance().playSound(JORSoundManager.LEVEL_COMPLETED);
			JOREntitiesManager.mTextLevelComplete.setVisible(true);
			JOREntitiesManager.mTextLevelComplete.addShapeModifier(new SequenceModifier(
																					new IShapeModifierListener() {
																						
																						@Override
																						public void onModifierFinished(
																								IShapeModifier pShapeModifier,
																								IShape pShape) {
																							setHatsDefaultFrame();
																							JOREntitiesManager.mTextLevelComplete.setVisible(true);
																							animateTextLevelScore();
																						}
																					}, 
																					new DelayModifier(JORGameSettings.MSGS_DELAY_TIME),
																					new MoveModifier(JORGameSettings.MSGS_MOVE_IN_TIME, JOREntitiesManager.mTextLevelComplete.getBaseX(), 
																							JOREntitiesManager.mTextLevelComplete.getBaseX(),
																							JOREntitiesManager.mTextLevelComplete.getBaseY(), 
																							JOREntitiesManager.bgScoreMenu.getBaseY()+20,
																							JORGameSettings.MSGS_EASE_FUNCITON),
																					new DelayModifier(JORGameSettings.MSGS_DELAY_TIME)
																					)
														);
	 }
	 
	 /**
	  * Shared by the level-complete and game-over paths. The text moves from where it is to the
	  * horizontal centre and to a Y of panel base + half panel height − 3 font line heights − 30;
	  * with base 100, height 400 and line height 40 that gives 100 + 200 − 120 − 30 = 150.
	  */
	 public void animateTextLevelScore(){
			JOREntitiesManager.getmChTextLevelScore().setText("Level Score: "+JORGameStatus.level_score);
			JOREntitiesManager.getmChTextLevelScore().setVisible(true);
			JOREntitiesManager.getmChTextLevelScore().addShapeModifier(new SequenceModifier(
					new IShapeModifierListener() {
						@Override
						public void onModifierFinished(
								IShapeModifier pShapeModifier,
								IShape pShape) {
							
							animateTextPreviousScore();
						}
					}, 
					new DelayModifier(JORGameSettings.MSGS_DELAY_TIME),
					new MoveModifier(JORGameSettings.MSGS_MOVE_IN_TIME, JOREntitiesManager.getmChTextLevelScore().getX(), 
							JORScreenManager.CENTER_X-JOREntitiesManager.getmChTextLevelScore().getWidth()/2f,
							JOREntitiesManager.getmChTextLevelScore().getY(), 
							JOREntitiesManager.bgScoreMenu.getBaseY()+(JOREntitiesManager.bgScoreMenu.getHeight()/2f)-(JORFontManager.mScoreMenuFont.getLineHeight()*3)-30,
							JORGameSettings.MSGS_EASE_FUNCITON)
					)
		);
	 }
	 
	 /**
	  * Shows total_score before this level is added, so it reads as the previous score; the move
	  * only centres the text horizontally, as start and end Y are the same.
	  */
	 public void animateTextPreviousScore(){
			JOREntitiesManager.getmTextPreviousScore().setText("Prev Score: "+JORGameStatus.total_score);
			JOREntitiesManager.getmTextPreviousScore().setVisible(true);
			JOREntitiesManager.getmTextPreviousScore().addShapeModifier(new SequenceModifier(
														new IShapeModifierListener() {
															
															@Override
															public void onModifierFinished(
																	IShapeModifier pShapeModifier,
																	IShape pShape) {
																animateTextTotalScore();
																
															}
														},
														new DelayModifier(JORGameSettings.MSGS_DELAY_TIME),
														new MoveModifier(JORGameSettings.MSGS_MOVE_IN_TIME, JOREntitiesManager.getmTextPreviousScore().getX(), 
																JORScreenManager.CENTER_X-JOREntitiesManager.getmTextPreviousScore().getWidth()/2f,
																JOREntitiesManager.getmTextPreviousScore().getY(), 
																JOREntitiesManager.getmTextPreviousScore().getY(),
																JORGameSettings.MSGS_EASE_FUNCITON)
											));
		 
	 }		
	 
	 public void animateTextTotalScore(){
			// The level score is added to the total only here, after the previous score text is
			// set; a previous score of 500 and a level score of 120 show 620. This runs on the
			// game-over path too, so the final total includes the last level.
			JORGameStatus.total_score = JORGameStatus.total_score + JORGameStatus.level_score; 
			JOREntitiesManager.getmTextTotalScore().setText("Total Score: "+JORGameStatus.total_score);
			JOREntitiesManager.getmTextTotalScore().setVisible(true);
			JOREntitiesManager.getmTextTotalScore().addShapeModifier(new SequenceModifier(
														new IShapeModifierListener() {
															
															@Override
															public void onModifierFinished(
																	IShapeModifier pShapeModifier,
																	IShape pShape) {
																// rabbit laughs on game over, otherwise the hat falls
																if(JORGameStatus.isGameOver)
																	rabbitLaughAnimation();
																else
																	hatFallAnimation();
																	
															}
														},
														new DelayModifier(JORGameSettings.MSGS_DELAY_TIME),
														new MoveModifier(JORGameSettings.MSGS_MOVE_IN_TIME, JOREntitiesManager.getmTextTotalScore().getX(), 
																JORScreenManager.CENTER_X-JOREntitiesManager.getmTextTotalScore().getWidth()/2f,
																JOREntitiesManager.getmTextTotalScore().getY(), 
																JOREntitiesManager.getmTextTotalScore().getY(),
																JORGameSettings.MSGS_EASE_FUNCITON)
											));
		
	 }
	
	/**
	 * Shows the hat frozen on frame 57 and moves it straight down to the middle of the score
	 * panel, then waits three delays before the fall frames play; when they end, levelComplete
	 * decides what follows.
	 */
	public void hatFallAnimation(){
		 JOREntitiesManager.hat.setVisible(true);
		 JOREntitiesManager.hat.stopAnimation(57);
		 JOREntitiesManager.hat.addShapeModifier(new SequenceModifier(
				 									new IShapeModifierListener() {
				 										@Override
				 										public void onModifierFinished(
				 												IShapeModifier pShapeModifier,
				 												IShape pShape) {
				 											// starts falling animation after hat falls
				 											JOREntitiesManager.hat.animateUnorder(HatFrames.RabbitLevelEndAnimations.FALL_DURATIONS, 
				 													HatFrames.RabbitLevelEndAnimations.FALL,
				 													0, new IAnimationListener2() {
				 														@Override
				 														public void onAnimationEnd(AnimatedSprite2 pAnimatedSprite) {
				 															levelComplete();
				 														}
				 													}
				 												);
				 										}
				 									},
				 									new DelayModifier(JORGameSettings.MSGS_DELAY_TIME),
				 									new MoveModifier(JORGameSettings.MSGS_MOVE_IN_TIME, JOREntitiesManager.hat.getX(), JOREntitiesManager.hat.getX(),
				 											JOREntitiesManager.hat.getY(), 
				 											JOREntitiesManager.bgScoreMenu.getBaseY()+JOREntitiesManager.bgScoreMenu.getHeight()/2f,
				 											JORGameSettings.MSGS_EASE_FUNCITON),
				 									new DelayModifier(JORGameSettings.MSGS_DELAY_TIME * 3)
					 								)
		 );		
	}
	 
	 /**
	  * Game-over ending: the laugh sound plays at once, the hat is frozen on INDEX_FALL_HAT_STAND
	  * and makes the same move as in hatFallAnimation, and after the laugh frames the menu opens
	  * instead of the next level.
	  */
	 public void rabbitLaughAnimation(){
		 JORSoundManager.getInstance().playSound(JORSoundManager.RABBIT_LAUGH);
		 JOREntitiesManager.hat.stopAnimation(HatFrames.INDEX_FALL_HAT_STAND);
		 JOREntitiesManager.hat.setVisible(true);
		 JOREntitiesManager.hat.addShapeModifier(new SequenceModifier(
									new IShapeModifierListener() {
										@Override
										public void onModifierFinished(
												IShapeModifier pShapeModifier,
												IShape pShape) {
											// starts laugh animation after hat falls
											JOREntitiesManager.hat.animateUnorder(HatFrames.RabbitLevelEndAnimations.LAUGH_DURATIONS, 
													HatFrames.RabbitLevelEndAnimations.LAUGH,
													0, new IAnimationListener2() {
														@Override
														public void onAnimationEnd(AnimatedSprite2 pAnimatedSprite) {
															openGameMenu();
														}
													}
												);
										}
									},
									new DelayModifier(JORGameSettings.MSGS_DELAY_TIME),
									new MoveModifier(JORGameSettings.MSGS_MOVE_IN_TIME, JOREntitiesManager.hat.getX(), JOREntitiesManager.hat.getX(),
											JOREntitiesManager.hat.getY(), 
											JOREntitiesManager.bgScoreMenu.getBaseY()+JOREntitiesManager.bgScoreMenu.getHeight()/2f,
											JORGameSettings.MSGS_EASE_FUNCITON),
									new DelayModifier(JORGameSettings.MSGS_DELAY_TIME * 3)
		 							)
		  );		
	 }
	
	 
	 /**
	  * levelNo is raised before the check, so with MAX_LEVEL 5 finishing level 5 gives 6 and goes
	  * to openGameMenu, which reads the same value to show the all-levels text. Otherwise the
	  * curtain closes and startLevel begins the next level.
	  */
	 public void levelComplete(){
		 JORGameStatus.levelNo++;
		 if(JORGameStatus.levelNo>JORGameSettings.MAX_LEVEL){
			 openGameMenu();
		 }
		 else{
			 JOREntitiesManager.curtain.startCloseAnimation(new IAnimationListener2() {
					@Override
					public void onAnimationEnd(
							AnimatedSprite2 pAnimatedSprite) {
						startLevel();
					}
			});
		 }
	}
	 
	 /**
	  * Scales the all-levels text to 0.65, waits, then moves it to the screen centre; the X is
	  * eased while the Y is set to the centre for the whole move. After a further 3 seconds the
	  * menu activity opens.
	  */
	 public void startUserCompletedAllLevelsAnimation(){
		 JOREntitiesManager.mTextAllLevelsComplete.setScale(0.65f);
		 JOREntitiesManager.mTextAllLevelsComplete.setVisible(true);
		 JOREntitiesManager.mTextAllLevelsComplete.addShapeModifier(new SequenceModifier(
																		new IShapeModifierListener() {
																			
																			@Override
																			public void onModifierFinished(
																					IShapeModifier pShapeModifier,
																					IShape pShape) {
																				// The menu opens with startActivityForResult using
																				// RESULT_CODE, the same as the other menu path in
																				// openGameMenu.
																				JORMainGame.mActivity.startActivityForResult(
																						new Intent(JORMainGame.mActivity,JORGameMenu.class), JORMainGame.RESULT_CODE);
																			}
																		}, // listener
																		new DelayModifier(JORGameSettings.MSGS_DELAY_TIME),
																		new MoveModifier(JORGameSettings.MSGS_MOVE_IN_TIME, 
																				JOREntitiesManager.mTextAllLevelsComplete.getX(), 
																				JORScreenManager.CENTER_X-(JOREntitiesManager.mTextAllLevelsComplete.getWidth()/2f),
																				JORScreenManager.CENTER_Y-(JOREntitiesManager.mTextAllLevelsComplete.getHeight()/2f), 
																				JORScreenManager.CENTER_Y-(JOREntitiesManager.mTextAllLevelsComplete.getHeight()/2f),  
																				JORGameSettings.MSGS_EASE_FUNCITON),
																				new DelayModifier(3)
														));
}	 
	 
	/**
	 * Same layout as startLevelCompleteAnimation but with the game-over text and an EaseBackOut
	 * move; it leads into the same score chain, which ends in the laugh because isGameOver is set.
	 */
	public void startGameOverAnimation(){
		 JOREntitiesManager.mTextGameOver.setVisible(true);
		 JOREntitiesManager.mTextGameOver.addShapeModifier(new SequenceModifier(
																		new IShapeModifierListener() {
																			
																			@Override
																			public void onModifierFinished(
																					IShapeModifier pShapeModifier,
																					IShape pShape) {
																				setHatsDefaultFrame();
																				JOREntitiesManager.mTextGameOver.setVisible(true);
																				animateTextLevelScore();
																			}
																		}, // listener
																		new DelayModifier(JORGameSettings.MSGS_DELAY_TIME),
																		new MoveModifier(JORGameSettings.MSGS_MOVE_IN_TIME, JOREntitiesManager.mTextGameOver.getBaseX(), 
																				JOREntitiesManager.mTextGameOver.getBaseX(),
																				JOREntitiesManager.mTextGameOver.getBaseY(), 
																				JOREntitiesManager.bgScoreMenu.getBaseY()+20,
																				EaseBackOut.getInstance()),
																		new DelayModifier(JORGameSettings.MSGS_DELAY_TIME)
																		)
																);
	 }
	 
	/**
	 * Passes total_score to the preferences manager before the curtain closes. When the curtain is
	 * shut, a levelNo past MAX_LEVEL shows the all-levels animation, which opens the menu itself;
	 * any other value opens the menu at once.
	 */
	public void openGameMenu(){
		JORSharedPreferencesManager.getInstance(JORMainGame.mActivity).
				setLevelsModeHighScrore(JORMainGame.mActivity,JORGameStatus.total_score);
		JOREntitiesManager.curtain.startCloseAnimation(new IAnimationListener2() {
			@Override
			public void onAnimationEnd(AnimatedSprite2 pAnimatedSprite) {
				if(JORGameStatus.levelNo>JORGameSettings.MAX_LEVEL){
					startUserCompletedAllLevelsAnimation();	
				}
				else{
					JORMainGame.mActivity.startActivityForResult(
							new Intent(JORMainGame.mActivity,JORGameMenu.class), JORMainGame.RESULT_CODE);
				}
				
			}
		});
		 
	 }
	 
	/**
	 * The isGameOver guard lets only the first call per game run; startGame clears it again.
	 * Unlike the time-out path, the timer is unregistered here because it may still be running.
	 */
	public void gameOver(){
		if(!JORGameStatus.isGameOver){
			JORSoundManager.getInstance().pauseBGMusic();
			JORSoundManager.getInstance().playSound(JORSoundManager.GAME_OVER);
			JORGameStatus.isGameOver = true;
			stopAnimatingAllHats();
			JOREntitiesManager.getmTextTime().setVisible(false);
			JOREntitiesManager.getmTextScore().setVisible(false);
			JOREntitiesManager.bgScoreMenu.setVisible(true);
			startGameOverAnimation();
			JORMainGame.mActivity.runOnUpdateThread(new Runnable() {
										 		@Override
										 		public void run() {
										 			JORMainGame.mScene.unregisterUpdateHandler(mTimerHandlerRound);
										 		}
			});
		}
	}
	 
	/**
	 * Stops each hat in hatsArray, used when time runs out and on game over.
	 */
	public void stopAnimatingAllHats(){
		 for(int i=0;i<JOREntitiesManager.hatsArray.length;i++){
			 JOREntitiesManager.hatsArray[i].stopAnimation();
		 }
	}
	
	/**
	 * Stops each hat on frame 0, called once the end caption has moved into place.
	 */
	public void setHatsDefaultFrame(){
		 for(int i=0;i<JOREntitiesManager.hatsArray.length;i++){
			 JOREntitiesManager.hatsArray[i].stopAnimation(0);
		 }
	}

}
