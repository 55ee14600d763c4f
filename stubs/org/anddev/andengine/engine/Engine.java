/*
 * Stand-in for AndEngine's (GLES1) Engine. It draws nothing; it runs the game's update loop on the
 * main thread's Looper, about every 16 ms while started, and passes touches to the scene.
 */
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchController;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine {
	private static final long TICK_MILLISECONDS = 16;

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private MultiTouchController mTouchController;
	private Scene mScene;
	private boolean mRunning;
	private long mLastTickMilliseconds;

	/**
	 * The tick runs on the main thread's Looper instead of on its own update thread as in
	 * AndEngine, so update code and UI code share one thread, and under Robolectric the loop moves
	 * on only as that Looper's clock is advanced.
	 */
	private final Runnable mTick = new Runnable() {
		public void run() {
			final long now = SystemClock.uptimeMillis();
			onUpdate((now - mLastTickMilliseconds) / 1000f);
			mLastTickMilliseconds = now;
			if(mRunning) {
				mHandler.postDelayed(this, TICK_MILLISECONDS);
			}
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
	}

	public EngineOptions getEngineOptions() {
		return this.mEngineOptions;
	}

	public Camera getCamera() {
		return this.mEngineOptions.getCamera();
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	/**
	 * Always handed out here, unlike AndEngine, whose engine throws when the EngineOptions did not
	 * ask for music; the same holds for the sound manager below.
	 */
	public MusicManager getMusicManager() {
		return this.mMusicManager;
	}

	public SoundManager getSoundManager() {
		return this.mSoundManager;
	}

	public void setTouchController(final MultiTouchController pTouchController) {
		this.mTouchController = pTouchController;
	}

	public void onLoadComplete(final Scene pScene) {
		this.mScene = pScene;
	}

	public boolean isRunning() {
		return this.mRunning;
	}

	public void start() {
		if(!this.mRunning) {
			this.mRunning = true;
			this.mLastTickMilliseconds = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mTick, TICK_MILLISECONDS);
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mTick);
	}

	/** Queues the runnable for the start of the next update. */
	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mUpdateThreadRunnables.add(pRunnable);
	}

	protected void onUpdate(final float pSecondsElapsed) {
		final ArrayList<Runnable> runnables = new ArrayList<Runnable>(this.mUpdateThreadRunnables);
		this.mUpdateThreadRunnables.clear();
		for(final Runnable runnable : runnables) {
			runnable.run();
		}
		if(this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
	}

	/** Turns the view's coordinates into the camera's and hands the touch to the scene. */
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		if(this.mScene == null) {
			return false;
		}
		final Camera camera = this.getCamera();
		final float scaleX = pView.getWidth() > 0 ? camera.getWidth() / pView.getWidth() : 1;
		final float scaleY = pView.getHeight() > 0 ? camera.getHeight() / pView.getHeight() : 1;
		return this.mScene.onSceneTouchEvent(new TouchEvent(pMotionEvent.getAction(), pMotionEvent.getX() * scaleX, pMotionEvent.getY() * scaleY, pMotionEvent));
	}
}
