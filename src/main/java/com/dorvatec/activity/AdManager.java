/*
 * Wraps the ad SDK's callbacks in two simpler listener interfaces. loadFacebookNativeAdByTag
 * creates a NativeAd for the given placement tag and forwards its load, error and click callbacks
 * to the caller's listener. showAd loads the "full_screen" interstitial and shows it as soon as it
 * has loaded. It then reports through showFinish when the ad is dismissed or when loading fails.
 * In both methods the listener is set before loadAd because the SDK reports every outcome through
 * it.
 */
package com.dorvatec.activity;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;

/**
 * Loads the native ads and shows the full-screen ad that gates each action.
 */
public class AdManager {

	public interface FacebookNativeAdLoaderListener {
		void onLoad(NativeAd nativeAd);

		void onError(Ad ad, AdError adError);

		void onAdClicked(Ad ad);
	}

	public interface AdShowListener {
		void showFinish(int statusCode);
	}

	public static void loadFacebookNativeAdByTag(Context context, String tag,
			final FacebookNativeAdLoaderListener listener) {
		final NativeAd nativeAd = new NativeAd(context, tag);
		nativeAd.setAdListener(new AdListener() {
			@Override
			public void onError(Ad ad, AdError adError) {
				listener.onError(ad, adError);
			}

			@Override
			public void onAdLoaded(Ad ad) {
				// Hands back the captured nativeAd rather than the callback's Ad argument, so the
				// caller gets the typed object it can read titles and images from.
				listener.onLoad(nativeAd);
			}

			@Override
			public void onAdClicked(Ad ad) {
				listener.onAdClicked(ad);
			}
		});
		nativeAd.loadAd();
	}

	/**
	 * showFinish gets 0 when the ad closes, else the error code of the ad that failed.
	 */
	public static void showAd(Activity activity, final AdShowListener listener) {
		final InterstitialAd interstitialAd = new InterstitialAd(activity,
				"full_screen");
		interstitialAd.setAdListener(new InterstitialAdListener() {
			@Override
			public void onError(Ad ad, AdError adError) {
				// A failed load never shows anything, so the caller must continue from here with
				// the nonzero error code.
				listener.showFinish(adError.getErrorCode());
			}

			@Override
			public void onAdLoaded(Ad ad) {
				// Showing from the load callback means the caller needs no further step between
				// showAd and showFinish.
				interstitialAd.show();
			}

			@Override
			public void onAdClicked(Ad ad) {
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
				listener.showFinish(0);
			}
		});
		interstitialAd.loadAd();
	}
}
