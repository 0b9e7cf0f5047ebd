/*
 * Lists storage folders and lets the user move down into subfolders and back up. Both directions
 * refill the shared filelist in place and notify the adapter. nowpath tracks the folder last
 * tapped or reached by going up, and the action bar button saves it. A tap on a folder with no
 * subfolders saves that folder at once. Saving writes the path with a trailing separator under the
 * key picked by myApplication.selectpath, then finishes.
 */
package com.dorvatec.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvatec.adapter.SettingOutPathAdapter;
import com.dorvatec.commom.Common;

import fastjianlibrary.tool.SystemUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import media.video.editor.R;

/**
 * Folder picker that walks the storage tree and stores the chosen path with Common under the key
 * matching myApplication.selectpath.
 */
public class SettingOutPathActivity extends BaseActivity {
	TextView settingoutpath_pathtext;
	ListView settingoutpath_listview;
	/**
	 * This is the list given to the adapter; it is always cleared and refilled, never replaced,
	 * and each refill is followed by notifyDataSetChanged.
	 */
	List<File> filelist = new ArrayList<File>();
	SettingOutPathAdapter settingOutPathAdapter;
	ImageView actionbar_right;
	/**
	 * Stays null until the first tap or upward move, and while it is null the action bar button
	 * saves nothing.
	 */
	String nowpath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settingoutpath_activity);
		TextView actionbar_title = (TextView) findViewById(R.id.actionbar_title);
		actionbar_title.setText(getString(R.string.settings));
		settingoutpath_pathtext = (TextView) findViewById(R.id.settingoutpath_pathtext);
		actionbar_right = (ImageView) findViewById(R.id.actionbar_right);
		actionbar_right.setVisibility(View.VISIBLE);
		actionbar_right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (nowpath != null) {
					returnTopLayou(nowpath);
				}
			}
		});
		settingoutpath_listview = (ListView) findViewById(R.id.settingoutpath_listview);

		SystemUtils systemUtils = new SystemUtils(this);

		if (systemUtils.isExitsSdcard()) {
			// This climbs two levels above the external storage directory; for example
			// "/storage/emulated/0" gives "/storage/emulated" and then "/storage".
			File file = new File(Environment.getExternalStorageDirectory()
					.getParent());
			file = new File(file.getParent());

			// The starting list keeps every readable directory, hidden names included, and is not
			// sorted, unlike deeper listings. If isExitsSdcard is false the list stays empty.
			for (File f : file.listFiles()) {
				if (f.canRead() && f.isDirectory()) {
					filelist.add(f);
				}
			}
		}

		settingOutPathAdapter = new SettingOutPathAdapter(this, filelist);
		settingoutpath_listview.setAdapter(settingOutPathAdapter);

		settingoutpath_listview
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// position indexes filelist directly, so it refers to the list as
						// currently shown.
						File nowfile = filelist.get(position);
						nowpath = nowfile.getAbsolutePath();
						settingoutpath_pathtext.setText(nowpath);
						// A folder is entered only if it has at least one child directory;
						// otherwise it is saved. For example, tapping "DCIM" that holds "Camera"
						// lists "Camera", and tapping "Camera" that holds only files saves
						// ".../DCIM/Camera".
						if (nowfile.isDirectory()
								&& nowfile.listFiles().length != 0) {
							// The check counts hidden and unreadable subfolders too, while the
							// listing below drops them, so the new list can be empty.
							boolean hasSubfolder = false;
							for (File temp : nowfile.listFiles()) {
								if (temp.isDirectory()) {
									hasSubfolder = true;
								}
							}

							if (hasSubfolder) {
								// The children are read before clear() because position refers to
								// the old contents.
								File[] files = filelist.get(position)
										.listFiles();
								filelist.clear();
								for (File f : files) {
									// The pattern matches names that start with a dot, so hidden
									// entries are skipped.
									if (!f.getName().matches("^\\..*")
											&& f.canRead()) {
										if (f.isDirectory()) {
											filelist.add(f);
										}
									}
									// Sorting runs on each pass of the loop; File compares by its
									// path string.
									Collections.sort(filelist);
								}
								settingOutPathAdapter.notifyDataSetChanged();
							} else {
								// 结束
								returnTopLayou(filelist.get(position)
										.getAbsolutePath());
							}
						} else {
							returnTopLayou(filelist.get(position)
									.getAbsolutePath());
						}
					}
				});
	}

	/**
	 * 回到顶层界面
	 */
	private void returnTopLayou(String path) {

		// A path separator is appended, so choosing "/sdcard/Movies" stores "/sdcard/Movies/".
		switch (myApplication.selectpath) {
		case cut:
			Common.setStringPreference(this, "sharepreference_cut",
					path + File.separator);
			break;
		case printsrceen:
			Common.setStringPreference(this,
					"sharepreference_printscreen", path
							+ File.separator);
			break;
		case mergemusic:
			Common.setStringPreference(this,
					"sharepreference_mergemusic", path
							+ File.separator);
			break;
		case mergevedio:
			Common.setStringPreference(this,
					"sharepreference_mergevideo", path
							+ File.separator);
			break;
		// An unmatched selectpath stores nothing, but the screen still finishes.
		default:
			break;
		}
		// Finishing returns to SettingActivity, whose onResume shows the stored value.
		finish();
	}

	/**
	 * Every key press, not only Back, moves up one level and is consumed, unless the list is empty.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// firstFile is the folder now listed, taken as the parent of the first entry. Going up
		// lists its parent; for example, children of "/storage/emulated/0" become children of
		// "/storage/emulated". With an empty list, the default key handling applies.
		if (filelist.size() > 0) {
			File firstFile = new File(filelist.get(0).getParent());

			// When the listed folder sits directly under the root, or has no parent, the screen
			// closes without saving.
			if (firstFile.getParent() == null
					|| firstFile.getParent().equals("/")) {
				finish();
			} else {
				File nowFile = new File(firstFile.getParent());
				nowpath = nowFile.getAbsolutePath();
				settingoutpath_pathtext.setText(nowpath);
				if (nowFile.isDirectory()) {
					File[] files = nowFile.listFiles();
					filelist.clear();
					for (File f : files) {
						// Like the downward listing, only readable directories are kept.
						if (!f.getName().matches("^\\..*") && f.canRead()
								&& f.isDirectory()) {
							filelist.add(f);
						}
						Collections.sort(filelist);
					}
					settingOutPathAdapter.notifyDataSetChanged();
				}
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
		// Returning true marks the key event as handled.
		return true;
	}

	public void actionbarBack(View view) {
		finish();
	}
}
