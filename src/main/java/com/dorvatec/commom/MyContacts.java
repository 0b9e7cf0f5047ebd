package com.dorvatec.commom;

import android.os.Environment;

/**
 * Default output folders and the enums of the picked settings row and the finished task.
 */
public class MyContacts {
	private static final String ROOT = Environment.getExternalStorageDirectory()
			+ "/VideoEditor/";
	public static final String Default_CutVideoPath = ROOT + "Cut/";
	public static final String Default_PRINTSCREEN_PATH = ROOT + "Screenshot/";
	public static final String Default_MergeVideoPath = ROOT + "MergeVideo/";
	public static final String Default_MergeMusicPath = ROOT + "MergeMusic/";

	public enum SELECTPATH {
		cut, printsrceen, mergevedio, mergemusic
	}

	public enum SELECTTASK {
		vediocut, mergevedio, mergemusic, printsrceen
	}
}
