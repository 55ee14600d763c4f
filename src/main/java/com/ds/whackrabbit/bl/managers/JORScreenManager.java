/*
 * Holds the screen size and centre as shared static values, starting at height 720 and width 480
 * until initalizeScreenConstants overwrites them from the activity's default display. getCameraX
 * and getCameraY then turn a percentage into pixels from these values.
 */
package com.ds.whackrabbit.bl.managers;

import android.app.Activity;
import android.view.Display;

import com.ds.whackrabbit.utils.JORPopUps;
import com.ds.whackrabbit.views.JORMainGame;

/**
 * This class is used to get the screen height and width
 * 
 */
public class JORScreenManager
{
	public static int CAMERA_HEIGHT = 720;
	public static int CAMERA_WIDTH = 480;

	public static int CENTER_X = CAMERA_WIDTH / 2;
	public static int CENTER_Y = CAMERA_HEIGHT / 2;

	public static void initalizeScreenConstants(final Activity pActivity)
	{
		try
		{
			Display d = pActivity.getWindowManager().getDefaultDisplay();
			CAMERA_HEIGHT = d.getHeight();
			CAMERA_WIDTH = d.getWidth();
			CENTER_X = CAMERA_WIDTH / 2;
			CENTER_Y = CAMERA_HEIGHT / 2;

		}
		catch (Exception e)
		{
			JORMainGame.mActivity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					JORPopUps.showErrorDialog(pActivity, "Error occured in Loading Game (Screen Manager), Try again some other time.");
				}

			});
		}

	}

	public static float getCameraX(float xPC)
	{
		// Example: with CAMERA_WIDTH 480 and xPC 25, 480 * 25 = 12000, divided by 100 gives 120
		// pixels.
		return (CAMERA_WIDTH * xPC) / 100;
	}

	public static float getCameraY(float yPC)
	{
		return (CAMERA_HEIGHT * yPC) / 100;
	}

}
