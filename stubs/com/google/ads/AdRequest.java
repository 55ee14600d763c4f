/*
 * Stand-in for the AdMob SDK's ad request; see AdView. It asks for nothing.
 */
package com.google.ads;

public class AdRequest {
}
