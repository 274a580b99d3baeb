/*
 * Android activity that hosts the cocos2d-x game view and forwards lifecycle events to the service
 * layer. onCreate inflates the layout and hands the GL view to AppServices and GoogleAds. It then
 * configures and installs Chartboost and caches a first interstitial. AppServices.init must run
 * before cacheNewsfeed, which uses the context that init stores. Back-key and focus events are
 * queued onto the GL thread so native code handles them there. The Chartboost delegate allows
 * display only while AppServices.canShowInterstitial is set, and it caches a new interstitial
 * after each dismissal.
 */
package com.welnozo.framework;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.chartboost.sdk.ChartBoost;
import com.chartboost.sdk.ChartBoostDelegate;
import com.welnozo.WingsuitStickman.lite.R;
import com.welnozo.configuration.AppConfig;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class App extends Cocos2dxActivity {
    private Cocos2dxGLSurfaceView mGLView;
	
	static {
        // Runs once when the class is initialised, so the native methods declared below are bound
        // before onCreate runs.
        System.loadLibrary("crystax_shared");
        System.loadLibrary("gnuobjc_shared");
        System.loadLibrary("gnustl_shared");
        System.loadLibrary("zip");
        System.loadLibrary("foundation");
        System.loadLibrary("coregraphics");
		System.loadLibrary("cocos2d");
		System.loadLibrary("cocosdenshion");
		System.loadLibrary("gameCore");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String packageName = getApplication().getPackageName();
		super.setPackageName(packageName);
		setContentView(R.layout.helloworld_demo);

		mGLView = findViewById(R.id.helloworld_gl_surfaceview);
		mGLView.setTextField(findViewById(R.id.textField));
		
		AppServices.init(this, mGLView);
        GoogleAds.init(this);
        
        ChartBoost cb = ChartBoost.getSharedChartBoost(this);
    	cb.setAppId(AppConfig.getChartBoostAppID());
    	cb.setAppSignature(AppConfig.getChartBoostAppSignature());
    	cb.setDelegate(chartBoostDelegate);
    	// install is called only after the ID, signature and delegate are set.
    	cb.install();
    	AppServices.cacheNewsfeed();
	}
	
	@Override
	protected void onStart() {
		super.onStart();		
		AppServices.onStart();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		AppServices.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mGLView.onPause();
		AppServices.onPause();
	}

	@Override
	protected void onResume() {
		Log.d("RESUME", "onResume");
		super.onResume();
		mGLView.onResume();		
		// The returned instance is discarded; the resume path then caches an interstitial and
		// forwards to the services.
		ChartBoost.getSharedChartBoost(this);
    	AppServices.cacheNewsfeed();
    	AppServices.onResume();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		Log.d("RESUME", "onWindowFocus "+hasFocus);
		super.onWindowFocusChanged(hasFocus);
		// Audio is resumed only when focus is gained, and the call is queued so it runs on the GL
		// thread rather than the UI thread.
		if (hasFocus) {
			mGLView.queueEvent(new Runnable() {
	            public void run() {
	            	nativeResumeAudio();
	            }
	        });
		}
	}
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean ret = false;
    	// Back is consumed (returns true) and handed to native code on the GL thread; every other
    	// key gets the default handling.
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
    		mGLView.queueEvent(new Runnable() {
                @Override
                public void run() {
                    nativeOnBackKey();
                }
            });
    		ret = true;
    	}
    	else {
    		ret = super.onKeyDown(keyCode, event);
    	}  	
    	return ret;
    }
    
    public static native void nativeOnBackKey();
    public static native void nativeResumeAudio();
    
    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	AppServices.onActivityResult(requestCode, resultCode, data);
    }
    
    /**
     * Always requests interstitials, but shows them only while showChartboost has set the flag;
     * each dismissal caches the next one.
     */
    private ChartBoostDelegate chartBoostDelegate = new ChartBoostDelegate() {
    	@Override
    	public boolean shouldRequestInterstitial() {
    		return true;
    	}   	
    	
    	@Override
    	public boolean shouldDisplayInterstitial(View view) {
    		return AppServices.canShowInterstitial;
    	}
    	
    	@Override
    	public void didDismissInterstitial(View view) {    		
    		AppServices.cacheNewsfeed();
    	}
    };
}
