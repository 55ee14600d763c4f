/*
 * Loads the bitmaps the game draws into AndEngine textures and exposes the resulting regions and
 * font textures as public fields of a singleton created on first use. initializeAndLoadTextures
 * must be called with a context and engine before any region is read. It creates the textures,
 * cuts regions from assets under gfx/ or from drawable resources at fixed pixel offsets, and then
 * hands each texture to the engine's texture manager to load. releaseMemory only drops the
 * singleton reference, so the next getInstance builds a manager whose fields are empty until
 * loading runs again.
 */
package com.ds.whackrabbit.bl.managers;

import android.content.Context;

import com.ds.whackrabbit.R;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class JORTextureManager
{
	private static JORTextureManager textureManagerInstance;

	public TextureRegion mBackgroundTextureRegion;
	public TextureRegion mBackgroundScoreMenuTextureRegion;
	public TextureRegion mPausedTextureRegion;

	public TextureRegion mShoot1TextureRegion;
	public TextureRegion mShoot2TextureRegion;
	public TextureRegion mShoot3TextureRegion;

	public TiledTextureRegion mHatTiledTextureRegion;
	public TiledTextureRegion mBlastTiledTextureRegion;
	public TiledTextureRegion mCurtainTiledTextureRegion;

	/**
	 * Created blank and loaded with no regions cut from them.
	 */
	public Texture mFontMessagesTexture;
	public Texture mFontScoreMenuTexture;
	public Texture mFontScoreTimeTexture;

	private JORTextureManager()
	{

	}

	public static JORTextureManager getInstance()
	{
		if (textureManagerInstance == null)
			textureManagerInstance = new JORTextureManager();
		return textureManagerInstance;
	}

	public void initializeAndLoadTextures(Context pContext, Engine pEngine) throws Exception
	{
		// Texture Definitions
		Texture mBackgroundTexture = new Texture(512, 512, TextureOptions.DEFAULT);
		// Each size is a power of two and must be large enough to hold every region placed on it
		// at its offset.
		Texture mBackgroundScoreMenuTexture = new Texture(256, 512, TextureOptions.DEFAULT);
		Texture mHatTexture = new Texture(1024, 1024, TextureOptions.REPEATING_BILINEAR);
		Texture mBlastTexture = new Texture(1024, 512, TextureOptions.DEFAULT);
		Texture mCurtainTexture = new Texture(1024, 512, TextureOptions.DEFAULT);
		Texture mPauseAndShootsTexture = new Texture(256, 256, TextureOptions.DEFAULT);

		// Setting base path
		TextureRegionFactory.setAssetBasePath("gfx/");

		mBackgroundTextureRegion = TextureRegionFactory.createFromAsset(mBackgroundTexture, pContext, "bg_game.png", 0, 0);
		mBackgroundScoreMenuTextureRegion = TextureRegionFactory
				.createFromResource(mBackgroundScoreMenuTexture, pContext, R.drawable.bg_score_menu, 0, 0);

		// The pause image and the three shoot images all sit on one 256 by 256 texture at offsets
		// (0,0), (0,50), (128,50) and (0,150), so a single load covers all four.
		mPausedTextureRegion = TextureRegionFactory.createFromAsset(mPauseAndShootsTexture, pContext, "paused.png", 0, 0);

		mShoot1TextureRegion = TextureRegionFactory.createFromAsset(mPauseAndShootsTexture, pContext, "shoot_1.png", 0, 50);
		mShoot2TextureRegion = TextureRegionFactory.createFromAsset(mPauseAndShootsTexture, pContext, "shoot_2.png", 128, 50);
		mShoot3TextureRegion = TextureRegionFactory.createFromAsset(mPauseAndShootsTexture, pContext, "shoot_3.png", 0, 150);

		// The hat sheet is cut into 10 columns and 6 rows, giving 60 frames. The blast sheet below
		// gives 4 by 2 = 8 frames, and the curtain gives 4.
		mHatTiledTextureRegion = TextureRegionFactory.createTiledFromAsset(mHatTexture, pContext, "hat_sprite.png", 0, 0, 10, 6);
		mBlastTiledTextureRegion = TextureRegionFactory.createTiledFromAsset(mBlastTexture, pContext, "blast.png", 0, 0, 4, 2);
		// Read from a drawable resource rather than from gfx/, so the asset base path does not
		// apply to it.
		mCurtainTiledTextureRegion = TextureRegionFactory.createTiledFromResource(mCurtainTexture, pContext, R.drawable.curtain, 0, 0, 4, 1);

		// Load textures into memory
		pEngine.getTextureManager().loadTexture(mPauseAndShootsTexture);

		pEngine.getTextureManager().loadTexture(mBackgroundTexture);
		pEngine.getTextureManager().loadTexture(mBackgroundScoreMenuTexture);
		pEngine.getTextureManager().loadTexture(mHatTexture);
		pEngine.getTextureManager().loadTexture(mBlastTexture);
		pEngine.getTextureManager().loadTexture(mCurtainTexture);

		// Bilinear filtering is used only for these three font textures.
		mFontMessagesTexture = new Texture(256, 256, TextureOptions.BILINEAR);
		pEngine.getTextureManager().loadTexture(mFontMessagesTexture);

		mFontScoreTimeTexture = new Texture(256, 256, TextureOptions.BILINEAR);
		pEngine.getTextureManager().loadTexture(mFontScoreTimeTexture);

		mFontScoreMenuTexture = new Texture(256, 256, TextureOptions.BILINEAR);
		pEngine.getTextureManager().loadTexture(mFontScoreMenuTexture);
	}

	public void releaseMemory()
	{
		// Clears only the static reference. This method does not unload any texture from the
		// engine, and holders of the old instance keep its regions.
		textureManagerInstance = null;
	}
}
