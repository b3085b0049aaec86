/*
 * Connects a Unity game to the Heyzap ad SDK on Android. The constructor starts the SDK, registers
 * a listener that forwards rewarded-video outcomes to Unity, prefetches a rewarded video, and
 * attaches a hidden banner to the view with id banner. Unity calls the static methods, which go
 * through the first instance created to instance methods that post view and display work to the UI
 * thread.
 */
package com.game;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.heyzap.sdk.ads.BannerAdView;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.IncentivizedAd;
import com.heyzap.sdk.ads.InterstitialAd;
import com.milavio.mr2.R;
import com.unity3d.player.UnityPlayer;

public class LoadLibraries {

// Control
private static final boolean DEBUG_BUILD = true;
/**
 * Holds the first instance created; later instances never replace it, and every static Unity call
 * except RewardVideoAvailableUnity does nothing while it is null.
 */
private static LoadLibraries objeto;
/**
 * Set true at the end of setup even when banner setup threw, so interstitials stay enabled without
 * a banner.
 */
private boolean inicioPublicidades = false;
/**
 * Sent to Unity when a rewarded video is requested but none is loaded; with false, "no video"
 * reads as an incomplete view.
 */
private boolean rewardTrueonFail = false;

// General
private String appnameLog = "Moto Racing 2";
public Activity mainActivity;

// Banners
public BannerAdView bannerAdView;
public RelativeLayout bannerLayout;
/**
 * Both parameter sets are copies of the banner layout's own params and differ only in the vertical
 * alignment rule that ShowBanner picks.
 */
private RelativeLayout.LayoutParams paramsTop;
private RelativeLayout.LayoutParams paramsBot;
private boolean position = false;
private boolean inicializaAd  = false;

// ---- CONSTRUCTOR -----

public LoadLibraries(Activity _mainActivity) {
	if (objeto == null) {
		objeto = this;
	}
	
	// The activity must be set before setup runs, because every SDK and view call below uses it.
	this.mainActivity = _mainActivity;
	InicializarPublicidades();
}

// InicializarPublicidades
private void InicializarPublicidades()
{	
	// The SDK is started before the listener is registered and the first rewarded video is
	// fetched.
	HeyzapAds.start("YOUR_HEYZAP_PUBLISHER_ID",mainActivity);
	HeyzapAds.OnIncentiveResultListener listener = new HeyzapAds.OnIncentiveResultListener() {
	       
		@Override
		public void onComplete(String tag) {        	
			// La recompensa se ha aceptado
			VideoRewardResult(true);
		}

	   
		@Override
		public void onIncomplete(String tag) {
			// La recompensa no se ha completado
			VideoRewardResult(false);
		}

		};
		
	IncentivizedAd.setOnIncentiveResultListener(listener);
    IncentivizedAd.fetch();
    
	// **************** banners
	try
	{	
	    bannerAdView = new BannerAdView(mainActivity);
	    HeyzapAds.BannerOptions bannerOptions = bannerAdView.getBannerOptions();
	    bannerOptions.setFacebookBannerSize(HeyzapAds.CreativeSize.SMART_BANNER); // use this method to set the Facebook banner size
	    bannerOptions.setAdmobBannerSize(HeyzapAds.CreativeSize.SMART_BANNER);
		
		// If the layout has no view with this id, this yields null, addView throws, and the catch
		// leaves the banner unset.
		bannerLayout = mainActivity.findViewById(R.id.banner);
		bannerLayout.addView(bannerAdView);
		bannerAdView.load();
		
		// Copying the current params keeps the layout's size and margins; only the alignment rule
		// is added.
		paramsTop = new RelativeLayout.LayoutParams(bannerLayout.getLayoutParams());
		paramsTop.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
		paramsBot = new RelativeLayout.LayoutParams(bannerLayout.getLayoutParams());
		paramsBot.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
		
		// The banner starts hidden until Unity asks for it.
		bannerVisibility(false);
	}
	catch (Exception e)
	{
	  	Log.e(appnameLog, e.getMessage());
	} 
	
	inicioPublicidades = true;
}

// ****************************** INTERSTITIAL ******************************
public void ShowInterstitial()
{
	Log.v(objeto.appnameLog, "ShowInterstitial");
	if (inicioPublicidades)	{
		mainActivity.runOnUiThread(new Runnable()
		{
		@Override
			public void run()
			{
				try {
					// When no interstitial is loaded, nothing is shown and Unity gets no callback.
					if (InterstitialAd.isAvailable()) 
						InterstitialAd.display(mainActivity);
				} catch (Exception e) {
					Log.e(appnameLog, e.getMessage());
				}			
			}
		});
	}
}

// ****************************** Llama a interstitial
public void ShowVideo()
{
	Log.v(objeto.appnameLog, "ShowVideo ahora llama a interstitial");
	if (inicioPublicidades)	{
		// Llamo a interstitial
		ShowInterstitial();
	}	
}

// ****************************** BANNER ******************************
public void ShowBanner(final boolean top)
{
    // bannerLayout stays null if setup failed before the banner view was found. Unity calls from
    // its own thread, so the layout change is posted to the UI thread.
    mainActivity.runOnUiThread(new Runnable() {
    	@Override
    	public void run() {
    	    if (bannerLayout != null)
    	        bannerLayout.setLayoutParams((top)?paramsTop:paramsBot);
    	}
    });
    // Both changes go through runOnUiThread in this order, so the new position is applied before
    // the banner becomes visible.
    bannerVisibility(true);
}

public void HideBanner()
{
	bannerVisibility(false);	
}

private void bannerVisibility(final boolean visible)
{
	Log.v(objeto.appnameLog, "bannerVisibility " + visible);
	mainActivity.runOnUiThread(new Runnable() {
		@Override
		public void run() {
			if (bannerLayout != null)
			{
				// INVISIBLE keeps the banner's space in the layout, unlike GONE; bringToFront
				// keeps the shown banner above sibling views.
				bannerLayout.setVisibility(visible == true ? View.VISIBLE : View.INVISIBLE);
				if (visible) bannerLayout.bringToFront();
			}
		}
	});	
}

// ****************************** VIDEOREWARD ******************************
private void ShowVideoReward()
{
	Log.v(objeto.appnameLog, "ShowVideoReward");
    // If no video is ready, a new fetch starts, and Unity gets an immediate result from
    // rewardTrueonFail instead of waiting for the listener.
    if (IncentivizedAd.isAvailable()) {
    	IncentivizedAd.display(mainActivity);
    } else {
    	// Si no hay anuncio, cargo otro video
    	IncentivizedAd.fetch();
    	// Y devuelvo el resultado configurado para cuando no hay video
    	VideoRewardResult(rewardTrueonFail);	
    }
}

private void VideoRewardResult(boolean complete) {
	Log.v(objeto.appnameLog, "VideoRewardResult " + complete);
	// Unity's message bridge carries only strings, so the flag is sent as "true" or "false" to the
	// VideoRewardResult method of the AdsController object.
	UnityPlayer.UnitySendMessage("AdsController", "VideoRewardResult", complete?"true":"false");
}


// ****************************** STATIC CALLS FROM UNITY ******************************
public static void ShowInterstitialUnity()
{
	if (objeto !=null) {
		Log.v(objeto.appnameLog, "ShowInterstitialUnity");
		objeto.ShowInterstitial();
	}
}

// Llamadas de Unity a LoadLibraries
public static void ShowVideoUnity()							//Video interstitial
{
	if (objeto !=null) {
		Log.v(objeto.appnameLog, "ShowVideoUnity");
		objeto.ShowVideo();
	}
}

public static void ShowVideoRewardUnity() 					//Video Reward
{
	if (objeto !=null) {
		Log.v(objeto.appnameLog, "ShowVideoRewardUnity");
		objeto.ShowVideoReward();
	}
}

public static void ShowBannerUnity(boolean top) 			//mostrar banner
{
	if (objeto !=null) {
		Log.v(objeto.appnameLog, "ShowBannerUnity");
		objeto.ShowBanner(top);
	}	
}

public static void HideBannerUnity() 						//ocultar banner
{
	if (objeto !=null) {
		Log.v(objeto.appnameLog, "HideBannerUnity");
		objeto.HideBanner();
	}
}

public static boolean RewardVideoAvailableUnity() {
	if (objeto != null)
		Log.v(objeto.appnameLog, "RewardVideoAvailableUnity " + IncentivizedAd.isAvailable() );
    // Availability is returned even when no instance exists; only the log line needs one.
    return IncentivizedAd.isAvailable();
}
}
