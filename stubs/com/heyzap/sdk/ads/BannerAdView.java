// Stand-in for the Heyzap ads SDK's banner: once loaded, a plain solid placeholder, 50dp high.
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

/**
 * Loads at once without any ad request, unlike the real SDK, which fetches banners.
 */
public class BannerAdView extends View {

private final HeyzapAds.BannerOptions bannerOptions = new HeyzapAds.BannerOptions();
private int height = 0;

public BannerAdView(Activity activity) {
	super(activity);
}

public HeyzapAds.BannerOptions getBannerOptions() {
	return bannerOptions;
}

public void load() {
	height = Math.round(50 * getResources().getDisplayMetrics().density);
	setBackgroundColor(Color.rgb(255, 160, 0));
	Log.i("Heyzap", "Banner loaded");
	requestLayout();
}

@Override
protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
}
}
