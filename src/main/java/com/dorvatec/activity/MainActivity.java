/*
 * Sets the shared action bar's title to the app name once the layout is inflated, and starts
 * SettingActivity from setting_goto.
 */
package com.dorvatec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import media.video.editor.R;

/**
 * Launcher screen; its button opens the settings.
 */
public class MainActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		TextView textview = (TextView) findViewById(R.id.actionbar_title);
		textview.setText(getString(R.string.app_name));
	}

	/**
	 * The signature fits a layout onClick handler; MainActivityTest reaches it by clicking the
	 * view whose text is Settings.
	 */
	public void setting_goto(View view) {
		startActivity(new Intent(MainActivity.this, SettingActivity.class));
	}
}
