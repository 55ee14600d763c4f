/*
 * Keeps game state in static fields shared by every caller. Two reset methods clear it, and two
 * adjusters change the time or the level score and push the new value to on-screen text through
 * JOREntitiesManager.
 */
package com.ds.whackrabbit.bl;

import com.ds.whackrabbit.bl.managers.JOREntitiesManager;

public class JORGameStatus {
	public static boolean isGameStarted = false;
	public static boolean isGameOver = true;
	public static boolean isLevelsMode = true;	// default
	public static boolean isLevelCompleted = true;
	public static boolean isSoundOn = true;	// by default sound is on
	
	public static int levelNo = 1;
	public static long level_score = 0;
	public static long total_score = 0;
	public static long time = 0;
	
	
	/**
	 * Both reset methods assign the same values. Neither touches isLevelsMode or isSoundOn, and
	 * both leave isGameOver false even though it starts true.
	 */
	public static void initializeFirstTime() {
		isGameOver = false;
		isGameStarted = false;
		isLevelCompleted = false;
		levelNo = 1;
		level_score = 0;
		total_score = 0;
		time = 0;
	}
	
	
	public static void reInitializeGSAttributes() {
		isGameOver = false;
		isGameStarted = false;
		isLevelCompleted = false;
		levelNo = 1;
		level_score = 0;
		total_score = 0;
		time = 0;
	}
	
	
	public static void incDecUpdateTime(long adjTime) {
		time += adjTime;	// + | -
		JOREntitiesManager.setmTextTime(time);
	}
	
	
	/**
	 * Only level_score changes here; total_score is left as it is.
	 */
	public static void incDecUpdateScore(long adjPoints) {
		level_score += adjPoints;	// + | -
		JOREntitiesManager.setmTextScore(level_score);
	}
	
}
