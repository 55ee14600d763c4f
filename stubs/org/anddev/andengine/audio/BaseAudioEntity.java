/*
 * Stand-in for AndEngine's (GLES1) sound and music: keeps whether it plays, its volume and
 * looping, and sounds nowhere, since there is no audio device here.
 */
package org.anddev.andengine.audio;

public abstract class BaseAudioEntity {
	private boolean mPlaying;
	private boolean mPaused;
	private boolean mLooping;
	private float mVolume = 1;

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void play() {
		this.mPlaying = true;
		this.mPaused = false;
	}

	/** A pause only takes hold of what plays; resume() goes on with it. */
	public void pause() {
		this.mPaused = this.mPlaying;
		this.mPlaying = false;
	}

	public void resume() {
		this.mPlaying = this.mPlaying || this.mPaused;
		this.mPaused = false;
	}

	public void stop() {
		this.mPlaying = false;
		this.mPaused = false;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}
}
