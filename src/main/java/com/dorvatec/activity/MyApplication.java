package com.dorvatec.activity;

import android.app.Application;
import android.content.Context;

import com.dorvatec.commom.Common;
import com.dorvatec.commom.MyContacts;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * What the screens share: output folders, picked row and task, last result.
 */
public class MyApplication extends Application {
	public MyContacts.SELECTPATH selectpath;
	public MyContacts.SELECTTASK selecttask;
	public String CutVideoPath, PRINTSCREEN_PATH, MergeVideoPath, MergeMusicPath;
	// the finished task's output file and its saved pictures, shown by SuccessActivity
	public File nowVideoinfo;
	public boolean isSavePicture;
	public List<File> successImagelist = new ArrayList<File>();

	@Override
	public void onCreate() {
		super.onCreate();
		initPath(this);
	}

	// the four output folders, each with its MyContacts default
	public void initPath(Context context) {
		CutVideoPath = Common.getStringPreference(context,
				"sharepreference_cut", MyContacts.Default_CutVideoPath);
		PRINTSCREEN_PATH = Common.getStringPreference(context,
				"sharepreference_printscreen",
				MyContacts.Default_PRINTSCREEN_PATH);
		MergeVideoPath = Common.getStringPreference(context,
				"sharepreference_mergevideo", MyContacts.Default_MergeVideoPath);
		MergeMusicPath = Common.getStringPreference(context,
				"sharepreference_mergemusic", MyContacts.Default_MergeMusicPath);
	}
}
