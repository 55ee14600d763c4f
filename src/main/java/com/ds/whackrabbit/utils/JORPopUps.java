/*
 * Static helpers that put up an error dialog or a long or short toast.
 */
package com.ds.whackrabbit.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

public class JORPopUps {

	public static void showErrorDialog(final Activity pActivity, String pMsg) {
		AlertDialog.Builder errDialog = new AlertDialog.Builder(pActivity)
				.setTitle("Error!")
				.setMessage(pMsg)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Pressing Ok closes the calling activity, so this dialog ends that screen
						// instead of only reporting the error.
						pActivity.finish();
					}
				});
		errDialog.show();
	}

	public static void showToastLong(final Context pContext, String pMsg) {
		// The toast length is the only difference between the two toast helpers.
		Toast.makeText(pContext, pMsg, Toast.LENGTH_LONG).show();
	}
	
	public static void showToastShort(final Context pContext, String pMsg) {
		Toast.makeText(pContext, pMsg, Toast.LENGTH_SHORT).show();
	}
}
