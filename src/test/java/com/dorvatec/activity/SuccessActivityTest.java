/*
 * Tests the result screen against a 1.5 MB clip.mp4 made in setUp and recorded in MyApplication as
 * the output of a video merge. They check the title, size and folder lines and that the picture
 * list shows only when pictures are saved. They check that delete asks first and that info shows
 * path and size. They also check that share and open pass content URIs from the app's file
 * provider, and where back, Home and Edit lead.
 */
package com.dorvatec.activity;

import static com.dorvatec.activity.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dorvatec.commom.MyContacts;

import java.io.File;
import java.io.RandomAccessFile;

import media.video.editor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SuccessActivityTest {
	/**
	 * The same MyApplication the activities read, so fields set here reach each screen started
	 * later.
	 */
	MyApplication app;
	File video;

	@Before
	public void setUp() throws Exception {
		app = (MyApplication) RuntimeEnvironment.getApplication();
		video = new File(Environment.getExternalStorageDirectory(), "clip.mp4");
		// Creates the storage directory, which need not exist in the test's file system.
		video.getParentFile().mkdirs();
		RandomAccessFile file = new RandomAccessFile(video, "rw");
		// 1572864 bytes is 1.5 × 1024 × 1024, so every size shown is expected as 1.50MB.
		file.setLength(1572864);
		file.close();
		app.nowVideoinfo = video;
		// The task decides which folder the path line names; for mergevedio the test expects
		// MergeVideoPath.
		app.selecttask = MyContacts.SELECTTASK.mergevedio;
	}

	SuccessActivity start() {
		return Robolectric.buildActivity(SuccessActivity.class).setup().get();
	}

	PopupWindow tap(SuccessActivity activity, int id) {
		activity.findViewById(id).performClick();
		// Runs pending main-looper work so the popup opened by the click is in place before it is
		// fetched.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getLatestPopupWindow();
	}

	Intent sent(SuccessActivity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void showsResultAndPicturesOnlyWhenSaved() {
		app.isSavePicture = true;
		// shot.png is never written; the row is still counted, as the adapter needs only the File.
		app.successImagelist.add(new File(video.getParent(), "shot.png"));
		SuccessActivity activity = start();
		assertEquals("clip.mp4", text(activity, R.id.success_videotitle));
		// 1.50MB from the 1572864 bytes, mp4 from the file's extension.
		assertEquals("1.50MB | mp4", text(activity, R.id.success_videoinfo));
		assertEquals("Video saved in: " + app.MergeVideoPath,
				text(activity, R.id.success_videopath_text));
		assertEquals(1, ((ListView) activity
				.findViewById(R.id.success_image_listview)).getCount());
		assertEquals(View.VISIBLE, activity.findViewById(
				R.id.success_picutre_linearlayout).getVisibility());

		app.isSavePicture = false;
		// A new activity reads isSavePicture afresh, so flipping it needs no other setup.
		assertEquals(View.GONE, start().findViewById(
				R.id.success_picutre_linearlayout).getVisibility());
	}

	@Test
	public void deleteAsksAndDeletesOnlyOnYes() {
		SuccessActivity activity = start();
		PopupWindow popup = tap(activity, R.id.success_delete);
		// No must only dismiss the popup, leaving the file in place.
		popup.getContentView().findViewById(R.id.popup_no).performClick();
		assertFalse(popup.isShowing());
		assertTrue(video.exists());

		// A fresh popup opens on each tap; yes deletes the file, hides the video block and
		// replaces the path text.
		tap(activity, R.id.success_delete).getContentView()
				.findViewById(R.id.popup_yes).performClick();
		assertFalse(video.exists());
		assertEquals(View.GONE,
				activity.findViewById(R.id.success_videolayout).getVisibility());
		assertEquals("The video has been deleted",
				text(activity, R.id.success_videopath_text));
	}

	@Test
	public void infoShowsDetails() {
		String info = text(tap(start(), R.id.success_info).getContentView(),
				R.id.popup_info_text);
		assertTrue(info.contains(video.getPath()));
		assertTrue(info.contains("1.50MB"));
	}

	@Test
	public void shareAndOpenUseFileProvider() {
		SuccessActivity activity = start();
		Intent share = sent(activity, R.id.success_share)
				.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// The authority is the package name plus .fileProvider, so the file is shared as a content
		// URI rather than a file path.
		assertTrue(share.getData().toString().startsWith(
				"content://media.video.editor.fileProvider/"));
		assertEquals(share.getData(), share.getParcelableExtra(Intent.EXTRA_STREAM));

		// The mapping is added to Robolectric's MimeTypeMap so the open intent can get video/mp4
		// from the extension.
		shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4",
				"video/mp4");
		Intent view = sent(activity, R.id.success_video_picture);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("video/mp4", view.getType());
		// Opening and sharing must hand out the same content URI for the file.
		assertEquals(share.getData(), view.getData());
	}

	@Test
	public void navigation() {
		SuccessActivity activity = start();
		// Back starts MainActivity instead of only closing the result screen.
		activity.onBackPressed();
		assertEquals(MainActivity.class.getName(), MainActivityTest.next(activity));
		MainActivityTest.click(activity, "Home");
		assertEquals(MainActivity.class.getName(), MainActivityTest.next(activity));
		MainActivityTest.click(activity, "Edit");
		assertEquals(MoreControlActivity.class.getName(),
				MainActivityTest.next(activity));
		// Edit also finishes the result screen after starting MoreControlActivity.
		assertTrue(activity.isFinishing());
	}
}
