/*
 * Reads and writes string settings in one private SharedPreferences file, and makes video
 * thumbnails.
 */
package com.dorvatec.commom;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

/**
 * Stored settings and thumbnails.
 */
public class Common {
	/**
	 * Every key is kept in this one file, so the folder keys written by one screen are read back
	 * by MyApplication.initPath.
	 */
	private static final String PREFERENCES = "config";

	public static String getStringPreference(Context context, String key,
			String defValue) {
		// Gives defValue when the key has never been written.
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
				.getString(key, defValue);
	}

	public static void setStringPreference(Context context, String key,
			String value) {
		// commit writes synchronously before returning.
		context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
				.putString(key, value).commit();
	}

	/**
	 * The video's thumbnail, or null when the file is no video.
	 */
	public static Bitmap createBitmap(String path) {
		// MINI_KIND asks for the larger of the platform's two thumbnail kinds.
		return ThumbnailUtils.createVideoThumbnail(path,
				MediaStore.Images.Thumbnails.MINI_KIND);
	}
}
