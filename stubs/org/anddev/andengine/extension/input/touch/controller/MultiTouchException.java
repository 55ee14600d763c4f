/*
 * Stand-in for AndEngine's (GLES1) MultiTouchException: multitouch cannot be had.
 */
package org.anddev.andengine.extension.input.touch.controller;

public class MultiTouchException extends Exception {
}
