/*
 * Lists folders in the platform's one-line list item, replacing the adapter's default text with
 * only the folder's last path segment.
 */
package com.dorvatec.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.List;

/**
 * One row per folder, showing its name.
 */
public class SettingOutPathAdapter extends ArrayAdapter<File> {

	public SettingOutPathAdapter(Context context, List<File> filelist) {
		super(context, android.R.layout.simple_list_item_1, filelist);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// super.getView inflates or reuses simple_list_item_1, whose root is a TextView, so the
		// cast holds; only its text is changed.
		TextView textview = (TextView) super.getView(position, convertView,
				parent);
		textview.setText(getItem(position).getName());
		return textview;
	}
}
