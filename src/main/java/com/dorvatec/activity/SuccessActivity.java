/*
 * Result screen shown after an edit task, driven by shared state in myApplication. selecttask
 * picks which output folder label to show. nowVideoinfo is the result file, which supplies the
 * title, size, extension, thumbnail and the target of each action. isSavePicture and
 * successImagelist control the screenshot list. The thumbnail is built on a worker thread and
 * passed to the UI thread through handler. Each action button first calls AdManager.showAd and
 * does its work in the showFinish callback. A native ad is added to a container when one loads,
 * and onDestroy empties the shared screenshot list.
 */
package com.dorvatec.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.mobcells.MobCells;
import com.dorvatec.adapter.SuccessImageAdapter;
import com.dorvatec.commom.Common;
import com.dorvatec.commom.PopupwindowManager;

import fastjianlibrary.tool.SystemUtils;

import java.io.File;

import media.video.editor.R;

public class SuccessActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * These views are looked up once in initView and then filled by getData, initAdapter and the
	 * thumbnail handler.
	 */
	TextView success_videotitle, success_videoinfo, success_videopath_text,
			success_imagepath_text;
	ImageView success_video_picture, success_share, success_info,
			success_delete;
	ListView success_image_listview;
	SuccessImageAdapter successImageAdapter;
	LinearLayout success_picutre_linearlayout, success_videolayout;
	ScrollView success_scrollview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.success_activity);
		// initView must run first because getData and initAdapter write into the views it looks
		// up.
		initView();
		initFullNative();
		getData();
		initAdapter();
	}

	private LinearLayout mNativeContainer;

	/**
	 * Requests the native ad tagged "success_native". onError does nothing, so on failure the
	 * container stays empty.
	 */
	private void initFullNative() {
		mNativeContainer = (LinearLayout) findViewById(R.id.native_ad_layout);
		AdManager.loadFacebookNativeAdByTag(SuccessActivity.this,
				"success_native", new AdManager.FacebookNativeAdLoaderListener() {
					@Override
					public void onError(Ad ad, AdError adError) {

					}

					@Override
					public void onLoad(final NativeAd nativeAd) {
						// A null ad leaves the container untouched.
						if (nativeAd == null) {
							return;
						}
						// Inflating and adding views is posted to the UI thread, whichever thread
						// delivers onLoad.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								View mNativeAdView = LayoutInflater.from(SuccessActivity.this).inflate(R.layout.native_screen_unit, null, false);
								NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), (ImageView) mNativeAdView.findViewById(R.id.native_ad_icon));
								((TextView) mNativeAdView.findViewById(R.id.native_ad_title)).setText(nativeAd.getAdTitle());
								((TextView) mNativeAdView.findViewById(R.id.native_ad_subtitle)).setText(nativeAd.getAdSubtitle());
								((TextView) mNativeAdView.findViewById(R.id.native_ad_action)).setText(nativeAd.getAdCallToAction());
								((LinearLayout) mNativeAdView.findViewById(R.id.native_ad_choices_container)).addView(new AdChoicesView(SuccessActivity.this, nativeAd, true));
								// The whole inflated unit is registered, so a tap anywhere on it
								// counts as an ad click, which onAdClicked reports to MobCells.
								nativeAd.registerViewForInteraction(mNativeAdView);
								mNativeContainer.addView(mNativeAdView);
							}
						});

					}

					@Override
					public void onAdClicked(Ad ad) {
						MobCells.clickNativeAd(SuccessActivity.this);
					}
				});
	}

	/**
	 * 接收数据
	 */
	private void getData() {
		// Only the folder for the current task is shown; an unmatched task leaves the label with
		// its layout text.
		switch (myApplication.selecttask) {
		case vediocut:
			success_videopath_text.setText(getString(R.string.videosavepath)
					+ myApplication.CutVideoPath);
			break;
		case mergevedio:
			success_videopath_text.setText(getString(R.string.videosavepath)
					+ myApplication.MergeVideoPath);
			break;
		case mergemusic:
			success_videopath_text.setText(getString(R.string.videosavepath)
					+ myApplication.MergeMusicPath);
			break;
		case printsrceen:
			success_videopath_text.setText(getString(R.string.videosavepath)
					+ myApplication.PRINTSCREEN_PATH);
			break;
		default:
			break;
		}

		// Building the bitmap from the video path is done off the UI thread; the result is posted
		// with what = 1 to handler, which sets the image.
		new Thread(new Runnable() {

			@Override
			public void run() {
				Message.obtain(
						handler,
						1,
						Common.createBitmap(myApplication.nowVideoinfo
								.getPath())).sendToTarget();
			}
		}).start();

		success_videotitle.setText(myApplication.nowVideoinfo.getName());
		// Converts bytes to MB, so 5,242,880 bytes prints as "5.00MB".
		double size = myApplication.nowVideoinfo.length() / 1024.00 / 1024.00;// 大小
		String path = myApplication.nowVideoinfo.getPath();
		// Takes the text after the last dot, so "/x/clip.mp4" gives "mp4"; a path with no dot
		// gives the whole path, because -1 + 1 is 0.
		String fileEnd = path.substring(path.lastIndexOf(".") + 1);// 扩展名
		success_videoinfo.setText(String.format("%.2f", size) + "MB | "
				+ fileEnd);
	}

	/**
	 * Created when the activity object is built, so it delivers on that thread's looper, and only
	 * what = 1 is handled.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				success_video_picture.setImageBitmap((Bitmap) msg.obj);
			}
		}
	};

	private void initAdapter() {
		// The screenshot list is shown only when isSavePicture is set. The adapter also receives
		// the picture path label.
		if (myApplication.isSavePicture) {
			success_picutre_linearlayout.setVisibility(View.VISIBLE);
			successImageAdapter = new SuccessImageAdapter(
					SuccessActivity.this, myApplication.successImagelist,
					success_imagepath_text);
			success_image_listview.setAdapter(successImageAdapter);
			success_scrollview.smoothScrollTo(0, 0);// 滚到顶部
		} else {
			success_picutre_linearlayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		success_scrollview = (ScrollView) findViewById(R.id.success_scrollview);
		success_videolayout = (LinearLayout) findViewById(R.id.success_videolayout);
		success_share = (ImageView) findViewById(R.id.success_share);
		success_info = (ImageView) findViewById(R.id.success_info);
		success_delete = (ImageView) findViewById(R.id.success_delete);
		success_picutre_linearlayout = (LinearLayout) findViewById(R.id.success_picutre_linearlayout);
		success_videoinfo = (TextView) findViewById(R.id.success_videoinfo);
		success_video_picture = (ImageView) findViewById(R.id.success_video_picture);
		success_image_listview = (ListView) findViewById(R.id.success_image_listview);
		success_videotitle = (TextView) findViewById(R.id.success_videotitle);
		success_imagepath_text = (TextView) findViewById(R.id.success_imagepath_text);
		success_videopath_text = (TextView) findViewById(R.id.success_videopath_text);

		success_delete.setOnClickListener(this);
		success_share.setOnClickListener(this);
		success_info.setOnClickListener(this);
		success_video_picture.setOnClickListener(this);

		// The picture label always uses PRINTSCREEN_PATH, whatever task ran.
		success_imagepath_text.setText(getString(R.string.picturesavepath)
				+ myApplication.PRINTSCREEN_PATH);
	}

	/**
	 * super is not called, so Back does not finish this screen; MainActivity is started on top of
	 * it.
	 */
	@Override
	public void onBackPressed() {
		startActivity(new Intent(SuccessActivity.this, MainActivity.class));
	}

	public void pss_main_goto(View view) {
		startActivity(new Intent(SuccessActivity.this, MainActivity.class));
	}

	/**
	 * Unlike pss_main_goto, this also finishes the result screen.
	 */
	public void pss_edit_goto(View view) {
		startActivity(new Intent(SuccessActivity.this,
				MoreControlActivity.class));
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// successImagelist lives in myApplication, so clearing it here empties it for every other
		// user and the next result screen starts fresh.
		myApplication.successImagelist.clear();
	}

	@Override
	public void onClick(final View view) {
		switch (view.getId()) {
		case R.id.success_delete:
			// Every action waits for showFinish and runs whatever statusCode is, so the ad step
			// comes before each action.
			AdManager.showAd(this, new AdManager.AdShowListener() {
				@Override
				public void showFinish(int statusCode) {
					PopupwindowManager popupwindowManager = new PopupwindowManager(
							SuccessActivity.this);
					// The popup receives the result file along with the path label and video
					// layout views.
					popupwindowManager.success_videodelete(view,
							myApplication.nowVideoinfo, success_videopath_text,
							success_videolayout);
				}
			});

			break;
		case R.id.success_info:
			AdManager.showAd(SuccessActivity.this, new AdManager.AdShowListener() {
				@Override
				public void showFinish(int statusCode) {
					PopupwindowManager popupwindowManager = new PopupwindowManager(
							SuccessActivity.this);
					popupwindowManager.success_info(SuccessActivity.this, view,
							myApplication.nowVideoinfo);
				}
			});

			break;
		case R.id.success_share:
			AdManager.showAd(SuccessActivity.this, new AdManager.AdShowListener() {
				@Override
				public void showFinish(int statusCode) {
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					Uri uri;

					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						uri = FileProvider.getUriForFile(SuccessActivity.this, "media.video.editor.fileProvider",
								new File(myApplication.nowVideoinfo.getAbsolutePath()));
					} else {
						uri = Uri.fromFile(new File(myApplication.nowVideoinfo.getAbsolutePath()));
					}
					Log.e("wxm", "" + uri);
					// The wildcard MIME type lets any app that accepts shared streams appear in
					// the chooser.
					intent.setDataAndType(uri, "*/*");
					intent.putExtra(Intent.EXTRA_STREAM, uri);
					startActivity(Intent.createChooser(intent, "share video"));
				}
			});
			break;
		case R.id.success_video_picture:
			AdManager.showAd(this, new AdManager.AdShowListener() {
				@Override
				public void showFinish(int statusCode) {
					SystemUtils systemUtils =new SystemUtils(SuccessActivity.this);
					systemUtils.IntentStartType(SuccessActivity.this, myApplication.nowVideoinfo);
				}
			});
			break;
		}
	}
}
