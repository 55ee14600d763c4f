/*
 * Stand-in for the Flurry analytics SDK. Nothing is sent anywhere: each call writes one line to
 * the log under the tag "FlurryStandIn".
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {
	private static final String TAG = "FlurryStandIn";

	public static void onStartSession(Context pContext, String pApiKey) {
		Log.i(TAG, "onStartSession " + pApiKey);
	}

	public static void onEvent(String pEventId) {
		Log.i(TAG, "onEvent " + pEventId);
	}

	public static void onEndSession(Context pContext) {
		Log.i(TAG, "onEndSession");
	}
}
