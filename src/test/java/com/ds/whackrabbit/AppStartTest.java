/*
 * Resolves the app's launcher activity from the package manager instead of naming it, and starts
 * it under Robolectric. It checks that the activity's content is an image view showing the splash
 * drawable. It then advances time until the activity finishes and checks that the next activity it
 * started is the main menu.
 */
package com.ds.whackrabbit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import com.ds.whackrabbit.views.JORMainMenu;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app the way the launcher does: the manifest's MAIN / LAUNCHER activity.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void launcherShowsSplashThenOpensMainMenu() throws Exception {
		// setPackage limits the query to this app, so the single match asserted below is its own
		// launcher entry.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.ds.whackrabbit");
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
		assertEquals(1, found.size());
		// The class comes from the manifest entry's name, so the test follows whatever activity
		// the manifest declares as launcher.
		Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
		ActivityController<? extends Activity> splash = Robolectric.buildActivity(launcher, launch).setup();
		ImageView shown = (ImageView) shadowOf(splash.get()).getContentView();
		assertEquals(R.drawable.bg_splash, shadowOf(shown.getDrawable()).getCreatedFromResId());

		// Each pass sleeps 100 ms of real time and also moves the paused main looper on by 100 ms,
		// so whichever clock the splash waits on advances; 50 passes allow about 5 s.
		for (int waited = 0; waited < 50 && !splash.get().isFinishing(); waited++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertTrue(splash.get().isFinishing());
		assertEquals(JORMainMenu.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
	}
}
