/*
 * Stand-in for AndEngine's (GLES1) HorizontalAlign: how the lines of a text line up.
 */
package org.anddev.andengine.util;

public enum HorizontalAlign {
	LEFT, CENTER, RIGHT
}
