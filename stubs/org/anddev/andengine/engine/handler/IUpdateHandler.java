/*
 * Stand-in for AndEngine's (GLES1) IUpdateHandler: something a scene updates on every tick.
 */
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	public void onUpdate(float pSecondsElapsed);

	public void reset();
}
