/*
 * Stand-in for AndEngine's (GLES1) TextureRegionFactory: places an image (an asset or a drawable)
 * in a texture, at its real pixel size. Its pixels are not read: nothing is drawn.
 */
package org.anddev.andengine.opengl.texture.region;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.Texture;

public class TextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/**
	 * Unlike AndEngine's factory, which declares no IOException, this one throws from open() when
	 * the asset is missing or unreadable.
	 */
	public static TextureRegion createFromAsset(final Texture pTexture, final Context pContext, final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY) throws IOException {
		final BitmapFactory.Options size = assetSize(pContext, pAssetPath);
		// Unlike AndEngine, which adds the image to the texture as a source, this stub leaves the
		// texture untouched and keeps only the region's place and size.
		return new TextureRegion(pTexture, pTexturePositionX, pTexturePositionY, size.outWidth, size.outHeight);
	}

	public static TextureRegion createFromResource(final Texture pTexture, final Context pContext, final int pDrawableResourceID, final int pTexturePositionX, final int pTexturePositionY) {
		final BitmapFactory.Options size = resourceSize(pContext, pDrawableResourceID);
		return new TextureRegion(pTexture, pTexturePositionX, pTexturePositionY, size.outWidth, size.outHeight);
	}

	public static TiledTextureRegion createTiledFromAsset(final Texture pTexture, final Context pContext, final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY, final int pTileColumns, final int pTileRows) throws IOException {
		final BitmapFactory.Options size = assetSize(pContext, pAssetPath);
		return new TiledTextureRegion(pTexture, pTexturePositionX, pTexturePositionY, size.outWidth, size.outHeight, pTileColumns, pTileRows);
	}

	public static TiledTextureRegion createTiledFromResource(final Texture pTexture, final Context pContext, final int pDrawableResourceID, final int pTexturePositionX, final int pTexturePositionY, final int pTileColumns, final int pTileRows) {
		final BitmapFactory.Options size = resourceSize(pContext, pDrawableResourceID);
		return new TiledTextureRegion(pTexture, pTexturePositionX, pTexturePositionY, size.outWidth, size.outHeight, pTileColumns, pTileRows);
	}

	private static BitmapFactory.Options assetSize(final Context pContext, final String pAssetPath) throws IOException {
		final BitmapFactory.Options options = boundsOnly();
		final InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath);
		try {
			BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
		return options;
	}

	private static BitmapFactory.Options resourceSize(final Context pContext, final int pDrawableResourceID) {
		final BitmapFactory.Options options = boundsOnly();
		BitmapFactory.decodeResource(pContext.getResources(), pDrawableResourceID, options);
		return options;
	}

	private static BitmapFactory.Options boundsOnly() {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		options.inScaled = false;
		return options;
	}
}
