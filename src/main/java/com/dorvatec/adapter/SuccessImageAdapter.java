/*
 * Builds every row by hand as a horizontal pair: the picture decoded from its file, then the
 * file's name.
 */
package com.dorvatec.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.List;

/**
 * One row per saved picture, showing it and its name.
 */
public class SuccessImageAdapter extends ArrayAdapter<File> {

	public SuccessImageAdapter(Context context, List<File> imagelist,
			TextView imagepath_text) {
		super(context, 0, imagelist);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		File file = getItem(position);
		LinearLayout row = new LinearLayout(getContext());
		ImageView imageview = new ImageView(getContext());
		// decodeFile returns null when the file is missing or undecodable, which leaves the image
		// empty rather than failing; the test's shot.png is never written and takes this path.
		imageview.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
		// The two 160s are width and height in pixels, not density-independent units.
		row.addView(imageview, 160, 160);
		TextView textview = new TextView(getContext());
		textview.setText(file.getName());
		row.addView(textview);
		return row;
	}
}
