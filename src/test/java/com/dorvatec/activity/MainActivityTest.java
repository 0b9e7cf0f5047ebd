/*
 * Robolectric tests of the launch path, plus helpers the other test classes reuse: click presses
 * views by exact text, the two text methods read a TextView by id, and next names the activity
 * last started. The test checks that the launcher intent resolves to MainActivity and that
 * MyApplication read the default cut folder. It also checks that re-running onCreate picks up a
 * newly stored folder and that the Settings view opens SettingActivity.
 */
package com.dorvatec.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorvatec.commom.Common;
import com.dorvatec.commom.MyContacts;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static void click(Activity activity, String text) {
		ArrayList<View> views = new ArrayList<View>();
		activity.getWindow().getDecorView()
				.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
		for (View view : views) {
			if (((TextView) view).getText().toString().equals(text)) {
				view.performClick();
			}
		}
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	static String next(Activity activity) {
		// getNextStartedActivity takes the intent off Robolectric's queue, so successive calls
		// return successive starts.
		return shadowOf(activity).getNextStartedActivity().getComponent()
				.getClassName();
	}

	@Test
	public void launcherStartsMainWithFoldersRead() {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(
				app.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent()
				.getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class,
				launch).setup().get();
		assertEquals(MyContacts.Default_CutVideoPath, app.CutVideoPath);

		Common.setStringPreference(app, "sharepreference_mergemusic", "/music/");
		// The path fields are set only in initPath, so onCreate is run again for the newly stored
		// value to reach them.
		app.onCreate();
		assertEquals("/music/", app.MergeMusicPath);

		click(main, "Settings");
		assertEquals(SettingActivity.class.getName(), next(main));
	}
}
