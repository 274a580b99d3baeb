/*
 * Wraps a single AdMob interstitial in static state. init stores the context and GL view, fetch
 * creates and loads a fresh ad for an ID, and show displays it once it has loaded. fetch must come
 * after init because it casts the stored context to Activity. The dismiss listener calls fetch
 * again with the saved ID, so a new ad starts loading each time one is closed.
 */
package com.welnozo.framework;

import android.app.Activity;
import android.content.Context;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AdmobInterstitial {
    private static Context mContext = null;
    private static Cocos2dxGLSurfaceView mGLView = null;
    private static InterstitialAd interstitial = null;
    private static String admobID;
	
	public static void init(Context context, Cocos2dxGLSurfaceView mGLView) {
        AdmobInterstitial.mContext = context;
        AdmobInterstitial.mGLView = mGLView;
	}
	
	public static void initialize() {
	}
	
	public static void onPause() {
	}
	
	public static void onResume() {		
	}
	
	public static void fetch(String admobID) {
		AdmobInterstitial.admobID = admobID;
		// Each fetch replaces the previous ad object, so show always acts on the latest request.
		interstitial = new InterstitialAd((Activity)mContext, admobID);	
		AdRequest adRequest = new AdRequest();
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {

			@Override
			public void onDismissScreen(Ad ad) {
				// load the next interstitial once the current one is closed
				AdmobInterstitial.fetch(AdmobInterstitial.admobID);
			}

			@Override
			public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
			}

			@Override
			public void onLeaveApplication(Ad ad) {
			}

			@Override
			public void onPresentScreen(Ad ad) {
			}

			@Override
			public void onReceiveAd(Ad ad) {
			}
			
		});
		
	}
	
	public static void show(String admobID) {
		// The admobID argument is not read here; show relies on the ad and ID stored by fetch, so
		// before any fetch it does nothing.
		if (interstitial != null && AdmobInterstitial.admobID != null) {
			if (interstitial.isReady()) {
				interstitial.show();			
			}
		}
	}	
	
    public static native void vungleNativeWatchCompleted();

    
}
