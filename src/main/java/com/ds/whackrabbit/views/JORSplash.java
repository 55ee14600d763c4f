package com.ds.whackrabbit.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ds.whackrabbit.R;
import com.ds.whackrabbit.utils.JORLogger;

public class JORSplash extends Activity {

	protected static final long STAY_TIME_ON_SPLASH=3000;
	private Thread splashThread;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		startApp();
	}
	/**
	 * Waits STAY_TIME_ON_SPLASH (3000 ms) on a background thread so the UI thread is not blocked.
	 * It then opens the menu and finishes, so back does not return here. Leaving the splash
	 * before then interrupts the wait, and the menu is not opened.
	 */
	public void startApp() {
		try {
			splashThread = new Thread() {
				@Override
				public void run() {
					try {
						try {
							sleep(STAY_TIME_ON_SPLASH);
						} catch (InterruptedException e) {
							return;
						}
						startActivity(new Intent(JORSplash.this,JORMainMenu.class));
						finish();
					} catch (Exception e) {
						JORLogger.logError(e);
					}
				}
			};
			splashThread.start();
		} catch (Exception e) {
			JORLogger.logError(e);
		}
	}
	@Override
	protected void onDestroy() {
		splashThread.interrupt();
		super.onDestroy();
	}
}
