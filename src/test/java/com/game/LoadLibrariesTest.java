/*
 * Robolectric tests that start MainActivity as Android would, then make the static LoadLibraries
 * calls a game script makes and check the results. The results are read from the banner
 * container's views, from log lines written by the Heyzap stubs and from messages that UnityPlayer
 * sends to the game. Every test except the one for calls without an instance must call start()
 * before any static call. The private static field objeto is cleared before each test, so each one
 * reaches only the instance its own activities build.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.heyzap.sdk.ads.BannerAdView;
import com.milavio.mr2.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoadLibrariesTest {

// Robolectric keeps the app's statics between tests: each starts with no instance.
@Before
public void noInstanceYet() throws Exception {
	// The field is private, so it is read by reflection; passing null as the target works only
	// because the field is static.
	Field objeto = LoadLibraries.class.getDeclaredField("objeto");
	objeto.setAccessible(true);
	objeto.set(null, null);
}

/**
 * setup() runs create, start, resume and visible, so onCreate has built LoadLibraries before this
 * returns.
 */
private static Activity start() {
	return Robolectric.buildActivity(MainActivity.class).setup().get();
}

private static RelativeLayout banner(Activity activity) {
	return activity.findViewById(R.id.banner);
}

/**
 * Matches by substring, so "Interstitial shown" also counts the stub's full line "Interstitial
 * shown in MainActivity".
 */
private static long logs(String tag, String text) {
	return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.contains(text)).count();
}

@Test
public void startPutsHiddenBannerAndFetchesRewardedVideo() {
	RelativeLayout banner = banner(start());
	assertTrue(banner.getChildAt(0) instanceof BannerAdView);
	assertEquals(View.INVISIBLE, banner.getVisibility());
	assertTrue(LoadLibraries.RewardVideoAvailableUnity());
}

@Test
public void interstitialAndVideoShowInterstitials() {
	start();
	LoadLibraries.ShowInterstitialUnity();
	assertEquals(1, logs("Heyzap", "Interstitial shown"));
	LoadLibraries.ShowVideoUnity();
	assertEquals(2, logs("Heyzap", "Interstitial shown"));
}

@Test
public void bannerMovesShowsInFrontAndHides() throws Exception {
	Activity activity = start();
	RelativeLayout banner = banner(activity);
	RelativeLayout main = activity.findViewById(R.id.main);
	LoadLibraries.ShowBannerUnity(true);
	// getRules() is indexed by rule constant: RelativeLayout.TRUE marks a rule that is set, and 0
	// marks one that is not.
	int[] rules = ((RelativeLayout.LayoutParams)banner.getLayoutParams()).getRules();
	assertEquals(View.VISIBLE, banner.getVisibility());
	assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);
	assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
	// Later children draw over earlier ones, so the banner being the last child puts it in front
	// of the Unity view.
	assertEquals(banner, main.getChildAt(main.getChildCount() - 1));
	LoadLibraries.ShowBannerUnity(false);
	rules = ((RelativeLayout.LayoutParams)banner.getLayoutParams()).getRules();
	assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_TOP]);
	assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
	LoadLibraries.HideBannerUnity();
	assertEquals(View.INVISIBLE, banner.getVisibility());
	// The game's scripts call from the engine's own thread, once the layout has been drawn.
	shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	// get() waits for the off-thread call to finish, and the idle() after it runs whatever the
	// call posted to the main looper before the checks.
	Executors.newSingleThreadExecutor().submit(() -> LoadLibraries.ShowBannerUnity(true)).get();
	shadowOf(Looper.getMainLooper()).idle();
	rules = ((RelativeLayout.LayoutParams)banner.getLayoutParams()).getRules();
	assertEquals(View.VISIBLE, banner.getVisibility());
	assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);
}

@Test
public void rewardedVideoResultReachesUnityAndFetchesAgain() {
	start();
	// The first call finds the fetched video ready, and the stub's display reports onComplete, so
	// true is sent. The second call comes right after, while the stub is no longer ready, and
	// false is expected. The last check expects that another fetch has been made.
	LoadLibraries.ShowVideoRewardUnity();
	assertEquals(1, logs("Unity", "AdsController.VideoRewardResult(true)"));
	LoadLibraries.ShowVideoRewardUnity();
	assertEquals(1, logs("Unity", "AdsController.VideoRewardResult(false)"));
	assertTrue(LoadLibraries.RewardVideoAvailableUnity());
}

@Test
public void staticCallsBeforeAnyInstanceDoNothing() {
	// With no instance, each call must return without throwing and must log nothing under any of
	// the three tags.
	LoadLibraries.ShowInterstitialUnity();
	LoadLibraries.ShowVideoUnity();
	LoadLibraries.ShowBannerUnity(true);
	LoadLibraries.HideBannerUnity();
	LoadLibraries.ShowVideoRewardUnity();
	LoadLibraries.RewardVideoAvailableUnity();
	assertTrue(ShadowLog.getLogsForTag("Moto Racing 2").isEmpty());
	assertTrue(ShadowLog.getLogsForTag("Heyzap").isEmpty());
	assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());
}

@Test
public void onlyFirstInstanceIsReached() {
	// The second activity builds a second LoadLibraries, but the static calls are expected to
	// reach only the banner of the first.
	RelativeLayout first = banner(start());
	RelativeLayout second = banner(start());
	LoadLibraries.ShowBannerUnity(true);
	assertEquals(View.VISIBLE, first.getVisibility());
	assertEquals(View.INVISIBLE, second.getVisibility());
}

@Test
public void bannerSetupErrorIsLoggedAndInterstitialsStillShow() {
	// A plain Activity has no content view, so the banner container cannot be found. The test
	// expects an error to be logged while interstitials still work, and the last call must not
	// throw.
	new LoadLibraries(Robolectric.buildActivity(Activity.class).setup().get());
	assertTrue(ShadowLog.getLogsForTag("Moto Racing 2").stream().anyMatch(l -> l.type == Log.ERROR));
	LoadLibraries.ShowInterstitialUnity();
	assertEquals(1, logs("Heyzap", "Interstitial shown"));
	LoadLibraries.ShowBannerUnity(true);
}
}
