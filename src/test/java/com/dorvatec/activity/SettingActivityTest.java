/*
 * Drives the settings screen and its folder picker with Robolectric. A stored folder must show in
 * place of its default. The picker must walk into a folder and back out, list folders but not
 * files, and store the folder picked. Restore defaults must put the defaults back both on screen
 * and in MyApplication.
 */
package com.dorvatec.activity;

import static com.dorvatec.activity.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.ListView;

import com.dorvatec.commom.Common;
import com.dorvatec.commom.MyContacts;

import java.io.File;
import java.util.Arrays;

import media.video.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	@Test
	public void showsStoredFolderElseDefault() {
		// Stored before the activity is built, so it is already there when the screen fills its
		// fields.
		Common.setStringPreference(RuntimeEnvironment.getApplication(),
				"sharepreference_cut", "/cut/");
		SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertEquals("/cut/", text(activity, R.id.cutpath_edittext));
		assertEquals(MyContacts.Default_PRINTSCREEN_PATH,
				text(activity, R.id.printscreen_edittext));
		MainActivityTest.click(activity, "Back");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pickerDescendsClimbsAndStoresChoice() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// root lies two levels above the storage directory; outer is looked up in the picker's
		// first list and back returns to root, so the picker must open at root.
		File root = Environment.getExternalStorageDirectory().getParentFile()
				.getParentFile();
		File outer = new File(root, "pick");
		File inner = new File(outer, "inner");
		inner.mkdirs();
		// A plain file beside the folders, checked below to be left out of the list.
		File note = new File(root, "note");
		note.createNewFile();

		ActivityController<SettingActivity> settings = Robolectric
				.buildActivity(SettingActivity.class).setup();
		settings.get().findViewById(R.id.mergevideo_linearlayout).performClick();
		Intent intent = shadowOf(settings.get()).getNextStartedActivity();
		SettingOutPathActivity picker = Robolectric.buildActivity(
				SettingOutPathActivity.class, intent).setup().get();
		ListView list = (ListView) picker.findViewById(R.id.settingoutpath_listview);
		// Pressing the right action bar button before anything is picked must not close the
		// picker.
		picker.findViewById(R.id.actionbar_right).performClick();
		assertFalse(picker.isFinishing());

		// Clicking outer's row descends into it, after which the list holds exactly inner.
		list.performItemClick(null, picker.filelist.indexOf(outer), 0);
		assertEquals(Arrays.asList(inner), picker.filelist);
		// Back climbs one level instead of closing, so the path text returns to root.
		picker.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(root.getPath(),
				text(picker, R.id.settingoutpath_pathtext));
		assertFalse(picker.filelist.contains(note));
		list.performItemClick(null, picker.filelist.indexOf(outer), 0);
		// Row 0 is inner, the only entry after descending again; clicking it picks that folder and
		// closes the picker.
		list.performItemClick(null, 0, 0);
		assertTrue(picker.isFinishing());

		// Pausing and resuming makes the settings screen re-read the stored folder, which gains a
		// trailing separator: ".../pick/inner" shows as ".../pick/inner/".
		settings.pause().resume();
		assertEquals(inner.getPath() + File.separator,
				text(settings.get(), R.id.mergevideo_edittext));
	}

	@Test
	public void restoreStoresDefaults() {
		SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
		Common.setStringPreference(activity, "sharepreference_cut", "/cut/");
		// The value was stored after creation, so initPath is re-run to load it into MyApplication
		// before restoring.
		activity.myApplication.initPath(activity);
		MainActivityTest.click(activity, "Restore defaults");
		assertEquals(MyContacts.Default_CutVideoPath,
				text(activity, R.id.cutpath_edittext));
		assertEquals(MyContacts.Default_CutVideoPath,
				activity.myApplication.CutVideoPath);
	}
}
