/*
 * Starts and ends Flurry sessions with the stored context, but only when AppConfig.flurryID holds
 * a usable ID. The constructor decides this once, so changing flurryID afterwards has no effect on
 * this instance.
 */
package com.welnozo.framework;

import android.content.Context;

import com.welnozo.configuration.AppConfig;
import com.flurry.android.FlurryAgent;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class FlurryAnalytics {
	private boolean enabled = false;	
	private Cocos2dxGLSurfaceView mGLView;	
	private Context mContext;
	
	public FlurryAnalytics(Context context, Cocos2dxGLSurfaceView glView) {
		this.mGLView = glView;
		this.mContext = context;
		// Null, "0" and empty IDs all leave tracking disabled.
		if (AppConfig.flurryID == null || AppConfig.flurryID.equals("0") || AppConfig.flurryID.equals("")) {
			this.enabled = false;
		} else {
			this.enabled = true;
		}
	}
	
	public void onStart() {
		if (this.enabled) {
			FlurryAgent.onStartSession(mContext, AppConfig.flurryID);
		}
	}
	
	public void onStop() {
		if (this.enabled) {
			FlurryAgent.onEndSession(mContext);
		}
	}
}
