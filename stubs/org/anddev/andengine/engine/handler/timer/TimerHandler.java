/*
 * Stand-in for AndEngine's (GLES1) TimerHandler: calls back once its time has passed, then not
 * again until reset().
 */
package org.anddev.andengine.engine.handler.timer;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private final float mTimerSeconds;
	private final ITimerCallback mTimerCallback;
	private float mSecondsElapsed;
	private boolean mCallbackTriggered;

	public TimerHandler(final float pTimerSeconds, final ITimerCallback pTimerCallback) {
		this.mTimerSeconds = pTimerSeconds;
		this.mTimerCallback = pTimerCallback;
	}

	public void onUpdate(final float pSecondsElapsed) {
		if(!this.mCallbackTriggered) {
			this.mSecondsElapsed += pSecondsElapsed;
			if(this.mSecondsElapsed >= this.mTimerSeconds) {
				this.mCallbackTriggered = true;
				this.mTimerCallback.onTimePassed(this);
			}
		}
	}

	public void reset() {
		this.mCallbackTriggered = false;
		this.mSecondsElapsed = 0;
	}
}
