// Stand-in for the Facebook ad SDK: serves no ad.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
	void onInterstitialDismissed(Ad ad);
}
