/*
 * Forwards init, pause and resume to the static VunglePub SDK, using AppConfig's Vungle app ID at
 * init; the activity's lifecycle must reach onPause and onResume.
 */
package com.welnozo.framework;

import android.content.Context;

import com.vungle.sdk.VunglePub;
import com.welnozo.configuration.AppConfig;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class Vungle {
	public static void init(Context context, Cocos2dxGLSurfaceView mGLView) {
		VunglePub.init(context, AppConfig.vungleAppID);
	}

	public static void onPause() {
		VunglePub.onPause();
	}

	public static void onResume() {
		VunglePub.onResume();
	}
}
