// Stand-in for the Heyzap ads SDK's interstitials: available once the SDK is started; showing one
// writes a log line.
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.util.Log;

public class InterstitialAd {

public static boolean isAvailable() {
	return HeyzapAds.started;
}

public static void display(Activity activity) {
	Log.i("Heyzap", "Interstitial shown in " + activity.getLocalClassName());
}
}
