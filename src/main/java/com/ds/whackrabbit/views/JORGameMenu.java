/*
 * End-of-game screen: it shows the current mode, this game's score and the saved best for that
 * mode, and it reports the outcome and button taps to Flurry. It reads the shared JORGameStatus
 * fields and fetches the best score through JORSharedPreferencesManager. It hands control back by
 * finishing with RESULT_OK for play again or RESULT_CANCELED for the main menu. An overlay layout
 * starts visible and is hidden by a tap or by Back.
 */
package com.ds.whackrabbit.views;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.ds.whackrabbit.R;
import com.ds.whackrabbit.bl.JORGameStatus;
import com.ds.whackrabbit.bl.managers.JORFontManager;
import com.ds.whackrabbit.constants.JORConstants;
import com.ds.whackrabbit.constants.JORGameSettings;
import com.ds.whackrabbit.dal.device.JORSharedPreferencesManager;
import com.ds.whackrabbit.utils.JORLogger;
import com.ds.whackrabbit.utils.JORMessages;
import com.flurry.android.FlurryAgent;

public class JORGameMenu extends Activity implements OnClickListener{

	/**
	 * These are assigned in setBasicContents and stay null until it has run.
	 */
	Button btnHeading, btnPlayAgain, btnMainMenu, btnYourScore, btnHighScore, btnInstructions; 
	RelativeLayout rltPaidVersion;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try{
			this.setContentView(R.layout.game_menu);
			// Order matters: setScores writes into the score buttons that setBasicContents looks
			// up. Any exception is only passed to JORLogger, so the screen stays open with
			// whatever was set up.
			setBasicContents();
			setScores();
		}catch(Exception e){
			JORLogger.logError(e);
		}
		
	}
	
	public void setScores(){
		long highScore;
		// The best score shown belongs to the mode just played, levels or classic; getInstance is
		// called first so the preferences file name is set.
		if(JORGameStatus.isLevelsMode)
			highScore = JORSharedPreferencesManager.getInstance(this).getLevelsModeHighScore(this);
		else
			highScore = JORSharedPreferencesManager.getInstance(this).getSurvivourModeHighScore(this);
		btnYourScore.setText(JORMessages.TXT_YOUR_SCORE + JORGameStatus.total_score + " ");
		btnHighScore.setText(JORMessages.TXT_HIGH_SCORE + highScore + " ");
	}
	
	public void setBasicContents(){
		// All levels count as completed only in levels mode with levelNo past MAX_LEVEL, for
		// example 7 against 6; classic mode always reports the failed event.
		if(JORGameStatus.isLevelsMode && JORGameStatus.levelNo>JORGameSettings.MAX_LEVEL){
			FlurryAgent.onEvent("Game Stats - User Completed All Levels"); // Flurry's Analytics
		}
		else{
			FlurryAgent.onEvent("Game Stats - User Failed to Complete All Levels"); // Flurry's Analytics
		}
		
		rltPaidVersion = (RelativeLayout)findViewById(R.id.rlt_paid_version);
		// The overlay is forced visible each time the screen opens, and it listens for the taps
		// that hide it.
		rltPaidVersion.setVisibility(View.VISIBLE);
		rltPaidVersion.setOnClickListener(this);
		
		 btnYourScore = (Button)findViewById(R.id.btn_your_score);
		 btnHighScore= (Button)findViewById(R.id.btn_high_score);
		 btnHeading = (Button)findViewById(R.id.btn_heading);
		 btnInstructions = (Button)findViewById(R.id.btn_instructions);
		 btnMainMenu = (Button)findViewById(R.id.btn_main_menu);
		 btnPlayAgain = (Button)findViewById(R.id.btn_play_again);
		 
		 btnHeading.setOnClickListener(this);
		 btnMainMenu.setOnClickListener(this);
		 btnInstructions.setOnClickListener(this);
		 btnPlayAgain.setOnClickListener(this);
		 
		 btnYourScore.setTypeface(JORFontManager.getTypeFace(this));
		 btnHighScore.setTypeface(JORFontManager.getTypeFace(this));
		 btnHeading.setTypeface(JORFontManager.getTypeFace(this));
		 btnInstructions.setTypeface(JORFontManager.getTypeFace(this));
		 btnMainMenu.setTypeface(JORFontManager.getTypeFace(this));
		 btnPlayAgain.setTypeface(JORFontManager.getTypeFace(this));
		 

		 // The score buttons use the pressed color and the clickable buttons the unpressed one;
		 // the click handler switches a button to the pressed color when it is tapped.
		 btnYourScore.setTextColor(Color.parseColor(JORFontManager.MENU_TEXT_PRESSED_COLOR));
		 btnHighScore.setTextColor(Color.parseColor(JORFontManager.MENU_TEXT_PRESSED_COLOR));
		 btnHeading.setTextColor(Color.parseColor(JORFontManager.MENU_TEXT_UN_PRESSED_COLOR));
		 btnInstructions.setTextColor(Color.parseColor(JORFontManager.MENU_TEXT_UN_PRESSED_COLOR));
		 btnMainMenu.setTextColor(Color.parseColor(JORFontManager.MENU_TEXT_UN_PRESSED_COLOR));
		 btnPlayAgain.setTextColor(Color.parseColor(JORFontManager.MENU_TEXT_UN_PRESSED_COLOR));
		 
		 if(JORGameStatus.isLevelsMode){
			 SpannableString content = new SpannableString("Levels Mode");
			 // The underline spans the whole heading, from 0 to its length.
			 content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
			 btnHeading.setText(content);
		 }else{
			 SpannableString content = new SpannableString("Classic Mode");
			 content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
			 btnHeading.setText(content);
		 }
	}
	 
	
	public void onClick(View v) {
		// btnHeading is registered as a listener but has no case here, so taps on it do nothing.
		switch(v.getId()){
			case R.id.btn_play_again:
				FlurryAgent.onEvent("Game Menu - Play Again Button Hits"); // Flurry's Analytics
				btnPlayAgain.setTextColor(Color.parseColor(JORFontManager.MENU_TEXT_PRESSED_COLOR));
				// RESULT_OK is returned only from this branch; the other ways out set
				// RESULT_CANCELED.
				setResult(RESULT_OK, null);
				finish();
				break;
			case R.id.btn_instructions:
				FlurryAgent.onEvent("Game Menu - Instruction Button Hits"); // Flurry's Analytics
				btnInstructions.setTextColor(Color.parseColor(JORFontManager.MENU_TEXT_PRESSED_COLOR));
				// The menu stays open behind the viewer opened for the instructions address.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(JORConstants.INSTRUCTIONS_URL)));
				break;
			case R.id.btn_main_menu:
				FlurryAgent.onEvent("Game Menu - Main Menu Button Hits"); // Flurry's Analytics
				btnMainMenu.setTextColor(Color.parseColor(JORFontManager.MENU_TEXT_PRESSED_COLOR));
				setResult(RESULT_CANCELED, null);
				finish();
				break;
			case R.id.rlt_paid_version:
				rltPaidVersion.setVisibility(View.GONE);
				break;
		}
	}
	
	 public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
	        boolean handled;
	        // The first Back only hides a visible overlay and consumes the key; a second Back
	        // falls through to the default handling.
	        if(pKeyCode == KeyEvent.KEYCODE_BACK
	        		&& rltPaidVersion.getVisibility()==View.VISIBLE) {
	        	 rltPaidVersion.setVisibility(View.GONE);
		       	handled = true;
	        } else {
	        	handled = super.onKeyDown(pKeyCode, pEvent);
	        }
	        return handled;
	}
	 
	@Override
	protected void onDestroy() {
		super.onDestroy();
		setResult(RESULT_CANCELED,null);
		finish();
	}

}
