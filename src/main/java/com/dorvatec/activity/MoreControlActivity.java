package com.dorvatec.activity;

import android.os.Bundle;
import android.widget.TextView;

import media.video.editor.R;

/**
 * The editor's screen: only its action bar, as the editor is not part of this project.
 */
public class MoreControlActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.actionbar);
		TextView textview = (TextView) findViewById(R.id.actionbar_title);
		textview.setText(getString(R.string.edit));
	}
}
