/*
 * Runs each hat as a loop of frame animations. startAnimation stores an animation id in the Hat's
 * mCurrentHatAnim and plays its frames with this object as listener, and onAnimationEnd reads that
 * id back to pick the next step. The loop goes from a level-weighted random pick through move-out,
 * stay, move-in or banged states back to a new pick. It stops once the game is over or a
 * levels-mode level is completed. The shoot hat passes through three chained listeners that place
 * shot sprites, and rabbits that miss too often run off screen, which can end the game.
 */
package com.ds.whackrabbit.bl;

import com.ds.whackrabbit.bl.managers.JOREntitiesManager;
import com.ds.whackrabbit.bl.managers.JORScreenManager;
import com.ds.whackrabbit.bl.managers.JORSoundManager;
import com.ds.whackrabbit.bo.AnimatedSprite2;
import com.ds.whackrabbit.bo.Hat;
import com.ds.whackrabbit.constants.JORGameSettings;
import com.ds.whackrabbit.utils.JORLogger;
import com.ds.whackrabbit.utils.JORPopUps;
import com.ds.whackrabbit.views.JORMainGame;

import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.shape.modifier.IShapeModifier;
import org.anddev.andengine.entity.shape.modifier.MoveModifier;
import org.anddev.andengine.entity.shape.modifier.SequenceModifier;
import org.anddev.andengine.entity.shape.modifier.ease.EaseBounceOut;
import org.anddev.andengine.entity.shape.modifier.ease.EaseStrongInOut;
import org.anddev.andengine.util.MathUtils;

/**
 * This class starts and chains the animations
 * of the hats of the game.
 *
 */
public class HatAnimations implements  AnimatedSprite2.IAnimationListener2{

	/**
	 * Shared sound manager used for every effect played in this class; animations that have no
	 * sound simply skip the call.
	 */
	private JORSoundManager soundManager = JORSoundManager.getInstance();
	
	/**
	 * These are the animation Id's of the animations.
	 * These are used by the animation sequencer - startAnimation(objSprite, animId).
	 */
	public static final int ANIM_RABBIT_MOVE_OUT 				 = 0;
	public static final int ANIM_RABBIT_STAY 					 = 1;
	public static final int ANIM_RABBIT_MOVE_IN 				 = 2;
	public static final int ANIM_RABBIT_BANGED_DIZZLE 			 = 3;
	public static final int ANIM_RABBIT_PRESSURED_HIT 			 = 4;
	public static final int ANIM_RABBIT_RUN_AWAY 				 = 5;
	public static final int ANIM_EMPTY_HAT_MOVE_OUT_IN 			 = 6;
	public static final int ANIM_EMPTY_HAT_BANGED 				 = 7;
	public static final int ANIM_KNIFE_MOVE_OUT_IN 				 = 8;
	public static final int ANIM_KNIFE_BANGED_IN 				 = 9;
	public static final int ANIM_BUZZER_MOVE_OUT_IN 			 = 10;
	public static final int ANIM_BUZZER_BANGED_IN 				 = 11;
	public static final int ANIM_CARROT_MOVE_OUT_IN 			 = 12;
	public static final int ANIM_CARROT_BANGED_IN 				 = 13;
	public static final int ANIM_STAR_MOVE_OUT_IN 				 = 14;
	public static final int ANIM_STAR_BANGED_IN 				 = 15;
	public static final int ANIM_BOMB_MOVE_OUT_IN 				 = 16;
	public static final int ANIM_BOMB_BANGED_IN 				 = 17;
	public static final int ANIM_SHOOT_MOVE_OUT_IN 				 = 18;
	public static final int ANIM_SHOOT_BANGED_IN 				 = 19;
	public static final int ANIM_BANANA_MOVE_OUT_IN 			 = 20;
	public static final int ANIM_BANANA_BANGED_IN 				 = 21;
	/**
	 * Shielded rabbit ids; a random pick can reach them only from level 5 up, where the range
	 * includes entity number 10.
	 */
	public static final int ANIM_SHIELDED_RABBIT_MOVE_OUT 		 = 22;
	public static final int ANIM_SHIELDED_RABBIT_SHIELD_OFF 	 = 23;
	public static final int ANIM_BONUS_BOMB_MOVE_OUT_IN 		 = 24;
	public static final int ANIM_BONUS_BOMB_BANGED_IN 			 = 25;
	
	
	/**
	 * Starts the move-out animation of an entity
	 * chosen randomly w.r.t the present level.
	 * @param pSprite -- The object of the Hat.
	 */
	public void startRandomMoveOutAnimation(final AnimatedSprite2 pSprite){
		// Any exception from startAnimation, such as a sprite that is not a Hat, is caught here.
		// The error dialog is posted to the UI thread because Android views must be built there,
		// and this method is also reached from animation-end callbacks.
		try{
			//If game is over, do nothing!
			if(JORGameStatus.isGameOver){
				return;
			}
			
			// Like the game-over check, returning without starting anything ends this hat's loop:
			// no animation runs, so onAnimationEnd is not called again for it.
			if(JORGameStatus.isLevelsMode && JORGameStatus.isLevelCompleted){
				return;
			}
			
			
			// Entity numbers 0 and 1 both fall to the default rabbit case. At level 1 (range 0 to
			// 4) a rabbit comes out with chance 2 in 5, and an empty hat, a knife and a star each
			// with chance 1 in 5.
			int entityNo = chooseRandomEntityAnimationWRTLevel(); 

			switch(entityNo){
				case 2: startAnimation(pSprite, ANIM_EMPTY_HAT_MOVE_OUT_IN);
						break;
				case 3: startAnimation(pSprite, ANIM_KNIFE_MOVE_OUT_IN);
						break;
				case 4: startAnimation(pSprite, ANIM_STAR_MOVE_OUT_IN);
						break;
				case 5: startAnimation(pSprite, ANIM_BUZZER_MOVE_OUT_IN);
						break;
				case 6: startAnimation(pSprite, ANIM_CARROT_MOVE_OUT_IN);
						break;
				case 7: startAnimation(pSprite, ANIM_BOMB_MOVE_OUT_IN);
						break;
				case 8: startAnimation(pSprite, ANIM_BANANA_MOVE_OUT_IN);
						break;
				case 9: startAnimation(pSprite, ANIM_SHOOT_MOVE_OUT_IN);
						break;
				case 10: startAnimation(pSprite, ANIM_SHIELDED_RABBIT_MOVE_OUT);
						break;
				case 11: startAnimation(pSprite, ANIM_BONUS_BOMB_MOVE_OUT_IN);
						break;
				default: startAnimation(pSprite, ANIM_RABBIT_MOVE_OUT);
						 break;
			}
		}catch(final Exception e){
			JORMainGame.mActivity.runOnUiThread(new Runnable() {
				public void run() {
					JORPopUps.showErrorDialog(JORMainGame.mActivity, "Invalid Sprite Arguments, Try again some other time.");
				}
			});			
			JORLogger.logError(e);
		}
	}
 
	
	/**
	 * Chooses the entity (hat-type) to be animated, 
	 * randomly w.r.t the present level.
	 * @return -- entity id (int)
	 */
	public int chooseRandomEntityAnimationWRTLevel(){
		
		int levelNo;
		
		// Levels mode uses the stored level directly. Survivor mode derives it from elapsed time,
		// one level per LEVEL_TIME: a time under one LEVEL_TIME gives level 1, a time between one
		// and two gives level 2, and a time of 240 or more gives MAX_LEVEL.
		if(JORGameStatus.isLevelsMode){
			levelNo = JORGameStatus.levelNo;
		}else{
			if(JORGameStatus.time >= 240){  //here first parameter will decide when level 6 has to come.. 
				levelNo = JORGameSettings.MAX_LEVEL;
			}else{
				levelNo = (int)Math.floor(JORGameStatus.time / JORGameSettings.LEVEL_TIME) + 1;  
			}
		}
		
		int ret=0;
		
		// Each level widens the range, with both ends included, to add hat types: level 2 adds
		// buzzer and carrot, level 3 bomb and banana, level 4 shoot, level 5 shielded rabbit and
		// level 6 bonus bomb.
		switch(levelNo){
			case 1: ret = MathUtils.random(0, 4);
					break;
			case 2: ret = MathUtils.random(0, 6);
					break;
			case 3: ret = MathUtils.random(0, 8);
					break;
			case 4: ret = MathUtils.random(0, 9);
					break;
			case 5: ret = MathUtils.random(0, 10);
					break;
			case 6: ret = MathUtils.random(0, 11);
					break;
			// A level outside 1 to 6 is only logged; ret stays 0, which
			// startRandomMoveOutAnimation turns into a plain rabbit move-out.
			default: JORLogger.logError("Some logical Error occured " +
			"in chooseRandomAnimation() in HatAnimations class");
					 break;
		}
		
		return ret;
	}
	
	/**
	 * The single function that starts the animation.
	 * It takes an id of the animation to start.
	 * Each type of hat-animation has their own id, specified as constants at 
	 * the top of the class.
	 * @param pSprite -- The object of the Hat.
	 * @param animId -- Id of the animation to start.
	 */
	public void startAnimation(final AnimatedSprite2 pSprite, int animId) throws Exception {
		// Each case must set mCurrentHatAnim before starting frames, because onAnimationEnd
		// dispatches on that field. The casts throw ClassCastException for a sprite that is not a
		// Hat, and the exception reaches the caller through the throws clause. Every case here
		// passes loop argument 0.
		switch(animId){
			 case ANIM_RABBIT_MOVE_OUT: 
				 	
								   soundManager.playSound(JORSoundManager.RABBIT_MOVE_OUT);
				 				   ((Hat)(pSprite)).mCurrentHatAnim = ANIM_RABBIT_MOVE_OUT;
								   // When these frames end, onAnimationEnd moves on to
								   // ANIM_RABBIT_STAY.
								   pSprite.animateUnorder(HatFrames.Rabbit.mMoveOutDurations, 
								   			HatFrames.Rabbit.MOVE_OUT, 0, this);
								   
								   break;
			 	
			case  ANIM_RABBIT_STAY:    	
								   ((Hat)(pSprite)).mCurrentHatAnim = ANIM_RABBIT_STAY;
								   // When these frames end, rabbitStayCompleted counts a miss and
								   // chooses move-in or run-away.
								   pSprite.animateUnorder(HatFrames.Rabbit.STAY_ANIM_DURATION, 
								   			HatFrames.Rabbit.STAY_ANIM, 0, this);
								   
								   break;
			
			case  ANIM_RABBIT_MOVE_IN: 	
								   ((Hat)(pSprite)).mCurrentHatAnim = ANIM_RABBIT_MOVE_IN;
								   pSprite.animateUnorder(HatFrames.Rabbit.getMoveInDurations(), 
								   			HatFrames.Rabbit.MOVE_IN, 0, this);
								   
								   break;
			
			case ANIM_RABBIT_BANGED_DIZZLE: 
								   soundManager.playSound(JORSoundManager.RABBIT_BANGED_DIZZLE);
								   ((Hat)(pSprite)).mCurrentHatAnim = ANIM_RABBIT_BANGED_DIZZLE;
								   // Being hit leads to ANIM_RABBIT_MOVE_IN once the frames end;
								   // ANIM_RABBIT_PRESSURED_HIT below takes the same path without a
								   // sound.
								   pSprite.animateUnorder(HatFrames.Rabbit.BANGED_DIZZLE_ANIM_DURATIONS, 
								   			HatFrames.Rabbit.BANGED_DIZZLE_ANIM, 0, this);
									
								   break;
			
			case ANIM_RABBIT_PRESSURED_HIT:
								   ((Hat)(pSprite)).mCurrentHatAnim = ANIM_RABBIT_PRESSURED_HIT;
								   pSprite.animateUnorder(HatFrames.Rabbit.PRESSURE_HIT_ANIM_DURATIONS, 
								   			HatFrames.Rabbit.PRESSURE_HIT_ANIM, 0, this);
								   break;
			
			case ANIM_RABBIT_RUN_AWAY:
								   ((Hat)(pSprite)).mCurrentHatAnim = ANIM_RABBIT_RUN_AWAY;
								   // startRabbitRunAway stops these frames at once and replaces
								   // them with bye-bye frames. If the game is over it returns
								   // early, so these frames play out and their end leaves the
								   // sprite on frame 0.
								   pSprite.animateUnorder(HatFrames.Rabbit.RUN_AWAY_ANIM_DURATIONS, 
								   			HatFrames.Rabbit.RUN_AWAY_ANIM, 0, this);
								   
								   startRabbitRunAway(pSprite);
								   break;
			
			case ANIM_EMPTY_HAT_MOVE_OUT_IN: 
				 	
								   soundManager.playSound(JORSoundManager.RABBIT_MOVE_OUT);
								   ((Hat)(pSprite)).mCurrentHatAnim = ANIM_EMPTY_HAT_MOVE_OUT_IN;
								   pSprite.animateUnorder(HatFrames.EmptyHat.getMoveOutInDurations(), 
								   		HatFrames.EmptyHat.MOVE_OUT_IN, 0, this);
								   
								   break;
			
			// This case sets only the current animation and starts no frames. A move-out-in still
			// running calls onAnimationEnd when it ends, which then starts the next item.
			case ANIM_EMPTY_HAT_BANGED:
								   ((Hat)(pSprite)).mCurrentHatAnim = ANIM_EMPTY_HAT_BANGED;
								   break;
			
			case ANIM_KNIFE_MOVE_OUT_IN: 
								
								   soundManager.playSound(JORSoundManager.ALL_MOVE_OUT_IN);
								   ((Hat)(pSprite)).mCurrentHatAnim = ANIM_KNIFE_MOVE_OUT_IN;
								   // The knife, buzzer, carrot, star, bomb, shoot and banana
								   // move-out-in cases share the ALL_MOVE_OUT_IN sound, and each
								   // starts a new random pick when it ends.
								   pSprite.animateUnorder(HatFrames.Knife.getMoveOutInDurations(), 
								   		HatFrames.Knife.MOVE_OUT_IN, 0, this);
								   
								   break;
			
			case ANIM_KNIFE_BANGED_IN: 
								
								   soundManager.playSound(JORSoundManager.KNIFE_BANGED_IN);
								   ((Hat)(pSprite)).mCurrentHatAnim = ANIM_KNIFE_BANGED_IN;
								   // The banged-in animations for knife, buzzer, carrot, star,
								   // bomb, banana and bonus bomb also end in a new random pick;
								   // the star and bonus bomb cases play no sound.
								   pSprite.animateUnorder(HatFrames.Knife.getBangedInAnimDurations(), 
								   		HatFrames.Knife.BANGED_IN_ANIM, 0, this);
									
								   break;
			
			case ANIM_BUZZER_MOVE_OUT_IN: 
							 	
								   soundManager.playSound(JORSoundManager.ALL_MOVE_OUT_IN);
								   ((Hat)(pSprite)).mCurrentHatAnim = ANIM_BUZZER_MOVE_OUT_IN; 
								   pSprite.animateUnorder(HatFrames.Buzzer.getMoveOutInDurations(), 
								   		HatFrames.Buzzer.MOVE_OUT_IN, 0, this);
									
								   break;
			
			case ANIM_BUZZER_BANGED_IN:
								   soundManager.playSound(JORSoundManager.BUZZER_BANGED_IN);
								   ((Hat)(pSprite)).mCurrentHatAnim = ANIM_BUZZER_BANGED_IN;
								   pSprite.animateUnorder(HatFrames.Buzzer.getBangedInAnimDurations(), 
								   		HatFrames.Buzzer.BANGED_IN_ANIM, 0, this);
								   
								   break;
			
			case ANIM_CARROT_MOVE_OUT_IN: 
				 				   
								   soundManager.playSound(JORSoundManager.ALL_MOVE_OUT_IN);
								   ((Hat)(pSprite)).mCurrentHatAnim = ANIM_CARROT_MOVE_OUT_IN;
								   pSprite.animateUnorder(HatFrames.Carrot.getMoveOutInDurations(), 
								   		HatFrames.Carrot.MOVE_OUT_IN, 0, this);
									
								   break;
			
			case ANIM_CARROT_BANGED_IN:
								   soundManager.playSound(JORSoundManager.CARROT_BANANA_BANGED_IN);
								   ((Hat)(pSprite)).mCurrentHatAnim = ANIM_CARROT_BANGED_IN;
								   pSprite.animateUnorder(HatFrames.Carrot.getBangedInAnimDurations(), 
								   		HatFrames.Carrot.BANGED_IN_ANIM, 0, this);
								   
								   break;
			
			case ANIM_STAR_MOVE_OUT_IN: 
			 				   
								   soundManager.playSound(JORSoundManager.ALL_MOVE_OUT_IN);
								   ((Hat)(pSprite)).mCurrentHatAnim = ANIM_STAR_MOVE_OUT_IN;
								   pSprite.animateUnorder(HatFrames.Star.getMoveOutInDurations(), 
								   		HatFrames.Star.MOVE_OUT_IN, 0, this);
									
								   break;
			
			case ANIM_STAR_BANGED_IN:
								   ((Hat)(pSprite)).mCurrentHatAnim = ANIM_STAR_BANGED_IN;
								   pSprite.animateUnorder(HatFrames.Star.getBangedInAnimDurations(), 
								   		HatFrames.Star.BANGED_IN_ANIM, 0, this);
								   
								   break;
			
			case ANIM_BOMB_MOVE_OUT_IN: 
			 					    
								   soundManager.playSound(JORSoundManager.ALL_MOVE_OUT_IN);
								   ((Hat)(pSprite)).mCurrentHatAnim = ANIM_BOMB_MOVE_OUT_IN;
								   pSprite.animateUnorder(HatFrames.Bomb.getMoveOutInDurations(), 
								   		HatFrames.Bomb.MOVE_OUT_IN, 0, this);
									
								   break;
			
			case ANIM_BOMB_BANGED_IN:
								   soundManager.playSound(JORSoundManager.BOMB_BANGED_IN);
								   ((Hat)(pSprite)).mCurrentHatAnim = ANIM_BOMB_BANGED_IN;
								   pSprite.animateUnorder(HatFrames.Bomb.getBangedInAnimDurations(), 
								   		HatFrames.Bomb.BANGED_IN_ANIM, 0, this);
								   
								   break;
			
			case ANIM_SHOOT_MOVE_OUT_IN: 
			 				   
								   soundManager.playSound(JORSoundManager.ALL_MOVE_OUT_IN);
								   ((Hat)(pSprite)).mCurrentHatAnim = ANIM_SHOOT_MOVE_OUT_IN;
								   pSprite.animateUnorder(HatFrames.Shoot.getMoveOutInDurations(), 
								   		HatFrames.Shoot.MOVE_OUT_IN, 0, this);
									
								   break;
			
			case ANIM_SHOOT_BANGED_IN:
								   ((Hat)(pSprite)).mCurrentHatAnim = ANIM_SHOOT_BANGED_IN;
								   // This case uses shoot1AnimationEnd as its listener instead of
								   // this object. mCurrentHatAnim stays ANIM_SHOOT_BANGED_IN
								   // through the whole chain, so the final move-in end reaches the
								   // shot cleanup in onAnimationEnd.
								   pSprite.animateUnorder(HatFrames.Shoot.SHOOT_1_ANIM_DURATIONS, 
								   		HatFrames.Shoot.SHOOT_1_ANIM, 0, shoot1AnimationEnd);
								   
								   break;
			
			case ANIM_BANANA_MOVE_OUT_IN: 
								    
								   soundManager.playSound(JORSoundManager.ALL_MOVE_OUT_IN);
								   ((Hat)(pSprite)).mCurrentHatAnim = ANIM_BANANA_MOVE_OUT_IN;
				 				   pSprite.animateUnorder(HatFrames.Banana.getMoveOutInDurations(), 
				 						   HatFrames.Banana.MOVE_OUT_IN, 0, this);
				 				   
				 				   break;
			
			case ANIM_BANANA_BANGED_IN:
								   soundManager.playSound(JORSoundManager.CARROT_BANANA_BANGED_IN);
				 				   ((Hat)(pSprite)).mCurrentHatAnim = ANIM_BANANA_BANGED_IN;
									pSprite.animateUnorder(HatFrames.Banana.getBangedInAnimDurations(), 
				 							HatFrames.Banana.BANGED_IN_ANIM, 0, this);
				 						
				 				   break;
			
			case ANIM_SHIELDED_RABBIT_MOVE_OUT:
								     
								   soundManager.playSound(JORSoundManager.ALL_MOVE_OUT_IN);
				 				   ((Hat)(pSprite)).mCurrentHatAnim = ANIM_SHIELDED_RABBIT_MOVE_OUT;
									// The shielded rabbit has no stay step; when its move-out
									// ends, control goes straight to rabbitStayCompleted.
									pSprite.animateUnorder(HatFrames.ShieldedRabbit.getMoveOutDurations(), 
											HatFrames.ShieldedRabbit.MOVE_OUT, 0, this);
										
									break;
			
			case ANIM_SHIELDED_RABBIT_SHIELD_OFF:
								    
				
								   ((Hat)(pSprite)).mCurrentHatAnim = ANIM_SHIELDED_RABBIT_SHIELD_OFF;
									// Shield-off also ends in rabbitStayCompleted, so it counts
									// toward the miss limit.
									pSprite.animateUnorder(HatFrames.ShieldedRabbit.getShieldOffAnimDurations(), 
											HatFrames.ShieldedRabbit.SHIELD_OFF_ANIM, 0, this);
										
									break;
			
			case ANIM_BONUS_BOMB_MOVE_OUT_IN:
								     
								    soundManager.playSound(JORSoundManager.ALL_MOVE_OUT_IN);
								    ((Hat)(pSprite)).mCurrentHatAnim = ANIM_BONUS_BOMB_MOVE_OUT_IN;
									pSprite.animateUnorder(HatFrames.BonusBomb.getMoveOutInDurations(), 
											HatFrames.BonusBomb.MOVE_OUT_IN, 0, this);
									break;
			
			case ANIM_BONUS_BOMB_BANGED_IN:
										   ((Hat)(pSprite)).mCurrentHatAnim = ANIM_BONUS_BOMB_BANGED_IN;
											pSprite.animateUnorder(HatFrames.BonusBomb.getBangedInAnimDurations(), 
													HatFrames.BonusBomb.BANGED_IN_ANIM, 0, this);
											
											break;
			
			// An unknown id starts no frames, so nothing calls onAnimationEnd for this hat, and
			// its loop stops after the log and the dialog.
			default:
					JORLogger.logError("Exception occured - Invalid Animation Id ");
					JORMainGame.mActivity.runOnUiThread(new Runnable() {
						public void run() {
							JORPopUps.showErrorDialog(JORMainGame.mActivity, "Exception occured - Invalid Animation Id " + animId);
						}
					});
			}
		}
	

	
	/**
	 * Shoot Hat Animation Sequence.
	 * After the first shoot animation is completed,
	 * shows the first shot and starts
	 * the second shoot animation.
	 */
	public AnimatedSprite2.IAnimationListener2 shoot1AnimationEnd = new AnimatedSprite2.IAnimationListener2(){

		@Override
		public void onAnimationEnd(AnimatedSprite2 pAnimatedSprite) {
			
			soundManager.playSound(JORSoundManager.SHOOT);
			// Each shot is placed at a fresh random point inside a 120-pixel margin before it is
			// shown, so the three shots can land in different places.
			JOREntitiesManager.shoot1.setPosition(getRandomShotX(), getRandomShotY());
			JOREntitiesManager.shoot1.setVisible(true);
			// The second and third shots reuse the SHOOT_2_3 frames; only the listener passed
			// differs, and that is how the chain counts shots.
			pAnimatedSprite.animateUnorder(HatFrames.Shoot.SHOOT_2_3_ANIM_DURATIONS, 
					HatFrames.Shoot.SHOOT_2_3_ANIM, 0, shoot2AnimationEnd);
		}		
	};
	
	/**
	 * Shoot Hat Animation Sequence.
	 * After the second shoot animation is completed,
	 * shows the second shot and starts
	 * the third shoot animation.
	 */
	public AnimatedSprite2.IAnimationListener2 shoot2AnimationEnd = new AnimatedSprite2.IAnimationListener2(){

		@Override
		public void onAnimationEnd(AnimatedSprite2 pAnimatedSprite) {
			
			soundManager.playSound(JORSoundManager.SHOOT);
			JOREntitiesManager.shoot2.setPosition(getRandomShotX(), getRandomShotY());
			JOREntitiesManager.shoot2.setVisible(true);
			pAnimatedSprite.animateUnorder(HatFrames.Shoot.SHOOT_2_3_ANIM_DURATIONS, 
					HatFrames.Shoot.SHOOT_2_3_ANIM, 0, shoot3AnimationEnd);
		}		
	};
	
	
	/**
	 * Shoot Hat Animation Sequence.
	 * After the third shoot animation is completed,
	 * shows the third shot and starts
	 * the moveIn animation.
	 */
	public AnimatedSprite2.IAnimationListener2 shoot3AnimationEnd = new AnimatedSprite2.IAnimationListener2(){

		@Override
		public void onAnimationEnd(AnimatedSprite2 pAnimatedSprite) {
			 
			soundManager.playSound(JORSoundManager.SHOOT);
			JOREntitiesManager.shoot3.setPosition(getRandomShotX(), getRandomShotY());
			JOREntitiesManager.shoot3.setVisible(true);
			// HatAnimations.this is needed because a plain this would be the anonymous listener;
			// the move-in end then reaches onAnimationEnd with ANIM_SHOOT_BANGED_IN still stored.
			pAnimatedSprite.animateUnorder(HatFrames.Shoot.getMoveInAnimDurations(), 
					HatFrames.Shoot.MOVE_IN_ANIM, 0, HatAnimations.this);
		}		
	};
	
	
	
	/**
	 * After an animation of the hat is over,
	 * starts the next one depending on the
	 * animation that ended.
	 */
	@Override
	public void onAnimationEnd(AnimatedSprite2 pSprite) {
		try{
		// Dispatches on the id stored by startAnimation, not on the frames just played. Values
		// outside 0 to 25 do nothing, and exceptions are only logged, which leaves the hat idle.
		switch(((Hat)(pSprite)).mCurrentHatAnim){
				case HatAnimations.ANIM_RABBIT_STAY:
									rabbitStayCompleted(pSprite);
									break;
									
				case HatAnimations.ANIM_RABBIT_MOVE_OUT: 
									startAnimation(pSprite, ANIM_RABBIT_STAY);
									break;
				
				// Rabbit move-in falls through, together with the move-out-in and banged ids, to a
				// single new random pick.
				case HatAnimations.ANIM_RABBIT_MOVE_IN: 
									
				
				case HatAnimations.ANIM_EMPTY_HAT_MOVE_OUT_IN:
													
				
				case HatAnimations.ANIM_KNIFE_MOVE_OUT_IN:
				
				case ANIM_BOMB_MOVE_OUT_IN:
								
				case ANIM_STAR_MOVE_OUT_IN:
				
				case ANIM_BUZZER_MOVE_OUT_IN:
				
				case ANIM_CARROT_MOVE_OUT_IN:
					
				case ANIM_SHOOT_MOVE_OUT_IN: 
				
				case ANIM_BANANA_MOVE_OUT_IN:

				case ANIM_BONUS_BOMB_MOVE_OUT_IN:
					
				case ANIM_KNIFE_BANGED_IN:
				
				case ANIM_BUZZER_BANGED_IN:
				
				case ANIM_CARROT_BANGED_IN:
				
				case ANIM_STAR_BANGED_IN:
					
				case ANIM_BOMB_BANGED_IN:
				
				case ANIM_BONUS_BOMB_BANGED_IN:
				
				case ANIM_BANANA_BANGED_IN:
				
				case ANIM_EMPTY_HAT_BANGED:
				
								startRandomMoveOutAnimation(pSprite);
									
								break;
				
				case ANIM_SHIELDED_RABBIT_MOVE_OUT:
				
				case ANIM_SHIELDED_RABBIT_SHIELD_OFF:
					
							rabbitStayCompleted(pSprite);
								
							break;
				
				case ANIM_RABBIT_RUN_AWAY:
											
									// The bye-bye frames from startRabbitRunAway also report here,
									// because the stored id stays ANIM_RABBIT_RUN_AWAY. In either
									// case the sprite stops on frame 0, and the move modifier's
									// listener handles hiding or game over.
									pSprite.stopAnimation(0);
									break;
					
				case ANIM_RABBIT_BANGED_DIZZLE:	
										
									startAnimation(pSprite, ANIM_RABBIT_MOVE_IN);
									break;
					
				case ANIM_RABBIT_PRESSURED_HIT:
										
									startAnimation(pSprite, ANIM_RABBIT_MOVE_IN);
									break;
					
				case ANIM_SHOOT_BANGED_IN: 
										
										// All three shot sprites are hidden together, since the
										// chain showed each of them once.
										JOREntitiesManager.shoot1.setVisible(false);
										JOREntitiesManager.shoot2.setVisible(false);
										JOREntitiesManager.shoot3.setVisible(false);
									startRandomMoveOutAnimation(pSprite);
									
									break;
				}
		}catch(Exception e){
			JORLogger.logError(e);
		}
	}
	
	/**
	 * After the rabbit stays, it has to hit away
	 * soon, or else it will go away...
	 * @param pSprite
	 */
	public void rabbitStayCompleted(AnimatedSprite2 pSprite) throws Exception{
		
		((Hat)(pSprite)).mNoOfRabbitMissHits++;
		
		// With a limit of 3, the first two completed stays send the rabbit back in and the third
		// makes it run away. This class increments the count only here and decrements it only in
		// startRabbitRunAway.
		if(((Hat)(pSprite)).mNoOfRabbitMissHits >= JORGameSettings.MAX_RABBITS_MISS_HITS_ALLOWED){
			startAnimation(pSprite, ANIM_RABBIT_RUN_AWAY);
		}else{
			startAnimation(pSprite, ANIM_RABBIT_MOVE_IN);
		}
		
	}
	
	/**
	 * Starts the animation of the rabbit running off the screen.
	 * Once it is gone, the game may be over depending on
	 * the number of rabbits still visible.
	 * 
	 */
	public void startRabbitRunAway(final AnimatedSprite2 pSprite){
		
		// Once the game is over, the rabbit stays in place with the run-away frames playing.
		if(JORGameStatus.isGameOver){
			return;
		}
		
		// Stopping first clears the run-away frames just started by startAnimation. The bye-bye
		// frames get -1 as the loop argument, where the other animations here pass 0.
		pSprite.stopAnimation();
		pSprite.animateUnorder(HatFrames.Rabbit.BYE_BYE_ANIM_DURATIONS, 
				HatFrames.Rabbit.BYE_BYE_ANIM, -1, this);
		
		final IShapeModifier.IShapeModifierListener moveOutListener = new IShapeModifier.IShapeModifierListener() {

			@Override
			public void onModifierFinished(IShapeModifier pShapeModifier,
					IShape pShape) {
				
				// When a levels-mode level has just been completed, the rabbit goes back to its
				// base position and the decrement undoes the miss that triggered this run-away, so
				// the game does not end.
				if(JORGameStatus.isLevelsMode && JORGameStatus.isLevelCompleted){
						
							pSprite.setBasePosition();
							pSprite.setVisible(true);
							pSprite.stopAnimation(0);
							((Hat)(pSprite)).mNoOfRabbitMissHits--;
				}else{
					
					// The sprite is hidden before getNoOfRabbitsVisible is called. When that count
					// is at or below MIN_RABBITS_TO_PRESENT, the strategy for the current mode
					// ends the game.
					pSprite.stopAnimation(0);				
					pSprite.setVisible(false);
					if(JOREntitiesManager.getNoOfRabbitsVisible() <= JORGameSettings.MIN_RABBITS_TO_PRESENT){
						if(JORGameStatus.isLevelsMode){
							LevelsModeGameStrategy.getInstance().gameOver();
						}else{
							SurvivorModeGameStrategy.getInstance().gameOver();
						}
					}
				}
			}
		};
		
		// Keeps y fixed and carries the sprite from its current x to 10 pixels past the camera's
		// right edge over RUN_AWAY_TIME, so it is fully off screen before the listener runs.
		SequenceModifier seq_mod = new SequenceModifier(moveOutListener, new MoveModifier(JORGameSettings.RUN_AWAY_TIME,
		pSprite.getX(), JORScreenManager.CAMERA_WIDTH+10, pSprite.getY(), pSprite.getY(), EaseStrongInOut.getInstance()));

		pSprite.addShapeModifier(seq_mod);
	}
	
	/**
	 * Brings back the first rabbit that ran away.
	 * If none has run away, a random hat's rabbit runs away.
	 */
	public void startRabbitBackAnimation(){
		
		
		int rabbitIndex = JOREntitiesManager.getFirstRunnedAwayRabbitIndex();
		
		JORLogger.logInfo(""+rabbitIndex);
		
		// The index is -1 when no rabbit has run away. The fallback picks from 0 to
		// hatsArray.length - 1, so any hat can be chosen, and a failure is only logged.
		if(rabbitIndex == -1){
				try{
					startAnimation(JOREntitiesManager.hatsArray[MathUtils.random(0, 
							JOREntitiesManager.hatsArray.length-1)], ANIM_RABBIT_RUN_AWAY);
				}catch(Exception e){
					JORLogger.logError(e);
				}
		}else{
			final Hat hat = JOREntitiesManager.hatsArray[rabbitIndex];
			
			// The hat is made visible and reset before the drop; its animation loop restarts only
			// when the move finishes.
			hat.setVisible(true);
			hat.resetHat();
	  	 
			IShapeModifier.IShapeModifierListener jumpInListener = new IShapeModifier.IShapeModifierListener() {
				@Override
				public void onModifierFinished(IShapeModifier pShapeModifier,
						IShape pShape) {
					
					hat.startAnimating();
				} 
		 };
		 
		 // Over 2 seconds the hat falls straight down at its base x, from one hat-height above the
		 // top edge (y = -height) to its base y, bouncing at the end.
		 SequenceModifier seq_mod = new SequenceModifier(jumpInListener, 
				 new MoveModifier(2, hat.getBaseX(), hat.getBaseX(), 
						 -hat.getHeight(), hat.getBaseY(), EaseBounceOut.getInstance()));
				 
		 hat.addShapeModifier(seq_mod);

		}
	}
	
	
	/**
	 * The X-Position of the Shoot will be set to 
	 * a random position on the screen.
	 * This gets the random position that can be set
	 * as the Shoot place.
	 * @return -- random X-Position
	 */
	public float getRandomShotX(){
		// For an 800-pixel-wide camera this gives x from 120 to 680, keeping the shot away from
		// the side edges.
		return MathUtils.random(120, JORScreenManager.CAMERA_WIDTH - 120); 
	}
	
	/**
	 * To get the random Y-Position for the Shoot 
	 * to be put at.
	 * @return -- random Y-Position
	 */
	public float getRandomShotY(){
		// Applies the same 120-pixel margin vertically; a camera 480 pixels high gives y from 120
		// to 360.
		return MathUtils.random(120, JORScreenManager.CAMERA_HEIGHT - 120); 
	}
	
}
