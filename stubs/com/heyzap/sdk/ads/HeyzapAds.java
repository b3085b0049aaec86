// Stand-in for the Heyzap ads SDK (not served by any registry): only the members that LoadLibraries calls.
package com.heyzap.sdk.ads;

import android.app.Activity;

public class HeyzapAds {

static boolean started = false;

public static void start(String publisherId, Activity activity) {
	started = true;
}

public enum CreativeSize { SMART_BANNER }

public static class BannerOptions {
	CreativeSize facebookBannerSize;
	CreativeSize admobBannerSize;

	public void setFacebookBannerSize(CreativeSize size) {
		facebookBannerSize = size;
	}

	public void setAdmobBannerSize(CreativeSize size) {
		admobBannerSize = size;
	}
}

public interface OnIncentiveResultListener {
	void onComplete(String tag);
	void onIncomplete(String tag);
}
}
