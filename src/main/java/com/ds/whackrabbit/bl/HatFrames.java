/*
 * Holds frame-index sequences and matching per-frame durations for animating each hat occupant on
 * a sprite sheet of 10 columns by 6 rows, so valid indices run 0 to 59. Each nested class pairs
 * int frame arrays with long duration arrays of the same length, and its getters fill the -1
 * placeholder slots with random hold times drawn from the shared stay and idle bounds.
 * setFrameRateAccordingToLevel sets those bounds from the level number. Until it runs, the stay
 * bounds are -1, so any getter that reads them draws from -1 to -1.
 */
package com.ds.whackrabbit.bl;

import com.ds.whackrabbit.constants.JORGameSettings;
import com.ds.whackrabbit.utils.JORLogger;

import org.anddev.andengine.util.MathUtils;

public class HatFrames
{
	/**
	 * The sheet is a grid of 10 × 6 = 60 frames, so every index below must stay under 60; the
	 * highest used is INDEX_FALL_HAT_STAND + 5 = 59.
	 */
	public static final int NO_OF_COLUMNS = 10;
	public static final int NO_OF_ROWS = 6;	
	
	/**
	 * Frame 0 and the frame after it open and close most sequences below: the out-and-in arrays
	 * start 0, 1 and end 1, 0.
	 */
	public static final int INDEX_HAT_DEFAULT = 0;
	/**
	 * Each *_OUT index marks an item's fully shown frame. Sequences reach it through index - 1 and
	 * read effect frames at index + 1, + 2 and so on, so these offsets rely on the frames next to
	 * each index on the sheet.
	 */
	public static final int	INDEX_EMPTY_HAT_OUT = 5;	
	public static final int INDEX_RABBIT_OUT = 3;		
	public static final int INDEX_BOMB_OUT = 19;
	public static final int	INDEX_BUZZER_OUT = 11;
	public static final int INDEX_KNIFE_OUT = 7;
	public static final int	INDEX_CARROT_OUT = 15;
	public static final int INDEX_BANANA_OUT = 21;
	public static final int INDEX_RABBIT_DIZZLE_OUT_1 = 25;
	public static final int INDEX_RABBIT_DIZZLE_OUT_2 = 26;
	public static final int INDEX_RABBIT_DIZZLE_OUT_3 = 27;
	public static final int INDEX_RABBIT_DIZZLE_OUT_4 = 28;
	public static final int INDEX_STAR_OUT	= 31;
	public static final int	INDEX_SHIELDED_RABBIT_OUT = 42;
	public static final int INDEX_SHIELD_OFF_RABBIT_OUT = 43;
	public static final int INDEX_BONUS_BOMB_OUT = 45;
	public static final int INDEX_FALL_HAT_STAND = 54;
	public static final int INDEX_SHOOT_OUT_1 = 35;
	public static final int INDEX_SHOOT_OUT_2 = 36;


	/**
	 * Each nested class copies this value into its duration arrays when that class is first
	 * initialized, so later changes to this field do not reach arrays already built.
	 */
	public static long mFrDur = JORGameSettings.S_FR_DUR;
	/**
	 * Bounds for the random hold on an item's fully shown frame. They stay -1 until
	 * setFrameRateAccordingToLevel runs.
	 */
	public static long mFrDurStayLB = -1, mFrDurStayUB = -1;
	/**
	 * Bounds for the random idle hold on the closed-hat frame that ends a sequence; most getters
	 * write this value into the last duration slot.
	 */
	public static long mFrDurIdleLB = JORGameSettings.S_FR_DUR_IDLE_LB, mFrDurIdleUB = JORGameSettings.S_FR_DUR_IDLE_UB;
	
	
	/**
	 * Rabbit sequences are split into separate out, stay, in and reaction arrays instead of one
	 * out-and-in array; STAY_ANIM holds frame 3 over two 650 slots in the non-final
	 * STAY_ANIM_DURATION.
	 */
	public static class Rabbit
	{
		public static final int[] 
		MOVE_OUT = { INDEX_HAT_DEFAULT, INDEX_HAT_DEFAULT + 1, INDEX_HAT_DEFAULT + 2 },
		MOVE_IN = { INDEX_HAT_DEFAULT + 1, INDEX_HAT_DEFAULT };
		public static final int[]
		STAY_ANIM =	{ INDEX_RABBIT_OUT, INDEX_RABBIT_OUT };	// && 650, 650 are default timings
		
		/**
		 * Six frames, 24 through 29: the run 25 to 28 with one neighbouring frame on each side.
		 */
		public static final int[]
		BANGED_DIZZLE_ANIM = { INDEX_RABBIT_DIZZLE_OUT_1 - 1, INDEX_RABBIT_DIZZLE_OUT_1, INDEX_RABBIT_DIZZLE_OUT_2, INDEX_RABBIT_DIZZLE_OUT_3, INDEX_RABBIT_DIZZLE_OUT_4, INDEX_RABBIT_DIZZLE_OUT_4 + 1};
		
		/**
		 * Frames 52 and 53; the second is held for mFrDur * 60 in PRESSURE_HIT_ANIM_DURATIONS.
		 */
		public static final int[]
		PRESSURE_HIT_ANIM = {INDEX_FALL_HAT_STAND - 2, INDEX_FALL_HAT_STAND - 1};
		
		public static final int[]
		RUN_AWAY_ANIM = {INDEX_RABBIT_OUT + 0, INDEX_RABBIT_OUT + 0};
		
		public static final int[]
		BYE_BYE_ANIM = {INDEX_FALL_HAT_STAND - 4, INDEX_FALL_HAT_STAND - 3};
	
		
		public static final long[]
		mMoveOutDurations = { mFrDur, mFrDur, mFrDur };
		/**
		 * Slot 1 holds -1 until getMoveInDurations fills it.
		 */
		private static long[] mMoveInDurations	= { mFrDur, -1 };
		public static long[]  STAY_ANIM_DURATION = { 650, 650 };	// by default
		public static long[]  BANGED_DIZZLE_ANIM_DURATIONS =  { mFrDur, mFrDur, mFrDur, mFrDur, mFrDur, mFrDur };
		public static long[]  PRESSURE_HIT_ANIM_DURATIONS =  { mFrDur, mFrDur*60 };		
		public static long[]  RUN_AWAY_ANIM_DURATIONS = { mFrDur, mFrDur };
		public static long[]  BYE_BYE_ANIM_DURATIONS = { mFrDur, mFrDur };
		
		/**
		 * Overwrites the idle slot with a fresh random value on every call and returns the same
		 * shared array, so a caller holding an earlier result sees it change. The cast to long
		 * drops any fraction.
		 */
		public static long[] getMoveInDurations() {
			mMoveInDurations[1] = (long) MathUtils.random(mFrDurIdleLB, mFrDurIdleUB);
			return mMoveInDurations; 
		}
	}
	

	public static class Bomb
	{
		/**
		 * Seven frames 0, 1, 18, 19, 18, 1, 0: the rise, the full bomb at 19, then back down. The
		 * same shape recurs in the other items' MOVE_OUT_IN arrays with their own index.
		 */
		public static final int[] 
		MOVE_OUT_IN = { INDEX_HAT_DEFAULT, INDEX_HAT_DEFAULT + 1, INDEX_BOMB_OUT - 1, INDEX_BOMB_OUT, INDEX_BOMB_OUT - 1, INDEX_HAT_DEFAULT + 1, INDEX_HAT_DEFAULT };
		public static final int[]
		BANGED_IN_ANIM = { INDEX_BOMB_OUT - 2, INDEX_HAT_DEFAULT + 1, INDEX_HAT_DEFAULT };
				
		/**
		 * Index-aligned with MOVE_OUT_IN: slot 3 (frame 19) and slot 6 (the closed hat) are -1
		 * placeholders that getMoveOutInDurations sets.
		 */
		private static long[]
		mMoveOutInDurations	= { mFrDur, mFrDur, mFrDur, -1, mFrDur, mFrDur, -1 };
		private static long[]
		mBangedInAnimDurations = {mFrDur, mFrDur, -1};
		
		/**
		 * Fills slot 3 from the stay bounds and slot 6 from the idle bounds on each call, then
		 * returns the shared array. The fixed indices assume the seven-slot layout, so resizing
		 * MOVE_OUT_IN means updating them as well.
		 */
		public static long[] getMoveOutInDurations() { 
			mMoveOutInDurations[3] = (long) MathUtils.random(mFrDurStayLB, mFrDurStayUB);
			mMoveOutInDurations[6] = (long) MathUtils.random(mFrDurIdleLB, mFrDurIdleUB);
			return mMoveOutInDurations; 
		}
		
		/**
		 * Only the last slot is randomized, from the idle bounds, so the closed hat waits a random
		 * time after the hit frames.
		 */
		public static long[] getBangedInAnimDurations() {
			mBangedInAnimDurations[mBangedInAnimDurations.length-1] = (long) MathUtils.random(mFrDurIdleLB, mFrDurIdleUB);
			return mBangedInAnimDurations;
		}
	}
	
	
	public static class Buzzer
	{
		public static final int[] 
		MOVE_OUT_IN = { INDEX_HAT_DEFAULT, INDEX_HAT_DEFAULT + 1, INDEX_BUZZER_OUT - 1, INDEX_BUZZER_OUT, INDEX_BUZZER_OUT - 1, INDEX_HAT_DEFAULT + 1, INDEX_HAT_DEFAULT };
		/**
		 * Frames 12 and 13 alternate (12, 13, 12, 13, 12) before returning to 1 and then 0; the
		 * duration array has seven matching slots.
		 */
		public static final int[]
		BANGED_IN_ANIM = { INDEX_BUZZER_OUT + 1, INDEX_BUZZER_OUT + 2, INDEX_BUZZER_OUT + 1, INDEX_BUZZER_OUT + 2, INDEX_BUZZER_OUT + 1, INDEX_HAT_DEFAULT + 1, INDEX_HAT_DEFAULT };

		private static long[] 
		mMoveOutInDurations = { mFrDur, mFrDur, mFrDur, -1, mFrDur, mFrDur, -1 };
		private static long[]
		mBangedInAnimDurations = { mFrDur, mFrDur, mFrDur, mFrDur, mFrDur, mFrDur, -1 };
		
		public static long[] getMoveOutInDurations() { 
			mMoveOutInDurations[3] = (long) MathUtils.random(mFrDurStayLB, mFrDurStayUB);
			mMoveOutInDurations[6] = (long) MathUtils.random(mFrDurIdleLB, mFrDurIdleUB);
			return mMoveOutInDurations; 
		}
		
		public static long[] getBangedInAnimDurations() {
			mBangedInAnimDurations[mBangedInAnimDurations.length-1] = (long) MathUtils.random(mFrDurIdleLB, mFrDurIdleUB);
			return mBangedInAnimDurations;
		}
	}
	
	
	public static class Knife
	{
		public static final int[] 
		MOVE_OUT_IN = { INDEX_HAT_DEFAULT, INDEX_HAT_DEFAULT + 1, INDEX_KNIFE_OUT - 1, INDEX_KNIFE_OUT, INDEX_KNIFE_OUT - 1, INDEX_HAT_DEFAULT + 1, INDEX_HAT_DEFAULT };
		public static final int[]
		BANGED_IN_ANIM = { INDEX_KNIFE_OUT + 1, INDEX_KNIFE_OUT + 2, INDEX_KNIFE_OUT - 1, INDEX_HAT_DEFAULT + 1, INDEX_HAT_DEFAULT };

		private static long[] 
		mMoveOutInDurations = { mFrDur, mFrDur, mFrDur, -1, mFrDur, mFrDur, -1 };
		/**
		 * The second hit frame (index 9) is held for two base durations.
		 */
		private static long[] 
		mBangedInAnimDurations = { mFrDur, mFrDur*2, mFrDur, mFrDur, -1 };
		
		public static long[] getMoveOutInDurations() { 
			mMoveOutInDurations[3] = (long) MathUtils.random(mFrDurStayLB, mFrDurStayUB);
			mMoveOutInDurations[6] = (long) MathUtils.random(mFrDurIdleLB, mFrDurIdleUB);
			return mMoveOutInDurations; 
		}
		
		public static long[] getBangedInAnimDurations() {
			mBangedInAnimDurations[mBangedInAnimDurations.length-1] = (long) MathUtils.random(mFrDurIdleLB, mFrDurIdleUB);
			return mBangedInAnimDurations;
		}
	}	
	
	
	public static class Carrot
	{
		// INDEX_HAT_DEFAULT, INDEX_HAT_DEFAULT+1, INDEX_CARROT_OUT - 1, INDEX_CARROT_OUT, INDEX_CARROT_OUT-1, INDEX_HAT_DEFAULT+1, INDEX_HAT_DEFAULT
		public static final int[]
		MOVE_OUT_IN = { INDEX_HAT_DEFAULT, INDEX_HAT_DEFAULT + 1, INDEX_CARROT_OUT - 1, INDEX_CARROT_OUT, INDEX_CARROT_OUT - 1, INDEX_HAT_DEFAULT + 1, INDEX_HAT_DEFAULT };
		/**
		 * Four frames: 16, 17, 1, 0. Frame 17 gets twice the base duration in
		 * mBangedInAnimDurations.
		 */
		public static final int[]
		BANGED_IN_ANIM = { INDEX_CARROT_OUT + 1, INDEX_CARROT_OUT + 2, INDEX_HAT_DEFAULT + 1, INDEX_HAT_DEFAULT };
		
		private static long[] 
		mMoveOutInDurations = { mFrDur, mFrDur, mFrDur, -1, mFrDur, mFrDur, -1 };
		private static long[]
		mBangedInAnimDurations = { mFrDur, mFrDur * 2, mFrDur, -1 };
		
		public static long[] getMoveOutInDurations() { 
			mMoveOutInDurations[3] = (long) MathUtils.random(mFrDurStayLB, mFrDurStayUB);
			mMoveOutInDurations[6] = (long) MathUtils.random(mFrDurIdleLB, mFrDurIdleUB);
			return mMoveOutInDurations; 
		}
		
		public static long[] getBangedInAnimDurations() {
			mBangedInAnimDurations[mBangedInAnimDurations.length-1] = (long) MathUtils.random(mFrDurIdleLB, mFrDurIdleUB);
			return mBangedInAnimDurations;
		}
	}
	
	
	public static class Banana
	{
		public static final int[]
		MOVE_OUT_IN = { INDEX_HAT_DEFAULT, INDEX_HAT_DEFAULT + 1, INDEX_BANANA_OUT - 1, INDEX_BANANA_OUT, INDEX_BANANA_OUT - 1, INDEX_HAT_DEFAULT + 1, INDEX_HAT_DEFAULT };
		/**
		 * Frame 23 appears twice in a row at one base duration each, so it shows for two base
		 * durations in total, after frame 22's doubled slot.
		 */
		public static final int[]
		BANGED_IN_ANIM = { INDEX_BANANA_OUT + 1, INDEX_BANANA_OUT + 2, INDEX_BANANA_OUT + 2, INDEX_HAT_DEFAULT + 1, INDEX_HAT_DEFAULT };

		private static long[]
		mMoveOutInDurations = { mFrDur, mFrDur, mFrDur, -1, mFrDur, mFrDur, -1 };
		private static long[]
		mBangedInAnimDurations = { mFrDur * 2, mFrDur, mFrDur, mFrDur, -1 };
		
		public static long[] getMoveOutInDurations() { 
			mMoveOutInDurations[3] = (long) MathUtils.random(mFrDurStayLB, mFrDurStayUB);
			mMoveOutInDurations[6] = (long) MathUtils.random(mFrDurIdleLB, mFrDurIdleUB);
			return mMoveOutInDurations; 
		}
		
		public static long[] getBangedInAnimDurations() {
			mBangedInAnimDurations[mBangedInAnimDurations.length-1] = (long) MathUtils.random(mFrDurIdleLB, mFrDurIdleUB);
			return mBangedInAnimDurations;
		}
	}	
	
	
	public static class EmptyHat
	{
		public static final int[]
		MOVE_OUT_IN = { INDEX_HAT_DEFAULT, INDEX_HAT_DEFAULT + 1, INDEX_EMPTY_HAT_OUT - 1, INDEX_EMPTY_HAT_OUT, INDEX_EMPTY_HAT_OUT - 1, INDEX_HAT_DEFAULT + 1, INDEX_HAT_DEFAULT };
		/**
		 * Unlike the other items, the fully shown frame 5 has a fixed hold of mFrDur * 3 rather
		 * than a random stay value, so the getter fills only the last slot.
		 */
		private static long[]
		mMoveOutInDurations	= { mFrDur, mFrDur, mFrDur, mFrDur * 3, mFrDur, mFrDur, -1 }; // MOVE_OUT_IN.length
				
		public static long[] getMoveOutInDurations() {
			mMoveOutInDurations[mMoveOutInDurations.length - 1] = (long) MathUtils.random(mFrDurIdleLB, mFrDurIdleUB);
			return mMoveOutInDurations;
		}
	}	
	
	
	public static class Star
	{
		public static final int[]
		MOVE_OUT_IN = { INDEX_HAT_DEFAULT, INDEX_HAT_DEFAULT + 1, INDEX_STAR_OUT - 1, INDEX_STAR_OUT, INDEX_STAR_OUT - 1, INDEX_HAT_DEFAULT + 1, INDEX_HAT_DEFAULT };
		/**
		 * Nine frames: 32 and 33 alternate three times, then 30, 1, 0.
		 */
		public static final int[]
		BANGED_IN_ANIM = { INDEX_STAR_OUT + 1, INDEX_STAR_OUT + 2, INDEX_STAR_OUT + 1, INDEX_STAR_OUT + 2, INDEX_STAR_OUT + 1, INDEX_STAR_OUT + 2, INDEX_STAR_OUT - 1, INDEX_HAT_DEFAULT + 1, INDEX_HAT_DEFAULT };

		private static long[]
		mMoveOutInDurations = { mFrDur, mFrDur, mFrDur, -1, mFrDur, mFrDur, -1 };
		private static long[]
		mBangedInAnimDurations = {mFrDur, mFrDur, mFrDur, mFrDur, mFrDur, mFrDur, mFrDur, mFrDur, -1};

		public static long[] getMoveOutInDurations() { 
			mMoveOutInDurations[3] = (long) MathUtils.random(mFrDurStayLB, mFrDurStayUB);
			mMoveOutInDurations[6] = (long) MathUtils.random(mFrDurIdleLB, mFrDurIdleUB);
			return mMoveOutInDurations; 
		}
		
		public static long[] getBangedInAnimDurations() {
			mBangedInAnimDurations[mBangedInAnimDurations.length-1] = (long) MathUtils.random(mFrDurIdleLB, mFrDurIdleUB);
			return mBangedInAnimDurations;
		}
	}
	
	
	public static class ShieldedRabbit
	{
		/**
		 * Seven frames 0, 1, 40, 41, 42, 41, 40: the sequence stops at 40 rather than the closed
		 * hat, and slot 4 (frame 42) takes the random stay hold.
		 */
		public static final int[]
		MOVE_OUT = { INDEX_HAT_DEFAULT, INDEX_HAT_DEFAULT + 1, INDEX_SHIELDED_RABBIT_OUT - 2, INDEX_SHIELDED_RABBIT_OUT - 1, INDEX_SHIELDED_RABBIT_OUT, INDEX_SHIELDED_RABBIT_OUT - 1, INDEX_SHIELDED_RABBIT_OUT - 2 };
		/**
		 * Starts at 41, holds 43 for a random stay time in slot 1, then returns through 41 to 40.
		 */
		public static final int[]
		SHIELD_OFF_ANIM = { INDEX_SHIELDED_RABBIT_OUT - 1, INDEX_SHIELD_OFF_RABBIT_OUT, INDEX_SHIELDED_RABBIT_OUT - 1, INDEX_SHIELDED_RABBIT_OUT - 2 }; 
		
		private static long[]
		mMoveOutDurations = { mFrDur, mFrDur, mFrDur, mFrDur, -1, mFrDur, mFrDur }; // MOVE_OUT.length
		private static long[]
		mShieldOffAnimDurations = { mFrDur*2, -1, mFrDur, mFrDur };
		
		/**
		 * Neither ShieldedRabbit getter reads the idle bounds; each fills one slot from the stay
		 * bounds.
		 */
		public static long[] getMoveOutDurations() {
			mMoveOutDurations[4] = (long) MathUtils.random(mFrDurStayLB, mFrDurStayUB);
			return mMoveOutDurations; 
		}
		
		public static long[] getShieldOffAnimDurations() {
			mShieldOffAnimDurations[1] = (long) MathUtils.random(mFrDurStayLB, mFrDurStayUB);
			return mShieldOffAnimDurations;
		}			
	}
	
	
	public static class BonusBomb
	{
		public static final int[]
		MOVE_OUT_IN = { INDEX_HAT_DEFAULT, INDEX_HAT_DEFAULT + 1, INDEX_BONUS_BOMB_OUT - 1, INDEX_BONUS_BOMB_OUT, INDEX_BONUS_BOMB_OUT - 1, INDEX_HAT_DEFAULT + 1, INDEX_HAT_DEFAULT };
		/**
		 * Ten frames: 46, then 47 and 48 three times, then 49, 1, 0. The third 48 (slot 6) is held
		 * for three base durations.
		 */
		public static final int[]
		BANGED_IN_ANIM = { INDEX_BONUS_BOMB_OUT + 1,
							INDEX_BONUS_BOMB_OUT + 2, INDEX_BONUS_BOMB_OUT + 3,
							INDEX_BONUS_BOMB_OUT + 2, INDEX_BONUS_BOMB_OUT + 3,
							INDEX_BONUS_BOMB_OUT + 2, INDEX_BONUS_BOMB_OUT + 3,
							INDEX_BONUS_BOMB_OUT + 4, INDEX_HAT_DEFAULT + 1, INDEX_HAT_DEFAULT };
		
		private static long[]
		mMoveOutInDurations	= { mFrDur, mFrDur, mFrDur, -1, mFrDur, mFrDur, -1 };
		private static long[]
		mBangedInAnimDurations = { mFrDur, mFrDur, mFrDur, mFrDur, mFrDur, mFrDur, mFrDur*3, mFrDur, mFrDur, -1 };
		
		public static long[] getMoveOutInDurations() { 
			mMoveOutInDurations[3] = (long) MathUtils.random(mFrDurStayLB, mFrDurStayUB);
			mMoveOutInDurations[6] = (long) MathUtils.random(mFrDurIdleLB, mFrDurIdleUB);
			return mMoveOutInDurations; 
		}
		
		public static long[] getBangedInAnimDurations() {
			mBangedInAnimDurations[mBangedInAnimDurations.length-1] = (long) MathUtils.random(mFrDurIdleLB, mFrDurIdleUB);
			return mBangedInAnimDurations;
		}
	}	
	
	
	public static class Shoot
	{
		/**
		 * Twelve frames: after 0, 1, 34 the sequence alternates 35 and 36 three times at mFrDur *
		 * 3 each, then runs 34, 1, 0. Only its last slot is randomized.
		 */
		public static final int[]
		MOVE_OUT_IN = { INDEX_HAT_DEFAULT, INDEX_HAT_DEFAULT + 1, INDEX_SHOOT_OUT_1 - 1, INDEX_SHOOT_OUT_1, INDEX_SHOOT_OUT_2, INDEX_SHOOT_OUT_1, INDEX_SHOOT_OUT_2, INDEX_SHOOT_OUT_1, INDEX_SHOOT_OUT_2, INDEX_SHOOT_OUT_1 - 1, INDEX_HAT_DEFAULT + 1, INDEX_HAT_DEFAULT };
		/**
		 * Shot frames 37, 38, 39, with the middle one held for four base durations. SHOOT_2_3_ANIM
		 * reuses 38 and 39 with the same 4x hold.
		 */
		public static final int[]
		SHOOT_1_ANIM = { INDEX_SHOOT_OUT_1 + 2, INDEX_SHOOT_OUT_1 + 3, INDEX_SHOOT_OUT_1 + 4 };
		public static final long[]
		SHOOT_1_ANIM_DURATIONS = { mFrDur, mFrDur*4, mFrDur };
		public static final int[]
		SHOOT_2_3_ANIM = { INDEX_SHOOT_OUT_1 + 3, INDEX_SHOOT_OUT_1 + 4 };
		public static final long[]
		SHOOT_2_3_ANIM_DURATIONS = { mFrDur*4, mFrDur };
		/**
		 * Frames 38, 37, 1, 0 with durations 2x, 1x and 1x, plus a random idle last slot from
		 * getMoveInAnimDurations.
		 */
		public static final int[]
		MOVE_IN_ANIM = { INDEX_SHOOT_OUT_1 + 3, INDEX_SHOOT_OUT_1 + 2, INDEX_HAT_DEFAULT + 1, INDEX_HAT_DEFAULT };
		
		private static long[]
		mMoveOutInDurations = { mFrDur, mFrDur, mFrDur, mFrDur*3, mFrDur*3, mFrDur*3, mFrDur*3, mFrDur*3, mFrDur*3, mFrDur, mFrDur, -1 };
		private static long[]
		mMoveInAnimDurations = { mFrDur*2, mFrDur, mFrDur, -1 };
		
		public static long[] getMoveOutInDurations() {
			mMoveOutInDurations[mMoveOutInDurations.length-1] = (long) MathUtils.random(mFrDurIdleLB, mFrDurIdleUB);
			return mMoveOutInDurations;
		}
		
		public static long[] getMoveInAnimDurations() {
			mMoveInAnimDurations[mMoveInAnimDurations.length-1] = (long) MathUtils.random(mFrDurIdleLB, mFrDurIdleUB);
			return mMoveInAnimDurations;
		}
	}
	
	
	/**
	 * Fixed-timing level-end sequences. None has placeholder slots, so no getter is needed.
	 */
	public static class RabbitLevelEndAnimations {
		/**
		 * Frames 54, 55, 56 repeated nine times: 27 frames at 100 each in LAUGH_DURATIONS, 2700 in
		 * total.
		 */
		public static final int[] LAUGH = new int[] {
				INDEX_FALL_HAT_STAND, INDEX_FALL_HAT_STAND+1, INDEX_FALL_HAT_STAND+2,
				INDEX_FALL_HAT_STAND, INDEX_FALL_HAT_STAND+1, INDEX_FALL_HAT_STAND+2,
				INDEX_FALL_HAT_STAND, INDEX_FALL_HAT_STAND+1, INDEX_FALL_HAT_STAND+2,
				INDEX_FALL_HAT_STAND, INDEX_FALL_HAT_STAND+1, INDEX_FALL_HAT_STAND+2,
				INDEX_FALL_HAT_STAND, INDEX_FALL_HAT_STAND+1, INDEX_FALL_HAT_STAND+2,
				INDEX_FALL_HAT_STAND, INDEX_FALL_HAT_STAND+1, INDEX_FALL_HAT_STAND+2,
				INDEX_FALL_HAT_STAND, INDEX_FALL_HAT_STAND+1, INDEX_FALL_HAT_STAND+2,
				INDEX_FALL_HAT_STAND, INDEX_FALL_HAT_STAND+1, INDEX_FALL_HAT_STAND+2,
				INDEX_FALL_HAT_STAND, INDEX_FALL_HAT_STAND+1, INDEX_FALL_HAT_STAND+2
		};
		public static final long[] LAUGH_DURATIONS = new long[] {
				100, 100, 100,
				100, 100, 100,
				100, 100, 100,
				100, 100, 100,
				100, 100, 100,
				100, 100, 100,
				100, 100, 100,
				100, 100, 100,
				100, 100, 100,
		};
		/**
		 * Frames 57, 58, 59, the last frame of the sheet, held for 2000.
		 */
		public static final int[] FALL = {
				INDEX_FALL_HAT_STAND+3, INDEX_FALL_HAT_STAND+4, INDEX_FALL_HAT_STAND+5
		};
		public static final long[] FALL_DURATIONS = {
				100, 100, 2000
		};
			
	}
	
	/**
	 * For level 3 the stay lower bound becomes S_FR_DUR_STAY_LB + 3 * INC_FR_DUR_STAY_LB, clamped
	 * to MAX_FR_DUR_STAY_LB. Each bound is capped on its own and has no lower clamp. The method
	 * also resets mFrDur and the idle bounds to their starting settings, and getters use the new
	 * bounds on their next call.
	 */
	public static void setFrameRateAccordingToLevel(int aLevel)
	{		
		JORLogger.logInfo("setFrameRateAccordingToLevel() Called");
		
		mFrDurStayLB = JORGameSettings.S_FR_DUR_STAY_LB + (aLevel * JORGameSettings.INC_FR_DUR_STAY_LB);
		mFrDurStayUB = JORGameSettings.S_FR_DUR_STAY_UB + (aLevel * JORGameSettings.INC_FR_DUR_STAY_UB);
		
		if (mFrDurStayLB > JORGameSettings.MAX_FR_DUR_STAY_LB)
			mFrDurStayLB = JORGameSettings.MAX_FR_DUR_STAY_LB;
		
		if (mFrDurStayUB > JORGameSettings.MAX_FR_DUR_STAY_UB)
			mFrDurStayUB = JORGameSettings.MAX_FR_DUR_STAY_UB; 
				
		mFrDur = JORGameSettings.S_FR_DUR;
		mFrDurIdleLB = JORGameSettings.S_FR_DUR_IDLE_LB;
		mFrDurIdleUB = JORGameSettings.S_FR_DUR_IDLE_UB;
		
		JORLogger.logInfo("mFrDurStayLB = " + mFrDurStayLB);
		JORLogger.logInfo("mFrDurStayUB = " + mFrDurStayUB);
	}
}
