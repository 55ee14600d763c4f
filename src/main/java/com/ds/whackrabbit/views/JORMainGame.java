/*
 * Runs the game screen through the AndEngine activity lifecycle. onLoadEngine builds the camera
 * and engine sized from JORScreenManager, onLoadResources loads textures, fonts and sounds,
 * onLoadScene builds the scene and its entities, and onLoadComplete dismisses the loading dialog
 * opened in onCreate. The engine, camera, scene, pause scene and activity sit in public static
 * fields so other classes can reach them. The first touch starts a round with the strategy chosen
 * by JORGameStatus.isLevelsMode. The menu key pauses or resumes the engine and sounds, and a
 * result for RESULT_CODE either resets for another round or closes the screen.
 */
package com.ds.whackrabbit.views;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ds.whackrabbit.R;
import com.ds.whackrabbit.bl.JORGameStatus;
import com.ds.whackrabbit.bl.LevelsModeGameStrategy;
import com.ds.whackrabbit.bl.SurvivorModeGameStrategy;
import com.ds.whackrabbit.bl.managers.JOREntitiesManager;
import com.ds.whackrabbit.bl.managers.JORFontManager;
import com.ds.whackrabbit.bl.managers.JORScreenManager;
import com.ds.whackrabbit.bl.managers.JORSoundManager;
import com.ds.whackrabbit.bl.managers.JORTextureManager;
import com.ds.whackrabbit.constants.JORConstants;
import com.ds.whackrabbit.utils.JORLogger;
import com.ds.whackrabbit.utils.JORPopUps;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.extension.input.touch.controller.MultiTouch;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchController;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchException;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class JORMainGame extends BaseGameActivity implements Scene.IOnSceneTouchListener {

	/**
	 * Assigned in onLoadEngine, then set again from getEngine in onLoadResources, so both refer to
	 * the engine the base activity runs.
	 */
	public static Engine mEngine;
	public static Camera mCamera;
	public static Scene mScene;
	public static BaseGameActivity mActivity;
	/**
	 * One-layer camera scene that onKeyDown lays over the main scene while the game is paused;
	 * created in onLoadScene.
	 */
	public static CameraScene mPauseScene;
	/**
	 * Shown in onCreate and dismissed by the timer that onLoadComplete registers; it is static so
	 * that callback can reach it.
	 */
	public static ProgressDialog progressDialog=null;
	private boolean isSoundsPaused=false;
	/**
	 * Request code that onActivityResult reacts to; results for any other request code are
	 * ignored.
	 */
	public static final int RESULT_CODE=100;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {

		super.onCreate(pSavedInstanceState);
		try {
			// The dialog is indeterminate and cannot be cancelled by back or an outside touch, so
			// it stays up until onLoadComplete dismisses it.
			progressDialog = ProgressDialog.show(this, "Loading ...", "Please Wait",true);
			progressDialog.setContentView(R.layout.progress_bar);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setCancelable(false);
		} catch (Exception e) {
			JORLogger.logError(e);
		}
	}
	@Override
	protected void onSetContentView() {
		try {
			RelativeLayout relativeLayout = new RelativeLayout(this);
			final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
			AdView adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
			adView.loadAd(new AdRequest());
			// Overriding onSetContentView means the render surface must be created and bound to
			// the engine's renderer here. The surface is centred, and the banner is added after it
			// so it draws above the surface at the top of the layout.
			mRenderSurfaceView = new RenderSurfaceView(this, this.mEngine);
			mRenderSurfaceView.applyRenderer();
			RelativeLayout.LayoutParams surfaceViewLayoutParams=new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
			surfaceViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			relativeLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
			relativeLayout.addView(adView, this.createAdViewLayoutParams());
			this.setContentView(relativeLayout, relativeLayoutLayoutParams);
		} catch (Exception e) {
			JORLogger.logError(e);
		}
	}
	/**
	 * Wrap-content size, pinned to the top edge and centred horizontally.
	 */
	private RelativeLayout.LayoutParams createAdViewLayoutParams() {
		final RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		return adViewLayoutParams;
	}
	@Override
	public Engine onLoadEngine() {

		try {
			// Must run first, because the camera and the resolution policy below read CAMERA_WIDTH
			// and CAMERA_HEIGHT.
			JORScreenManager.initalizeScreenConstants(this);
			mCamera = new Camera(0, 0, JORScreenManager.CAMERA_WIDTH, JORScreenManager.CAMERA_HEIGHT);
			// The first argument asks for full screen. RatioResolutionPolicy keeps the camera's
			// aspect ratio when the surface is scaled to the screen.
			final EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT,new RatioResolutionPolicy(JORScreenManager.CAMERA_WIDTH, JORScreenManager.CAMERA_HEIGHT), mCamera);
			engineOptions.setNeedsMusic(true);
			engineOptions.setNeedsSound(true);
			mEngine = new Engine(engineOptions);
			try {
				// The multi-touch controller is installed only when the device reports support. A
				// MultiTouchException is logged and the engine is still returned with its default
				// controller.
				if(MultiTouch.isSupported(this)) {
					mEngine.setTouchController(new MultiTouchController());
					MultiTouch.isSupportedDistinct(this);
				}
			} catch (MultiTouchException e) {
				JORLogger.logError(e);
			}
			return mEngine;

		} catch (Exception e) {
			// On any other failure, an error dialog is posted to the UI thread and null is
			// returned as the engine.
			runOnUiThread(new Runnable() {
				public void run() {
					JORPopUps.showErrorDialog(JORMainGame.this, "Error occured in Loading Game (Engine), Try again some other time.");
				}
			});
		}
		return null;
	}
	@Override
	public void onLoadResources() {
		try {
			mEngine = getEngine();
			// AndEngine calls this after onLoadEngine and before onLoadScene, so textures, fonts
			// and sounds are loaded before entities are created.
			JORTextureManager.getInstance().initializeAndLoadTextures(getApplicationContext(),mEngine);
			JORFontManager.initializeAndLoadFonts(getApplicationContext(),mEngine);
			JORSoundManager.getInstance().initializeSounds(this, mEngine);
		} catch (Exception e) {
			runOnUiThread(new Runnable() {
				public void run() {
					JORPopUps.showErrorDialog(JORMainGame.this, "Error occured in Loading Game (Resources), Try again some other time.");
				}
			});
		}
	}

	@Override
	public Scene onLoadScene() {
		try {

			// Stored before anything that can throw, because the catch block below shows its
			// dialog through this field.
			mActivity =JORMainGame.this;
			mPauseScene = new CameraScene(1,mCamera);
			mScene = new Scene(JORConstants.NO_OF_LAYERS);
			mScene.setOnSceneTouchListener(this);
			// Entities are added to the new scene first, then the game status is initialised for
			// the first round.
			JOREntitiesManager.initAndAddEntities(mScene, mEngine);
			JORGameStatus.initializeFirstTime();
			return mScene;
		} catch (Exception e) {
			JORLogger.logError(e);
			mActivity.runOnUiThread(new Runnable() {
				public void run()
				{
					JORPopUps.showErrorDialog(mActivity, "Error occured in Loading Game (Scene), Try again some other time.");
				}
			});
		}
		return null;
	}
	@Override
	public void onLoadComplete() {
		try {
			// Registered on the scene, so the dialog closes only once the engine is updating the
			// scene, 0.1 s after it starts; this TimerHandler does not reset, so it fires once.
			mScene.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					try {
						progressDialog.dismiss();
					} catch (Exception e) {
						JORLogger.logError(e);
					}
				}
			}));
		} catch (Exception e) {
			JORLogger.logError(e);
		}
	}
	@Override
	public boolean onSceneTouchEvent(Scene scene, TouchEvent sceneTouchEvent) {
		JORLogger.logInfo("Main onSceneTouchEvent Called");
		if(!JORGameStatus.isGameStarted) {
			JORGameStatus.isGameStarted=true;
			JOREntitiesManager.mTextTapToStartGame.setVisible(false);
			if(JORGameStatus.isLevelsMode) {
				try {
					LevelsModeGameStrategy.getInstance().startGame();
				} catch (Exception e) {
					JORLogger.logError(e);
				}
			}else {
				try {
					SurvivorModeGameStrategy.getInstance().startGame();
				} catch (Exception e) {
					JORLogger.logError(e);
				}
			}
		}
		return true;
	}
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		// Back closes the game screen at once, without pausing first.
		if(pKeyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		else if(pKeyCode == KeyEvent.KEYCODE_HOME || pKeyCode == KeyEvent.KEYCODE_MENU){
			// Only ACTION_DOWN toggles. When running, the pause scene is attached with modal draw
			// and update, the engine stops and sounds pause. Otherwise the pause scene is removed
			// and the engine and sounds resume. Other actions fall through to the base handler.
			if(pEvent.getAction() == KeyEvent.ACTION_DOWN){
				if(mEngine.isRunning()){
					mScene.setChildScene(mPauseScene,false,true,true);
					mEngine.stop();
					JORSoundManager.getInstance().pauseAllSounds();
				}else{
					mScene.clearChildScene();
					mEngine.start();
					JORSoundManager.getInstance().resumeAllSounds();
				}
				return true;
			}
		}
		return super.onKeyDown(pKeyCode, pEvent);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode==RESULT_CODE) {
			// RESULT_OK resets the game status and shows the tap-to-start text again, so the next
			// touch starts a new round. Any other result for this request closes the screen.
			if(resultCode==RESULT_OK) {
				JORLogger.logInfo("Play Again Called");
				JORGameStatus.reInitializeGSAttributes();
				JOREntitiesManager.mTextTapToStartGame.setVisible(true);
			}else {
				JORLogger.logInfo("Finish Activity Called");
				finish();
			}
		}

	}
	@Override
	protected void onDestroy() {
		// Sounds are stopped before the base activity tears down the engine.
		JORSoundManager.getInstance().stopAllSounds();
		super.onDestroy();

	}
	@Override
	protected void onPause() {
		// The flag makes onResume resume sounds only after a pause that found the game running, not
		// one that found it paused by the menu key.
		isSoundsPaused=mEngine.isRunning();
		JORSoundManager.getInstance().pauseAllSounds();
		super.onPause();

	}
	@Override
	protected void onResume() {
		if(isSoundsPaused) {
			JORSoundManager.getInstance().resumeAllSounds();
		}
		super.onResume();
	}
}
