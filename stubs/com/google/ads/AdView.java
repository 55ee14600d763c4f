/*
 * Stand-in for the AdMob SDK's banner view. No ad service is reached: the banner is an empty view,
 * and each call writes one line to the log under the tag "AdMobStandIn".
 */
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	static final String TAG = "AdMobStandIn";

	public AdView(Activity pActivity, AdSize pAdSize, String pPublisherId) {
		super(pActivity);
		Log.i(TAG, "AdView " + pAdSize + " for " + pPublisherId);
	}

	public void loadAd(AdRequest pAdRequest) {
		Log.i(TAG, "loadAd");
	}
}
