/*
 * Stand-in for AndEngine's (GLES1) TimeConstants.
 */
package org.anddev.andengine.util.constants;

public interface TimeConstants {
	public static final int MILLISECONDSPERSECOND = 1000;
	public static final long NANOSECONDSPERSECOND = 1000000000L;
}
