/*
 * Creates three Fonts from one TrueType asset in different sizes and colours, each on its own
 * texture from JORTextureManager, and loads them into the engine's font manager.
 * initializeAndLoadFonts must run before JOREntitiesManager builds its texts, because they read
 * these static fonts. A Typeface from the same file is cached separately for Android views.
 */
package com.ds.whackrabbit.bl.managers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;

public class JORFontManager {

	// ===========================================================
	// Constants
	// ===========================================================
	private static final String MESSAGES_COLOR = "#FFFFFF";
	/**
	 * Color.parseColor reads these strings. The score menu colour and the unpressed menu colour
	 * have the same value.
	 */
	private static final String SCORE_MENU_COLOR = "#362D26";
	private static final String SCORE_TIME_COLOR = "#FFFFFF";

	public static final String MENU_TEXT_PRESSED_COLOR = "#EA0000";
	public static final String MENU_TEXT_UN_PRESSED_COLOR = "#362D26";
	
	private static final int SCORE_TIME_SIZE = 18;
	private static final int SCORE_MENU_SIZE = 16;
	private static final int MESSAGES_SIZE = 32;
	
	// ===========================================================
	// Fields
	// ===========================================================
	public static Font mMessagesFont = null;
	public static Font mScoreTimeFont = null;	
	public static Font mScoreMenuFont = null;
		
	/**
	 * The Typeface is created lazily on the first call and then reused, whatever context is passed
	 * afterwards.
	 */
	private static Typeface mTypeFace = null;
	
	// ===========================================================
	// Methods
	// ===========================================================
	public static Typeface getTypeFace(Context pContext) {
		if (mTypeFace == null)
			mTypeFace = Typeface.createFromAsset(pContext.getAssets(), "font/floraless.ttf"); //$NON-NLS-1$

		return mTypeFace;
	}
	
	public static void initializeAndLoadFonts(Context pContext, Engine pEngine) throws Exception {		
		// The base path must be set before createFromAsset, so that "floraless.ttf" resolves under
		// font/. getTypeFace uses its own full path.
		FontFactory.setAssetBasePath("font/"); //$NON-NLS-1$
		mMessagesFont = FontFactory.createFromAsset(JORTextureManager.getInstance().mFontMessagesTexture, pContext, "floraless.ttf", MESSAGES_SIZE, true, Color.parseColor(MESSAGES_COLOR)); //$NON-NLS-1$
		mScoreTimeFont = FontFactory.createFromAsset(JORTextureManager.getInstance().mFontScoreTimeTexture, pContext, "floraless.ttf", SCORE_TIME_SIZE, true, Color.parseColor(SCORE_TIME_COLOR)); //$NON-NLS-1$
		mScoreMenuFont = FontFactory.createFromAsset(JORTextureManager.getInstance().mFontScoreMenuTexture, pContext, "floraless.ttf", SCORE_MENU_SIZE, true, Color.parseColor(SCORE_MENU_COLOR)); //$NON-NLS-1$

		// Loading registers each font with the engine.
		pEngine.getFontManager().loadFont(mMessagesFont);
		pEngine.getFontManager().loadFont(mScoreTimeFont);
		pEngine.getFontManager().loadFont(mScoreMenuFont);
	}
}
