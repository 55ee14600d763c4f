/*
 * Holds app-wide constants: analytics and ad keys, store and instructions addresses, and the
 * indices of the drawing layers the scene is built from.
 */
package com.ds.whackrabbit.constants;

public class JORConstants {

	public final static boolean isNotForAndroidMarket = false; 
	
	public static final String AIR_PUSH_APP_ID = "AIR_PUSH_APP_ID_PLACEHOLDER";
		
	
	public static final String MARKET_URL =  "market://search?q=\"Acme Studio\"";
	public static final String INSTRUCTIONS_URL = "http://www.youtube.com/watch?v=4LNLw-xm490";
	
	public static final String AD_MOB_PUB_ID = "AD_MOB_PUB_ID_PLACEHOLDER";
	
	/**
	 * Layer indices run from 0 to 7 with no gaps, so NO_OF_LAYERS must stay one more than the
	 * highest index whenever a layer is added.
	 */
	public static final int LAYER_SCORE_BOARDS = 0;
	public static final int LAYER_ROW_1 = 1;
	public static final int LAYER_ROW_2 = 2;
	public static final int LAYER_ROW_3 = 3;
	public static final int LAYER_SPECIAL_EFFECTS = 4;
	public static final int LAYER_BG = 5;
	public static final int LAYER_MESSAGES = 6;
	public static final int LAYER_CURTAIN = 7;
	
	public static final int NO_OF_LAYERS = 8;

	// Analytics - Flurry
	public static final String FLURRY_API_KEY = "FLURRY_API_KEY_PLACEHOLDER";
	
}
