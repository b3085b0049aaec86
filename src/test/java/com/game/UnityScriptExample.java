package com.game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Not a test: plays the part of the game's Unity scripts. It starts MainActivity as Android does,
 * then makes the static calls that a script makes, printing each answer and the log lines.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityScriptExample {

@Test
public void play() {
	ShadowLog.stream = System.out;
	Robolectric.buildActivity(MainActivity.class).setup();
	System.out.println("RewardVideoAvailableUnity() = " + LoadLibraries.RewardVideoAvailableUnity());
	LoadLibraries.ShowBannerUnity(true);
	LoadLibraries.ShowBannerUnity(false);
	LoadLibraries.HideBannerUnity();
	LoadLibraries.ShowInterstitialUnity();
	LoadLibraries.ShowVideoUnity();
	LoadLibraries.ShowVideoRewardUnity();
	LoadLibraries.ShowVideoRewardUnity();
	System.out.println("RewardVideoAvailableUnity() = " + LoadLibraries.RewardVideoAvailableUnity());
}
}
