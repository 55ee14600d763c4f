/*
 * Main menu: inflates the menu layout, styles six buttons, adds a banner ad and starts an
 * analytics session. Each click logs an analytics event and, except for the sound button, paints
 * its button in the pressed colour. It then opens a URL, sets JORGameStatus.isLevelsMode and
 * starts JORMainGame, shows a toast, or toggles JORGameStatus.isSoundOn. onResume paints every
 * button back in the unpressed colour, and onDestroy ends the analytics session.
 */
package com.ds.whackrabbit.views;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.airpush.android.Airpush;
import com.ds.whackrabbit.R;
import com.ds.whackrabbit.bl.JORGameStatus;
import com.ds.whackrabbit.bl.managers.JORFontManager;
import com.ds.whackrabbit.constants.JORConstants;
import com.ds.whackrabbit.utils.JORLogger;
import com.ds.whackrabbit.utils.JORPopUps;
import com.flurry.android.FlurryAgent;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class JORMainMenu extends Activity implements View.OnClickListener {
	/**
	 * Assigned in setBasicContents; onResume and onClick read them, so setBasicContents must have
	 * run during onCreate.
	 */
	Button btnRunAwayMode,btnClassicGame,btnInstructions,btnOtherGames,btnHighScores,btnSound;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.main_menu);
			// The session opened here is closed in onDestroy.
			FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
			setBasicContents();
			//Advertisement
			AdView adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
			// The banner goes into the root layout found by id, with default layout parameters.
			RelativeLayout rltMain=(RelativeLayout)findViewById(R.id.rlt_main);
			rltMain.addView(adView);
			adView.loadAd(new AdRequest());
			//airPush Retrieving Ads
			new Airpush(getApplicationContext(), "YOUR_AIRPUSH_APP_ID", "YOUR_AIRPUSH_API_KEY");
		} catch (Exception e) {
			JORLogger.logError(e);
		}
	}
	/**
	 * Finds each button by id, routes its clicks to this activity and applies the game font and
	 * unpressed colour. Color.parseColor throws IllegalArgumentException on a colour string it
	 * cannot parse, and that exception reaches the catch in onCreate.
	 */
	public void setBasicContents() {
		btnRunAwayMode=(Button)findViewById(R.id.btn_play_run_away_mode);
		btnClassicGame=(Button)findViewById(R.id.btn_play_classic_mode);
		btnInstructions=(Button)findViewById(R.id.btn_instructions);
		btnOtherGames=(Button)findViewById(R.id.btn_other_games);
		btnHighScores=(Button)findViewById(R.id.btn_high_scores);
		btnSound=(Button)findViewById(R.id.btn_sound);
		btnRunAwayMode.setOnClickListener(this);
		btnClassicGame.setOnClickListener(this);
		btnInstructions.setOnClickListener(this);
		btnOtherGames.setOnClickListener(this);
		btnHighScores.setOnClickListener(this);
		btnSound.setOnClickListener(this);
		btnRunAwayMode.setTypeface(JORFontManager.getTypeFace(this));
		btnClassicGame.setTypeface(JORFontManager.getTypeFace(this));
		btnInstructions.setTypeface(JORFontManager.getTypeFace(this));
		btnOtherGames.setTypeface(JORFontManager.getTypeFace(this));
		btnHighScores.setTypeface(JORFontManager.getTypeFace(this));
		btnSound.setTypeface(JORFontManager.getTypeFace(this));
		btnRunAwayMode.setTextColor(Color.parseColor(JORFontManager.MENU_TEXT_UN_PRESSED_COLOR));
		btnClassicGame.setTextColor(Color.parseColor(JORFontManager.MENU_TEXT_UN_PRESSED_COLOR));
		btnInstructions.setTextColor(Color.parseColor(JORFontManager.MENU_TEXT_UN_PRESSED_COLOR));
		btnOtherGames.setTextColor(Color.parseColor(JORFontManager.MENU_TEXT_UN_PRESSED_COLOR));
		btnHighScores.setTextColor(Color.parseColor(JORFontManager.MENU_TEXT_UN_PRESSED_COLOR));
		btnSound.setTextColor(Color.parseColor(JORFontManager.MENU_TEXT_UN_PRESSED_COLOR));
		//Setting initial Text of Sound Button
		if(JORGameStatus.isSoundOn) {
			btnSound.setText("Sound On");
		}else {
			btnSound.setText("Sound Off");
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_instructions:
			FlurryAgent.onEvent("Main Menu - Instruction Button Hits");
			// The pressed colour stays until onResume resets it when the user comes back.
			btnInstructions.setTextColor(Color.parseColor(JORFontManager.MENU_TEXT_PRESSED_COLOR));
			startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(JORConstants.INSTRUCTIONS_URL)));
			break;
			
		case R.id.btn_play_run_away_mode:
			FlurryAgent.onEvent("Main Menu - Play RunAway Mode Button Hits");
			btnRunAwayMode.setTextColor(Color.parseColor(JORFontManager.MENU_TEXT_PRESSED_COLOR));
			// The run-away button selects levels mode and the classic button selects survivor
			// mode; JORMainGame reads this flag on its first touch.
			JORGameStatus.isLevelsMode=true;
			startActivity(new Intent(this,JORMainGame.class));
			break;

		case R.id.btn_play_classic_mode:
			FlurryAgent.onEvent("Main Menu - Play Classic Mode Button Hits");
			btnClassicGame.setTextColor(Color.parseColor(JORFontManager.MENU_TEXT_PRESSED_COLOR));
			JORGameStatus.isLevelsMode=false;
			startActivity(new Intent(this,JORMainGame.class));
			break;

		case R.id.btn_other_games:
			FlurryAgent.onEvent("Main Menu - Other Games Button Hits");
			btnOtherGames.setTextColor(Color.parseColor(JORFontManager.MENU_TEXT_PRESSED_COLOR));
			startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(JORConstants.MARKET_URL)));
			break;

		case R.id.btn_high_scores:
			FlurryAgent.onEvent("Main Menu - High Scores Button Hits");
			btnHighScores.setTextColor(Color.parseColor(JORFontManager.MENU_TEXT_PRESSED_COLOR));
			// High scores shows only a long toast and opens no screen.
			JORPopUps.showToastLong(this, "Coming Soon !!");
			break;

		case R.id.btn_sound:
			FlurryAgent.onEvent("Main Menu - Sound Button Hits");
			// Flips the static sound flag and relabels the button; this case does not change the
			// button's colour.
			if(JORGameStatus.isSoundOn) {
				JORGameStatus.isSoundOn=false;
				btnSound.setText("Sound Off");
			}else {
				JORGameStatus.isSoundOn=true;
				btnSound.setText("Sound On");
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onResume() {

		super.onResume();
		//Setting initial Text-Color
		btnRunAwayMode.setTextColor(Color.parseColor(JORFontManager.MENU_TEXT_UN_PRESSED_COLOR));
		btnClassicGame.setTextColor(Color.parseColor(JORFontManager.MENU_TEXT_UN_PRESSED_COLOR));
		btnInstructions.setTextColor(Color.parseColor(JORFontManager.MENU_TEXT_UN_PRESSED_COLOR));
		btnOtherGames.setTextColor(Color.parseColor(JORFontManager.MENU_TEXT_UN_PRESSED_COLOR));
		btnHighScores.setTextColor(Color.parseColor(JORFontManager.MENU_TEXT_UN_PRESSED_COLOR));
		btnSound.setTextColor(Color.parseColor(JORFontManager.MENU_TEXT_UN_PRESSED_COLOR));
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		FlurryAgent.onEndSession(this);
		// Closing the menu kills the whole process, so no static game state outlives it. A menu
		// recreated for a configuration change is not closing.
		if(isFinishing()) {
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}
}
