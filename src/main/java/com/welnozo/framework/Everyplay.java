package com.welnozo.framework;

import android.app.Activity;
import android.content.Context;

import com.applifier.impact.android.ApplifierImpact;
import com.welnozo.configuration.AppConfig;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class Everyplay {
	// Read by EveryplayImpactListener to reach the GL thread.
	static Cocos2dxGLSurfaceView mGLView;

	public static void init(Context context, Cocos2dxGLSurfaceView mGLView) {
		Everyplay.mGLView = mGLView;
		new ApplifierImpact((Activity) context, AppConfig.everyplayAppID, new EveryplayImpactListener());
	}

	// The Impact SDK has no pause or resume call.
	public static void onPause() {
	}

	public static void onResume() {
	}

	public static native void vungleNativeWatchCompleted();
}
