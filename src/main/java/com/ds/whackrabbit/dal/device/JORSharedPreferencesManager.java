/*
 * Reads and stores the best score for each game mode in the app's private SharedPreferences file.
 * getInstance must run once before any score method, because that call sets the file name from the
 * package name; until then the name is empty. Each setter writes only when the new score beats the
 * stored one.
 */
package com.ds.whackrabbit.dal.device;

import android.content.Context;
import android.content.SharedPreferences;

/*
 *  Manager class for saving and retriving stuff
 *  from the phone.
 */
public class JORSharedPreferencesManager {

	// ===========================================================
	// Static Variables
	private static JORSharedPreferencesManager sharedPreferencesManagerInstance = null;
	private static String PREFS_NAME = "";
	private static String LEVELS_MODE_HIGH_SCORE = "LEVELS_MODE_HIGH_SCORE";
	private static String SURVIVOUR_MODE_HIGH_SCORE = "SURVIVOUR_MODE_HIGH_SCORE";
	
	private JORSharedPreferencesManager(){}
	
	/**
	 * The context passed on the first call fixes the file name for the life of the process, and
	 * contexts passed later are ignored.
	 */
	public static JORSharedPreferencesManager getInstance(Context context) {
		if(sharedPreferencesManagerInstance==null){
			PREFS_NAME = context.getPackageName();
			sharedPreferencesManagerInstance = new JORSharedPreferencesManager();
		}
		return sharedPreferencesManagerInstance;
	}
	
	public long getLevelsModeHighScore(Context context){
		SharedPreferences settings 
			= context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// A mode that was never saved reads as 0.
		return settings.getLong(LEVELS_MODE_HIGH_SCORE, 0);
	}
	
	public void setLevelsModeHighScrore(Context context, long highScore){
		long savedHighScore = getLevelsModeHighScore(context);
		// The test is strictly greater: with 300 saved, 250 or 300 leaves the value alone and 450
		// replaces it; since an unsaved mode reads 0, a negative score is never stored.
		if(highScore > savedHighScore){
			SharedPreferences settings 
				= context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);		
			SharedPreferences.Editor editor = settings.edit();
			editor.putLong(LEVELS_MODE_HIGH_SCORE,highScore);
			editor.commit();
		}
	}
	
	public long getSurvivourModeHighScore(Context context){
		SharedPreferences settings 
			= context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return settings.getLong(SURVIVOUR_MODE_HIGH_SCORE, 0);
	}
	
	public void setSurvivourModeHighScrore(Context context, long highScore){
		long savedHighScore = getSurvivourModeHighScore(context);
		if(highScore > savedHighScore){
			SharedPreferences settings 
				= context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);		
			SharedPreferences.Editor editor = settings.edit();
			editor.putLong(SURVIVOUR_MODE_HIGH_SCORE,highScore);
			editor.commit();
		}
	}
	
	
}
