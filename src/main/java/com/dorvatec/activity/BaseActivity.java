package com.dorvatec.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Base of every screen: holds the app's MyApplication and closes on the action bar's back.
 */
public class BaseActivity extends Activity {
	MyApplication myApplication;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myApplication = (MyApplication) getApplication();
	}

	public void actionbarBack(View view) {
		finish();
	}
}
