// Stand-in for the MobCells ad service, which is not reached here.
package com.mobcells;

import android.content.Context;

public class MobCells {
	/** Reports a native ad click to the service; nothing is sent here. */
	public static void clickNativeAd(Context context) {
	}
}
