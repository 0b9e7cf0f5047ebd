// Stand-in for the Facebook ad SDK: serves no ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class NativeAd implements Ad {
	public static class Image {
	}

	private AdListener listener;

	public NativeAd(Context context, String placementId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Fails at once with no fill; the real SDK requests an ad.
	 */
	public void loadAd() {
		listener.onError(this, AdError.NO_FILL);
	}

	public static void downloadAndDisplayImage(Image image, ImageView imageView) {
	}

	public Image getAdIcon() {
		return null;
	}

	public String getAdTitle() {
		return null;
	}

	public String getAdSubtitle() {
		return null;
	}

	public String getAdCallToAction() {
		return null;
	}

	public void registerViewForInteraction(View view) {
	}
}
