/*
 * Tuning values for gameplay and for the message animation, plus a nested table of the points each
 * hit entity adds or takes away.
 */
package com.ds.whackrabbit.constants;

import org.anddev.andengine.entity.shape.modifier.ease.EaseBackOut;
import org.anddev.andengine.entity.shape.modifier.ease.IEaseFunction;

public class JORGameSettings {

	/**
	 * M_Y and HAT_MSG_MOVE_DIST are not final, so any code can change them at run time, and every
	 * reader then sees the new value.
	 */
	public static float M_Y = 65.0f;
	public static float HAT_MSG_MOVE_DIST = 70.0f;
	public final static float MSGS_MOVE_IN_TIME = 0.3f;
	public final static float HAT_MSG_MOVE_UP_TIME = 0.7f;
	public final static float MSGS_DELAY_TIME = 0.3f;
	public final static IEaseFunction MSGS_EASE_FUNCITON = EaseBackOut.getInstance();
	
	public static final long LEVEL_TIME = 40;
	public static final float HIT_PRESSURE_THRESHOLD = .3f;
	public static final int MAX_LEVEL = 6;
	/**
	 * Each _LB value is no greater than its _UB partner; the INC_FR_DUR_STAY pair is -300 on both
	 * sides.
	 */
	public static final long S_FR_DUR_IDLE_LB = 3000;
	public static final long S_FR_DUR_IDLE_UB = 4000;
	public static final long MAX_FR_DUR_STAY_LB = 600;
	public static final long MAX_FR_DUR_STAY_UB = 1200;
	public static final long INC_FR_DUR_STAY_LB = -300;
	public static final long INC_FR_DUR_STAY_UB = -300;
	public static final long S_FR_DUR_STAY_LB = 2700;
	public static final long S_FR_DUR_STAY_UB = 3000;
	public static final long S_FR_DUR = 100;
	public static final long MIN_RABBITS_TO_PRESENT = 6;
	public static final long MAX_RABBITS_MISS_HITS_ALLOWED = 1;

	public static final float RUN_AWAY_TIME = 2;
	
	/**
	 * Values are signed: KNIFE_POINTS, BOMB_POINTS, SHOOT_POINTS and BUZZER_TIME are negative and
	 * the rest positive, and BONUS_BOMB_POINTS is the exact opposite of BOMB_POINTS, at 500
	 * against -500.
	 */
	public static class EntitiesPoints{
		public static final long RABBIT_POINTS = 50;
		public static final long SHIELDED_RABBIT_POINTS = 150;
		public static final long STAR_POINTS = 200;
		public static final long KNIFE_POINTS = -50;
		public static final long CARROT_POINTS = 100;
		public static final long BANANA_POINTS = 150;

		public static final long BOMB_POINTS = -500;
		public static final long SHOOT_POINTS = -100;
		public static final long BONUS_BOMB_POINTS = 500;
		
		public static final long BUZZER_TIME = -5; 
	}
	
}
