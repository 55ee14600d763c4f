/*
 * Thin wrappers over Android's Log under the tag JOR, gated by one flag.
 */
package com.ds.whackrabbit.utils;

import android.util.Log;

import com.ds.whackrabbit.constants.JORConstants;

/*
 * For logging errors and stuff
 */
public class JORLogger  {
	private static final String TAG = "JOR";
	/**
	 * Because it is joined with a literal false, the flag is constant false, so none of the
	 * methods below write anything.
	 */
	private static final boolean IS_DEBUGGING_MODE = JORConstants.isNotForAndroidMarket&&false; 
	
	public static void logInfo(String pMsg) {
		if(IS_DEBUGGING_MODE){
			Log.i(TAG, pMsg);	
		}
	}

	public static void logError(String pMsg) {
		if(IS_DEBUGGING_MODE){
			Log.e(TAG, pMsg);	
		}
	}

	public static void logError(Exception pException) { 
		if(IS_DEBUGGING_MODE){
			Log.e(TAG, pException.getClass().getSimpleName() + ": " + pException.getMessage());
		}
	}	
	
}
