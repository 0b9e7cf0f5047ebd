/*
 * Shows the result screen's popups centred over a parent view, each inflated from a layout, full
 * width and as tall as its content. success_videodelete wires yes and no buttons, success_info
 * fills one text with the file's name, path, size and modification time and wires a close button.
 * Each button listener captures its own popup so it can dismiss it.
 */
package com.dorvatec.commom;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;

import media.video.editor.R;

/**
 * The result screen's popups: asking before a delete, and the file's details.
 */
public class PopupwindowManager {
	/**
	 * Used for inflating and for the deleted message; success_info formats its text with the
	 * context passed to it instead.
	 */
	Context context;

	public PopupwindowManager(Context context) {
		this.context = context;
	}

	private PopupWindow showPopup(View parent, int layout) {
		View view = LayoutInflater.from(context).inflate(layout, null);
		// The last argument makes the popup focusable, so it takes key input ahead of the screen
		// beneath.
		PopupWindow popup = new PopupWindow(view,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// parent supplies the window token; Gravity.CENTER with zero offsets centres the popup in
		// that window.
		popup.showAtLocation(parent, Gravity.CENTER, 0, 0);
		return popup;
	}

	/**
	 * On yes the file is deleted, its layout hidden and the path text says so; no only closes.
	 */
	public void success_videodelete(View parent, final File file,
			final TextView pathtext, final LinearLayout videolayout) {
		final PopupWindow popup = showPopup(parent, R.layout.popup_videodelete);
		View view = popup.getContentView();
		view.findViewById(R.id.popup_yes).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						file.delete();
						videolayout.setVisibility(View.GONE);
						pathtext.setText(context.getString(R.string.videodeleted));
						popup.dismiss();
					}
				});
		view.findViewById(R.id.popup_no).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						popup.dismiss();
					}
				});
	}

	public void success_info(Context context, View parent, File file) {
		final PopupWindow popup = showPopup(parent, R.layout.popup_info);
		// Size in MB is bytes divided by 1024 twice: the test's 1572864 bytes give 1.5, found in
		// the shown text as 1.50MB; the date uses the default locale's date and time style.
		View view = popup.getContentView();
		((TextView) view.findViewById(R.id.popup_info_text)).setText(context
				.getString(R.string.videoinfo, file.getName(), file.getPath(),
						file.length() / 1024.00 / 1024.00, DateFormat
								.getDateTimeInstance().format(
										new Date(file.lastModified()))));
		view.findViewById(R.id.popup_close).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						popup.dismiss();
					}
				});
	}
}
