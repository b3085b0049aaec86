// Stand-in for the Heyzap ads SDK's rewarded video: a fetch readies one video once the SDK is
// started, and displaying it tells the listener that the viewer watched it through.
package com.heyzap.sdk.ads;

import android.app.Activity;

public class IncentivizedAd {

private static HeyzapAds.OnIncentiveResultListener listener;
private static boolean ready = false;

public static void setOnIncentiveResultListener(HeyzapAds.OnIncentiveResultListener _listener) {
	listener = _listener;
}

public static void fetch() {
	if (HeyzapAds.started)
		ready = true;
}

public static boolean isAvailable() {
	return ready;
}

public static void display(Activity activity) {
	if (!ready)
		return;
	ready = false;
	if (listener != null)
		listener.onComplete("default");
}
}
