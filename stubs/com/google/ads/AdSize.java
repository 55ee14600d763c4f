/*
 * Stand-in for the AdMob SDK's banner sizes; see AdView.
 */
package com.google.ads;

public enum AdSize {
	BANNER
}
