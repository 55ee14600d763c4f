/*
 * Fixed user-facing text for scores, level flow, loading and error screens, shared as constants.
 */
package com.ds.whackrabbit.utils;

public class JORMessages {
	
	// ================INFO / ==================================
	public static final String TXT_GAME_OVER = "Game Over";
	/**
	 * The score and time labels end in ": " so a number can be appended straight after, as in
	 * "Score: 150".
	 */
	public static final String TXT_SCORE = "Score: ";
	public static final String TXT_TIME = "Time: ";
	public static final String TXT_TOTAL_SCORE = "Total Score: ";
	public static final String TXT_LEVEL_SCORE = "Level Score: ";
	public static final String TXT_PREV_SCORE = "Prev Score: ";
	public static final String TXT_HIGH_SCORE = "High Score: ";
	public static final String TXT_YOUR_SCORE = "Your Score: ";
	public static final String TXT_SUBMIT_SCORE = "Submit Score";

	/**
	 * TXT_LEVEL and MSG_LEVEL end in a space so a level number can follow, and TXT_LEVEL_COMPLETE
	 * and MSG_LEVEL_COMPLETE hold the same text.
	 */
	public static final String TXT_LEVEL = "Level ";
	public static final String TXT_READY_GO = "Ready Go!";
	public static final String TXT_LEVEL_COMPLETE = "Level Complete";
	public static final String MSG_LEVEL_COMPLETE = "Level Complete";
	public static final String MSG_GAME_OVER = "GAME OVER";
	public static final String MSG_LEVEL = "Level ";
	public static final String MSG_COMING_SOON = "Coming Soon !!";
	public static final String TXT_PLAY_AGAIN = "Play Again";
	public static final String TXT_MAIN_MENU = "Main Menu";
	/**
	 * The embedded newline characters break this text and the next one over several lines when
	 * shown.
	 */
	public static final String TXT_ALL_LEVELS_COMPLETED = "Congratulations!\nYou have completed the\nLite Version";
	public static final String TXT_TAP_TO_START_GAME = "TAP\nto\nWhack";
	
	/**
	 * TITLE_ERROR has the same text as the title that JORPopUps.showErrorDialog hard-codes.
	 */
	public static final String TITLE_ERROR = "Error!";
	public static final String ERROR_INVALID_ANIMATION_ID =  
			"Exception occured - Invalid Animation Id ";
	
	public static final String LOADING_BAR_TITLE = "Loading ...";
	public static final String LOADING_BAR_MSG = "Please Wait";

	/**
	 * There is one loading error per startup stage (engine, resources, scene, screen manager), so
	 * the text names the stage that failed.
	 */
	public static final String ERROR_LOADING_ENGINE = 
		"Error occured in Loading Game (Engine), Try again some other time.";
	public static final String ERROR_LOADING_RESOURCES = 
		"Error occured in Loading Game (Resources), Try again some other time.";
	public static final String ERROR_LOADING_SCENE = 
		"Error occured in Loading Game (Scene), Try again some other time.";
	public static final String ERROR_LOADING_SCREEN_MANAGER = 
		"Error occured in Loading Game (Screen Manager), Try again some other time.";
	public static final String ERROR_LOADING_SCREEN =
		"Error occured in loading Screen!!";
	public static final String ERROR_INVALID_SPRITE_ARGUMENTS = 
		"Invalid Sprite Arguments, Try again some other time.";
	
}
