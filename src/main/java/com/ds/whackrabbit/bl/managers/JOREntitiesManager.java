/*
 * Builds every sprite and text of the main game scene and keeps them in static fields: a 3x3 grid
 * of hats, a floating points message for each hat, shot and blast effects, the curtain, the score
 * menu background, the score and time labels, and the level and status texts. initAndAddEntities
 * must run before any other method, because each one reads fields that it fills, and it reads
 * textures from JORTextureManager and fonts from JORFontManager. Text updates are posted with
 * JORMainGame.mActivity.runOnUpdateThread. A hat message is shown by setting its text, making it
 * visible, and attaching a move sequence whose listener hides it again.
 */
package com.ds.whackrabbit.bl.managers;

import com.ds.whackrabbit.bo.Blast;
import com.ds.whackrabbit.bo.Curtain;
import com.ds.whackrabbit.bo.Hat;
import com.ds.whackrabbit.constants.JORConstants;
import com.ds.whackrabbit.constants.JORGameSettings;
import com.ds.whackrabbit.utils.JORLogger;
import com.ds.whackrabbit.views.JORMainGame;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.shape.modifier.IShapeModifier;
import org.anddev.andengine.entity.shape.modifier.MoveModifier;
import org.anddev.andengine.entity.shape.modifier.SequenceModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.util.HorizontalAlign;

public class JOREntitiesManager {

	/**
	 * Added to the tile size for the half sizes, the per-hat setWidth and setHeight calls, and the
	 * extra hat's size. At 0 these leave every size unchanged.
	 */
	private static final int HAT_WIDTH_INCREASE = 0;
	private static final int HAT_HEIGHT_INCREASE = 0;

	// ===========================================================
	// Constants
	// ===========================================================
	public static final int SCORE_MENU_TEXTS_MARGIN = 10;

	// ===========================================================
	// Fields
	// ===========================================================
	public static Hat[] hatsArray = null;
	/**
	 * Holds one text per hat, with the same indices as hatsArray, so message i always floats above
	 * hat i.
	 */
	public static ChangeableText[] hatsMsgsArray = null;
	public static Blast blast = null;
	public static Sprite shoot1 = null;
	public static Sprite shoot2 = null;
	public static Sprite shoot3 = null;
	public static Text mTextLevelComplete = null;
	public static Text mTextAllLevelsComplete = null;
	public static Text mTextGameOver = null;
	public static Text mTextReadyGo = null;
	public static ChangeableText mChTextLevel = null;
	public static Text mTextTapToStartGame = null;
	public static Sprite pausedSprite = null;
	public static Curtain curtain = null;
	public static Hat hat = null;
	public static Sprite bgScoreMenu = null;
	/**
	 * These labels are private and are created only in initAndAddEntities. Until then the getters
	 * return null.
	 */
	private static ChangeableText mChTextLevelScore;
	private static ChangeableText mChTextPreviousScore;
	private static ChangeableText mChTextScore;
	private static ChangeableText mChTextTime;
	private static ChangeableText mChTextTotalScore;

	public static ChangeableText getmTextTime() {
		return mChTextTime;
	}

	/**
	 * A negative time shows as "Time: 0", so the label never counts below zero. The try covers
	 * only the posting of the Runnable, because setText runs later on the update thread.
	 */
	public static void setmTextTime(final long timeLeft) {
		try {
			JORMainGame.mActivity.runOnUpdateThread(new Runnable() {
				public void run() {
					if (timeLeft < 0)
						mChTextTime.setText("Time: 0");
					else
						mChTextTime.setText("Time: " + timeLeft);
				}
			});
		} catch (Exception ex) {
			// Do nothing
		}
	}

	public static ChangeableText getmTextScore() {
		return mChTextScore;
	}

	/**
	 * Here the try is inside run, so an exception from setText on the update thread is swallowed,
	 * for example when mChTextScore is still null before initialisation.
	 */
	public static void setmTextScore(final long score) {
		JORMainGame.mActivity.runOnUpdateThread(new Runnable() {
			public void run() {
				try {
					mChTextScore.setText("Score: " + score);
				} catch (Exception ex) {
					// Do nothing
				}
			}
		});
	}

	public static ChangeableText getmTextTotalScore() {
		return mChTextTotalScore;
	}

	/**
	 * Replaces the field's reference on the update thread rather than changing any text. The old
	 * entity stays on its layer, and nothing is added to the scene here.
	 */
	public static void setmTextTotalScore(final ChangeableText mTextTotalScore) {
		JORMainGame.mActivity.runOnUpdateThread(new Runnable() {
			public void run() {
				try {
					mChTextTotalScore = mTextTotalScore;
				} catch (Exception ex) {
					// Do nothing
				}
			}
		});
	}

	public static ChangeableText getmTextPreviousScore() {
		return mChTextPreviousScore;
	}

	public static void setmTextPreviousScore(final ChangeableText mTextPreviousScore) {
		JORMainGame.mActivity.runOnUpdateThread(new Runnable() {
			public void run() {
				try {
					mChTextPreviousScore = mTextPreviousScore;
				} catch (Exception ex) {
					// Do nothing
				}
			}
		});
	}

	public static ChangeableText getmChTextLevelScore() {
		return mChTextLevelScore;
	}

	public static void setmChTextLevelScore(final ChangeableText mTextLevelScore) {
		JORMainGame.mActivity.runOnUpdateThread(new Runnable() {
			public void run() {
				try {
					mChTextLevelScore = mTextLevelScore;
				} catch (Exception ex) {
					// Do nothing
				}
			}
		});
	}

	/**
	 * Creates each entity, sizes and positions it from camera constants and texture sizes, and
	 * attaches it to a layer of pScene, or to the pause scene for the paused sprite. Most overlays
	 * start hidden, while the curtain and the tap text start visible. pEngine is not used in this
	 * method.
	 */
	public static void initAndAddEntities(Scene pScene, Engine pEngine) {

		// Tile sizes are ints, so the division truncates before the result is widened to float. A
		// 75-pixel tile gives a half size of 37.
		float hh = (JORTextureManager.getInstance().mHatTiledTextureRegion.getTileHeight() + HAT_HEIGHT_INCREASE) / 2;
		float hw = (JORTextureManager.getInstance().mHatTiledTextureRegion.getTileWidth() + HAT_WIDTH_INCREASE) / 2;

		hatsArray = new Hat[9];
		// Columns are centred at 1/6, 1/2 and 5/6 of the width, and rows at 9/32, 17/32 and 25/32
		// of the height. Subtracting the half size centres each hat on that point, so a width of
		// 480 gives column centres 80, 240 and 400. Hat 0 takes the shared region and the others
		// take clones, so they do not share one region object.
		hatsArray[0] = new Hat(JORScreenManager.CAMERA_WIDTH / 6 - hw, JORScreenManager.CAMERA_HEIGHT * 9 / 32 - hh, JORTextureManager.getInstance().mHatTiledTextureRegion);
		hatsArray[1] = new Hat(JORScreenManager.CAMERA_WIDTH / 2 - hw, JORScreenManager.CAMERA_HEIGHT * 9 / 32 - hh, JORTextureManager.getInstance().mHatTiledTextureRegion.clone());
		hatsArray[2] = new Hat(JORScreenManager.CAMERA_WIDTH * 5 / 6 - hw, JORScreenManager.CAMERA_HEIGHT * 9 / 32 - hh, JORTextureManager.getInstance().mHatTiledTextureRegion.clone());

		hatsArray[3] = new Hat(JORScreenManager.CAMERA_WIDTH / 6 - hw, JORScreenManager.CAMERA_HEIGHT * 17 / 32 - hh, JORTextureManager.getInstance().mHatTiledTextureRegion.clone());
		hatsArray[4] = new Hat(JORScreenManager.CAMERA_WIDTH / 2 - hw, JORScreenManager.CAMERA_HEIGHT * 17 / 32 - hh, JORTextureManager.getInstance().mHatTiledTextureRegion.clone());
		hatsArray[5] = new Hat(JORScreenManager.CAMERA_WIDTH * 5 / 6 - hw, JORScreenManager.CAMERA_HEIGHT * 17 / 32 - hh, JORTextureManager.getInstance().mHatTiledTextureRegion.clone());

		hatsArray[6] = new Hat(JORScreenManager.CAMERA_WIDTH / 6 - hw, JORScreenManager.CAMERA_HEIGHT * 25 / 32 - hh, JORTextureManager.getInstance().mHatTiledTextureRegion.clone());
		hatsArray[7] = new Hat(JORScreenManager.CAMERA_WIDTH / 2 - hw, JORScreenManager.CAMERA_HEIGHT * 25 / 32 - hh, JORTextureManager.getInstance().mHatTiledTextureRegion.clone());
		hatsArray[8] = new Hat(JORScreenManager.CAMERA_WIDTH * 5 / 6 - hw, JORScreenManager.CAMERA_HEIGHT * 25 / 32 - hh, JORTextureManager.getInstance().mHatTiledTextureRegion.clone());

		// Sets the row spacing to row 1 minus row 0, which is 8/32 of the camera height. A height
		// of 800 gives 200.
		JORGameSettings.M_Y = hatsArray[3].getBaseY() - hatsArray[0].getBaseY();
		
		// Each hat stores its own slot index and is registered as a touch area, so that it
		// receives touches on the scene.
		for (int i = 0; i < hatsArray.length; i++) {
			hatsArray[i].index = i;
			hatsArray[i].setHeight(hatsArray[i].getHeight() + HAT_HEIGHT_INCREASE);
			hatsArray[i].setWidth(hatsArray[i].getWidth() + HAT_WIDTH_INCREASE);

			pScene.registerTouchArea(hatsArray[i]);
		}

		// Only the top row goes on LAYER_ROW_1. The middle and bottom rows both share LAYER_ROW_2.
		pScene.getLayer(JORConstants.LAYER_ROW_1).addEntity(hatsArray[0]);
		pScene.getLayer(JORConstants.LAYER_ROW_1).addEntity(hatsArray[1]);
		pScene.getLayer(JORConstants.LAYER_ROW_1).addEntity(hatsArray[2]);
		pScene.getLayer(JORConstants.LAYER_ROW_2).addEntity(hatsArray[3]);
		pScene.getLayer(JORConstants.LAYER_ROW_2).addEntity(hatsArray[4]);
		pScene.getLayer(JORConstants.LAYER_ROW_2).addEntity(hatsArray[5]);
		pScene.getLayer(JORConstants.LAYER_ROW_2).addEntity(hatsArray[6]);
		pScene.getLayer(JORConstants.LAYER_ROW_2).addEntity(hatsArray[7]);
		pScene.getLayer(JORConstants.LAYER_ROW_2).addEntity(hatsArray[8]);

		// A ChangeableText built without a maximum length takes its capacity from the initial
		// string, which is 12 characters here. Later texts such as "+50 pts" or "3 sec" must fit
		// within that.
		hatsMsgsArray = new ChangeableText[9];
		hatsMsgsArray[0] = new ChangeableText(0, 0, JORFontManager.mScoreTimeFont, "+ 123456 pts");
		hatsMsgsArray[1] = new ChangeableText(0, 0, JORFontManager.mScoreTimeFont, "+ 123456 pts");
		hatsMsgsArray[2] = new ChangeableText(0, 0, JORFontManager.mScoreTimeFont, "+ 123456 pts");
		hatsMsgsArray[3] = new ChangeableText(0, 0, JORFontManager.mScoreTimeFont, "+ 123456 pts");
		hatsMsgsArray[4] = new ChangeableText(0, 0, JORFontManager.mScoreTimeFont, "+ 123456 pts");
		hatsMsgsArray[5] = new ChangeableText(0, 0, JORFontManager.mScoreTimeFont, "+ 123456 pts");
		hatsMsgsArray[6] = new ChangeableText(0, 0, JORFontManager.mScoreTimeFont, "+ 123456 pts");
		hatsMsgsArray[7] = new ChangeableText(0, 0, JORFontManager.mScoreTimeFont, "+ 123456 pts");
		hatsMsgsArray[8] = new ChangeableText(0, 0, JORFontManager.mScoreTimeFont, "+ 123456 pts");

		// Messages stay hidden until one of the startAnimate methods shows them.
		for (int i = 0; i < hatsMsgsArray.length; i++) {
			pScene.getLayer(JORConstants.LAYER_MESSAGES).addEntity(hatsMsgsArray[i]);
			hatsMsgsArray[i].setVisible(false);
		}

		// The three shot sprites sit at fixed offsets around the screen centre and start hidden.
		shoot1 = new Sprite(JORScreenManager.CENTER_X - 100, JORScreenManager.CENTER_Y - 100, JORTextureManager.getInstance().mShoot1TextureRegion);
		shoot2 = new Sprite(JORScreenManager.CENTER_X + 50, JORScreenManager.CENTER_Y - 50, JORTextureManager.getInstance().mShoot2TextureRegion);
		shoot3 = new Sprite(JORScreenManager.CENTER_X - 10, JORScreenManager.CENTER_Y + 75, JORTextureManager.getInstance().mShoot3TextureRegion);
		shoot1.setVisible(false);
		shoot2.setVisible(false);
		shoot3.setVisible(false);
		pScene.getLayer(JORConstants.LAYER_SPECIAL_EFFECTS).addEntity(shoot1);
		pScene.getLayer(JORConstants.LAYER_SPECIAL_EFFECTS).addEntity(shoot2);
		pScene.getLayer(JORConstants.LAYER_SPECIAL_EFFECTS).addEntity(shoot3);

		// The blast is a square with sides equal to the camera height, shifted left by half the
		// height-width difference so it stays centred horizontally. With 480x800 it gets x = -160
		// and spans -160 to 640, centred on 240.
		blast = new Blast(-(JORScreenManager.CAMERA_HEIGHT - JORScreenManager.CAMERA_WIDTH) / 2, 0, JORScreenManager.CAMERA_HEIGHT, JORScreenManager.CAMERA_HEIGHT, JORTextureManager.getInstance().mBlastTiledTextureRegion);
		blast.setVisible(false);
		pScene.getLayer(JORConstants.LAYER_SPECIAL_EFFECTS).addEntity(blast);

		// The curtain covers the full screen and starts visible. The tap-to-start text shares its
		// layer.
		curtain = new Curtain(0, 0, JORScreenManager.CAMERA_WIDTH, JORScreenManager.CAMERA_HEIGHT, JORTextureManager.getInstance().mCurtainTiledTextureRegion);
		curtain.setVisible(true);
		pScene.getLayer(JORConstants.LAYER_CURTAIN).addEntity(curtain);

		// The score menu background is centred on the screen and is the reference for the vertical
		// positions of the score menu texts below.
		bgScoreMenu = new Sprite(JORScreenManager.CENTER_X - JORTextureManager.getInstance().mBackgroundScoreMenuTextureRegion.getWidth() / 2, JORScreenManager.CENTER_Y - JORTextureManager.getInstance().mBackgroundScoreMenuTextureRegion.getHeight() / 2, JORTextureManager.getInstance().mBackgroundScoreMenuTextureRegion);
		bgScoreMenu.setVisible(false);
		pScene.getLayer(JORConstants.LAYER_BG).addEntity(bgScoreMenu);

		// This extra hat is centred horizontally with its top at CAMERA_HEIGHT, which places it
		// just below the visible area. It is hidden, has no index, and is not registered as a
		// touch area.
		hat = new Hat(JORScreenManager.CENTER_X - (JORTextureManager.getInstance().mHatTiledTextureRegion.getTileWidth() + HAT_WIDTH_INCREASE) / 2.0f, JORScreenManager.CAMERA_HEIGHT, JORTextureManager.getInstance().mHatTiledTextureRegion.getTileWidth() + HAT_WIDTH_INCREASE, JORTextureManager.getInstance().mHatTiledTextureRegion.getTileHeight() + HAT_HEIGHT_INCREASE, JORTextureManager.getInstance().mHatTiledTextureRegion.clone());
		hat.setVisible(false);
		pScene.getLayer(JORConstants.LAYER_MESSAGES).addEntity(hat);

		// The paused sprite is centred horizontally, 2 pixels above the bottom edge. It lives on
		// mPauseScene, which has its background disabled so that it draws no background of its
		// own.
		pausedSprite = new Sprite(JORScreenManager.CENTER_X - JORTextureManager.getInstance().mPausedTextureRegion.getWidth() / 2, JORScreenManager.CAMERA_HEIGHT - JORTextureManager.getInstance().mPausedTextureRegion.getHeight() - 2, JORTextureManager.getInstance().mPausedTextureRegion);
		JORMainGame.mPauseScene.getTopLayer().addEntity(pausedSprite);
		JORMainGame.mPauseScene.setBackgroundEnabled(false);

		// The background image is stretched to the camera size regardless of its texture size.
		Sprite spriteBG = new Sprite(0, 0, JORTextureManager.getInstance().mBackgroundTextureRegion);
		spriteBG.setHeight(JORScreenManager.CAMERA_HEIGHT);
		spriteBG.setWidth(JORScreenManager.CAMERA_WIDTH);
		pScene.setBackground(new SpriteBackground(0, 0, 0, spriteBG));

		// The maximum length comes from a sample string of 20 characters, so the time and score
		// labels hold up to 20 characters.
		mChTextTime = new ChangeableText(JORScreenManager.getCameraX(58f), JORScreenManager.getCameraY(13.75f), JORFontManager.mScoreTimeFont, "Time: 0", "Time: 1234567890XXXX".length());
		pScene.getLayer(JORConstants.LAYER_SCORE_BOARDS).addEntity(mChTextTime);
		mChTextScore = new ChangeableText(JORScreenManager.getCameraX(10.93f), JORScreenManager.getCameraY(13.75f), JORFontManager.mScoreTimeFont, "Score: 0", "Score: 1234567890XXXX".length());
		pScene.getLayer(JORConstants.LAYER_SCORE_BOARDS).addEntity(mChTextScore);

		// The three score menu texts start off-screen to the left at minus their sample width, and
		// are stacked above the menu centre. With a line height of 20 and a margin of 10, the
		// level, previous and total scores sit 90, 60 and 30 pixels above it. Each has a capacity
		// of 27 characters.
		mChTextLevelScore = new ChangeableText(-JORFontManager.mScoreMenuFont.getStringWidth("Level Score: 00000"), bgScoreMenu.getBaseY() + bgScoreMenu.getHeight() / 2 - JORFontManager.mScoreMenuFont.getLineHeight() * 3 - SCORE_MENU_TEXTS_MARGIN * 3, JORFontManager.mScoreMenuFont, "Level Score: 0", "Level Score: 1234567890XXXX".length());
		pScene.getLayer(JORConstants.LAYER_MESSAGES).addEntity(mChTextLevelScore);
		mChTextLevelScore.setVisible(false);

		mChTextPreviousScore = new ChangeableText(-JORFontManager.mScoreMenuFont.getStringWidth("Prev Score: 00000"), bgScoreMenu.getBaseY() + bgScoreMenu.getHeight() / 2 - JORFontManager.mScoreMenuFont.getLineHeight() * 2 - SCORE_MENU_TEXTS_MARGIN * 2, JORFontManager.mScoreMenuFont, "Prev Score: 0", "Prev Score: 1234567890XXXX".length());
		pScene.getLayer(JORConstants.LAYER_MESSAGES).addEntity(mChTextPreviousScore);
		mChTextPreviousScore.setVisible(false);

		mChTextTotalScore = new ChangeableText(-JORFontManager.mScoreMenuFont.getStringWidth("Total Score: 00000"), bgScoreMenu.getBaseY() + bgScoreMenu.getHeight() / 2 - JORFontManager.mScoreMenuFont.getLineHeight() - SCORE_MENU_TEXTS_MARGIN, JORFontManager.mScoreMenuFont, "Total Score: 0", "Total Score: 1234567890XXXX".length());
		pScene.getLayer(JORConstants.LAYER_MESSAGES).addEntity(mChTextTotalScore);
		mChTextTotalScore.setVisible(false);

		// The size is known only after construction, so the text is built at 0,0 and then moved to
		// centre it.
		mTextTapToStartGame = new Text(0, 0, JORFontManager.mMessagesFont, "TAP\nto\nWhack", HorizontalAlign.CENTER);
		mTextTapToStartGame.setPosition(JORScreenManager.CENTER_X - mTextTapToStartGame.getWidth() / 2, JORScreenManager.CENTER_Y - mTextTapToStartGame.getHeight() / 2);
		pScene.getLayer(JORConstants.LAYER_CURTAIN).addEntity(mTextTapToStartGame);

		// The x position centres only the width of "Level ", so "Level 1" extends to the right of
		// the centre. The capacity is 9 characters.
		mChTextLevel = new ChangeableText(JORScreenManager.CENTER_X - JORFontManager.mMessagesFont.getStringWidth("Level ") / 2, JORScreenManager.CENTER_Y - JORFontManager.mMessagesFont.getLineHeight() / 2, JORFontManager.mMessagesFont, "Level 1", "Level XXX".length());
		pScene.getLayer(JORConstants.LAYER_MESSAGES).addEntity(mChTextLevel);
		mChTextLevel.setVisible(false);

		mTextReadyGo = new Text(JORScreenManager.CENTER_X - JORFontManager.mMessagesFont.getStringWidth("Ready Go!") / 2, JORScreenManager.CENTER_Y - JORFontManager.mMessagesFont.getLineHeight() / 2, JORFontManager.mMessagesFont, "Ready Go!");
		pScene.getLayer(JORConstants.LAYER_MESSAGES).addEntity(mTextReadyGo);
		mTextReadyGo.setVisible(false);

		// The text starts one line height above the top edge, so it is off-screen before it is
		// shown, and it is scaled by 1.2.
		mTextLevelComplete = new Text(JORScreenManager.CENTER_X - JORFontManager.mScoreMenuFont.getStringWidth("Level Complete") / 2, -JORFontManager.mScoreMenuFont.getLineHeight(), JORFontManager.mScoreMenuFont, "Level Complete");
		mTextLevelComplete.setColor(1, 1, 1);
		mTextLevelComplete.setScale(1.2f);
		pScene.getLayer(JORConstants.LAYER_MESSAGES).addEntity(mTextLevelComplete);
		mTextLevelComplete.setVisible(false);

		mTextGameOver = new Text(JORScreenManager.CENTER_X - JORFontManager.mScoreMenuFont.getStringWidth("Game Over") / 2, -JORFontManager.mScoreMenuFont.getLineHeight(), JORFontManager.mScoreMenuFont, "Game Over");
		mTextGameOver.setScale(1.2f);
		pScene.getLayer(JORConstants.LAYER_MESSAGES).addEntity(mTextGameOver);
		mTextGameOver.setVisible(false);

		// This text starts off-screen to the left, beyond the width of its widest line.
		mTextAllLevelsComplete = new Text(-JORFontManager.mMessagesFont.getStringWidth("You have completed the") - 2, JORScreenManager.CENTER_Y, JORFontManager.mMessagesFont, "Congratulations!\nYou have completed the\nLite Version", HorizontalAlign.CENTER);
		pScene.getLayer(JORConstants.LAYER_CURTAIN).addEntity(mTextAllLevelsComplete);
		mTextAllLevelsComplete.setVisible(false);
	}

	/**
	 * Counts hats whose isVisible is true. It needs initAndAddEntities first, or hatsArray is
	 * null.
	 */
	public static int getNoOfRabbitsVisible() {
		int no = 0;
		for (int i = 0; i < hatsArray.length; i++)
			if (hatsArray[i].isVisible())
				no++;

		return no;
	}

	/**
	 * Returns the lowest index of a hidden hat, or -1 when all nine are visible. With hats 0 and 1
	 * visible and hat 2 hidden, it returns 2.
	 */
	public static int getFirstRunnedAwayRabbitIndex() {
		for (int i = 0; i < hatsArray.length; i++)
			if (!hatsArray[i].isVisible())
				return i;

		return -1;
	}
			
	/**
	 * The text and colour are posted to the update thread, while visibility and the modifier are
	 * set at once on the calling thread. A negative value shows red with its own minus sign, so
	 * -50 gives "-50 pts". Zero and positive values show yellow with a plus, so 30 gives "+30
	 * pts". Over 1.5 s the message's top-left moves from the hat's centre straight up by
	 * HAT_MSG_MOVE_DIST, and the listener hides it at the end.
	 */
	public static void startAnimateHatMessage(final int index, final long points) {
		JORMainGame.mActivity.runOnUpdateThread(new Runnable(){
			public void run() {
				if (points < 0) {
					hatsMsgsArray[index].setColor(1, 0, 0);
					hatsMsgsArray[index].setText(points + " pts");
				}
				else {
					hatsMsgsArray[index].setColor(1, 1, 0);
					hatsMsgsArray[index].setText("+" + points + " pts");
				}
			}
		});
		
		hatsMsgsArray[index].setVisible(true);
		
		JORLogger.logInfo("startAnimateHatMessages");
		hatsMsgsArray[index].addShapeModifier(new SequenceModifier(new IShapeModifier.IShapeModifierListener(){
			public void onModifierFinished(IShapeModifier pShapeModifier, IShape pShape) {
				JORLogger.logInfo("startAnimateHatMessages visibility = false");
				hatsMsgsArray[index].setVisible(false);
			}
		}, new MoveModifier(1.5f, hatsArray[index].getX() + hatsArray[index].getWidth() / 2, hatsArray[index].getX() + hatsArray[index].getWidth() / 2, hatsArray[index].getY() + hatsArray[index].getHeight() / 2, hatsArray[index].getY() + hatsArray[index].getHeight() / 2 - JORGameSettings.HAT_MSG_MOVE_DIST)));
	}

	/**
	 * The position and red colour are set directly on the calling thread, and only the text, such
	 * as "5 sec", is posted. The move modifier repositions the message to the hat centre and
	 * animates it as in startAnimateHatMessage.
	 */
	public static void startAnimateHatTimeMessage(final int index, final long time) {
		hatsMsgsArray[index].setPosition(0, 0);
		hatsMsgsArray[index].setColor(1, 0, 0);
		
		JORMainGame.mActivity.runOnUpdateThread(new Runnable(){
			public void run() {
				hatsMsgsArray[index].setText(time + " sec");
			}
		});
		
		hatsMsgsArray[index].setVisible(true);
		
		JORLogger.logInfo("startAnimateHatMessages");
		hatsMsgsArray[index].addShapeModifier(new SequenceModifier(new IShapeModifier.IShapeModifierListener(){
			public void onModifierFinished(IShapeModifier pShapeModifier, IShape pShape) {
				JORLogger.logInfo("startAnimateHatMessages visibility = false");
				hatsMsgsArray[index].setVisible(false);
			}
		}, new MoveModifier(1.5f, hatsArray[index].getX() + hatsArray[index].getWidth() / 2, hatsArray[index].getX() + hatsArray[index].getWidth() / 2, hatsArray[index].getY() + hatsArray[index].getHeight() / 2, hatsArray[index].getY() + hatsArray[index].getHeight() / 2 - JORGameSettings.HAT_MSG_MOVE_DIST)));
	}

}
