/*
 * Shows the four stored output folders (cut video, screenshots, merged video, merged music) and
 * lets the user change them. Each folder is read from the preference store through Common, with a
 * MyContacts default for that row. Tapping a row records the folder type in the shared
 * myApplication.selectpath and opens SettingOutPathActivity, which stores the chosen folder and
 * closes. onResume then reads the values again so the new folder appears. returndefault writes the
 * four defaults back, and both it and onResume call myApplication.initPath once the rows are
 * refreshed.
 */
package com.dorvatec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvatec.commom.Common;
import com.dorvatec.commom.MyContacts;

import media.video.editor.R;

public class SettingActivity extends BaseActivity implements
		android.view.View.OnClickListener {
	/**
	 * Each label shows one folder, and it is filled from the same key and default pair in
	 * initView, returndefault and onResume, so adding a row means editing all three places.
	 */
	TextView cutpath_edittext, printscreen_edittext, mergevideo_edittext,
			mergemusic_edittext;
	LinearLayout cut_linearlayout, printscreen_linearlayout,
			mergevideo_linearlayout, mergemusic_linearlayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_activity);
		TextView textview = (TextView) findViewById(R.id.actionbar_title);
		textview.setText(getString(R.string.settings));

		// initView assigns the four layout fields, so it must run before the listeners below are
		// attached or those calls would hit null fields.
		initView();

		cut_linearlayout.setOnClickListener(this);
		printscreen_linearlayout.setOnClickListener(this);
		mergevideo_linearlayout.setOnClickListener(this);
		mergemusic_linearlayout.setOnClickListener(this);
	}

	private void initView() {
		cutpath_edittext = (TextView) findViewById(R.id.cutpath_edittext);
		printscreen_edittext = (TextView) findViewById(R.id.printscreen_edittext);
		mergevideo_edittext = (TextView) findViewById(R.id.mergevideo_edittext);
		mergemusic_edittext = (TextView) findViewById(R.id.mergemusic_edittext);

		cut_linearlayout = (LinearLayout) findViewById(R.id.cut_linearlayout);
		printscreen_linearlayout = (LinearLayout) findViewById(R.id.printscreen_linearlayout);
		mergevideo_linearlayout = (LinearLayout) findViewById(R.id.mergevideo_linearlayout);
		mergemusic_linearlayout = (LinearLayout) findViewById(R.id.mergemusic_linearlayout);

		cutpath_edittext.setText(Common.getStringPreference(this,
				"sharepreference_cut",
				MyContacts.Default_CutVideoPath));
		printscreen_edittext.setText(Common.getStringPreference(this,
				"sharepreference_printscreen",
				MyContacts.Default_PRINTSCREEN_PATH));
		mergevideo_edittext.setText(Common.getStringPreference(this,
				"sharepreference_mergevideo",
				MyContacts.Default_MergeVideoPath));
		mergemusic_edittext.setText(Common.getStringPreference(this,
				"sharepreference_mergemusic",
				MyContacts.Default_MergeMusicPath));
	}

	/**
	 * Closes the screen without changing any stored folder.
	 */
	public void actionbarBack(View view) {
		finish();
	}

	/**
	 * Stores initView's key and default pairs, shows them, and then initPath is called once all
	 * four rows are refreshed.
	 */
	public void returndefault(View view) {
		Common.setStringPreference(this, "sharepreference_cut",
				MyContacts.Default_CutVideoPath);
		Common.setStringPreference(this, "sharepreference_printscreen",
				MyContacts.Default_PRINTSCREEN_PATH);
		Common.setStringPreference(this, "sharepreference_mergevideo",
				MyContacts.Default_MergeVideoPath);
		Common.setStringPreference(this, "sharepreference_mergemusic",
				MyContacts.Default_MergeMusicPath);

		// The rows are re-read from the store instead of being set from the constants, so they
		// show exactly what was just written.
		cutpath_edittext.setText(Common.getStringPreference(this,
				"sharepreference_cut",
				MyContacts.Default_CutVideoPath));
		printscreen_edittext.setText(Common.getStringPreference(this,
				"sharepreference_printscreen",
				MyContacts.Default_PRINTSCREEN_PATH));
		mergevideo_edittext.setText(Common.getStringPreference(this,
				"sharepreference_mergevideo",
				MyContacts.Default_MergeVideoPath));
		mergemusic_edittext.setText(Common.getStringPreference(this,
				"sharepreference_mergemusic",
				MyContacts.Default_MergeMusicPath));

		// Runs after the preference calls so initPath sees the values just stored.
		myApplication.initPath(this);
	}

	@Override
	public void onClick(View view) {
		// Only the four rows registered in onCreate use this listener, so the default branch is
		// not reached from them; it would leave selectpath unchanged and still open the picker.
		switch (view.getId()) {
		case R.id.cut_linearlayout:
			myApplication.selectpath = MyContacts.SELECTPATH.cut;
			break;
		case R.id.printscreen_linearlayout:
			myApplication.selectpath = MyContacts.SELECTPATH.printsrceen;
			break;
		case R.id.mergevideo_linearlayout:
			myApplication.selectpath = MyContacts.SELECTPATH.mergevedio;
			break;
		case R.id.mergemusic_linearlayout:
			myApplication.selectpath = MyContacts.SELECTPATH.mergemusic;
			break;
		default:
			break;
		}

		// The picker reads myApplication.selectpath to choose which key to write, so the
		// assignment above must happen before it starts.
		startActivity(new Intent(SettingActivity.this,
				SettingOutPathActivity.class));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The picker writes a preference and finishes, which brings this screen back through
		// onResume; re-reading here is what shows the new folder. onResume also runs right after
		// onCreate, so on first display these reads repeat initView's.
		cutpath_edittext.setText(Common.getStringPreference(this,
				"sharepreference_cut",
				MyContacts.Default_CutVideoPath));
		printscreen_edittext.setText(Common.getStringPreference(this,
				"sharepreference_printscreen",
				MyContacts.Default_PRINTSCREEN_PATH));
		mergevideo_edittext.setText(Common.getStringPreference(this,
				"sharepreference_mergevideo",
				MyContacts.Default_MergeVideoPath));
		mergemusic_edittext.setText(Common.getStringPreference(this,
				"sharepreference_mergemusic",
				MyContacts.Default_MergeMusicPath));

		// Called after the labels are refreshed, in the same order as in returndefault.
		myApplication.initPath(this);
	}

}
