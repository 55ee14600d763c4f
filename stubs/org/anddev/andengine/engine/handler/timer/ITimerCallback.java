/*
 * Stand-in for AndEngine's (GLES1) ITimerCallback; see TimerHandler.
 */
package org.anddev.andengine.engine.handler.timer;

public interface ITimerCallback {
	public void onTimePassed(TimerHandler pTimerHandler);
}
