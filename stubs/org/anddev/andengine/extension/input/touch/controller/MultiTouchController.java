/*
 * Stand-in for AndEngine's (GLES1) multitouch controller. Touches reach the scene one at a time
 * here either way; it only marks that the game asked for multitouch.
 */
package org.anddev.andengine.extension.input.touch.controller;

public class MultiTouchController {
	/**
	 * Never throws here, unlike AndEngine's, which throws where Android lacks multitouch.
	 */
	public MultiTouchController() throws MultiTouchException {
	}
}
