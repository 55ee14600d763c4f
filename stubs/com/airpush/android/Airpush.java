/*
 * Stand-in for the Airpush push-ad SDK. No ad service is reached: making one writes one line to
 * the log under the tag "AirpushStandIn".
 */
package com.airpush.android;

import android.content.Context;
import android.util.Log;

public class Airpush {
	public Airpush(Context pContext, String pAppId, String pApiKey) {
		Log.i("AirpushStandIn", "Airpush started for " + pAppId);
	}
}
