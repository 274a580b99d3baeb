package com.welnozo.framework;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.welnozo.configuration.AppConfig;

/**
 * The AdMob banner over the game's view. It shows while the game wants it and configureAds allows
 * it for this screen size.
 */
public class GoogleAds {
	private static Activity mActivity;
	private static AdView adView = null;
	private static boolean wanted = true;
	private static boolean allowed = true;

	public static void init(Activity activity) {
		if (!AppConfig.ads_Enabled) {
			return;
		}
		mActivity = activity;
		adView = new AdView(activity, AdSize.BANNER, AppConfig.ads_id);
		activity.addContentView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
	}

	// The activity's first onResume loads the first ad.
	public static void onResume() {
		if (adView != null && adView.getVisibility() == View.VISIBLE) {
			adView.loadAd(new AdRequest());
		}
	}

	public static void showAds(boolean show) {
		wanted = show;
		update();
	}

	public static void reloadAds() {
		runOnUiThread(new Runnable() {
			public void run() {
				adView.loadAd(new AdRequest());
			}
		});
	}

	public static void configureAds(int small, int normal, int large) {
		if (adView == null) {
			return;
		}
		int size = mActivity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		if (size == Configuration.SCREENLAYOUT_SIZE_SMALL) {
			allowed = small != 0;
		} else if (size == Configuration.SCREENLAYOUT_SIZE_LARGE || size == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			allowed = large != 0;
		} else {
			allowed = normal != 0;
		}
		update();
	}

	/** 0 puts the banner at the top of the screen, 1 at the bottom. */
	public static void setAdPosition(final int position) {
		runOnUiThread(new Runnable() {
			public void run() {
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) adView.getLayoutParams();
				params.gravity = (position == 1 ? Gravity.BOTTOM : Gravity.TOP) | Gravity.CENTER_HORIZONTAL;
				adView.setLayoutParams(params);
			}
		});
	}

	private static void update() {
		runOnUiThread(new Runnable() {
			public void run() {
				adView.setVisibility(wanted && allowed ? View.VISIBLE : View.GONE);
			}
		});
	}

	// Does nothing while there is no banner (ads disabled).
	private static void runOnUiThread(Runnable action) {
		if (adView != null) {
			mActivity.runOnUiThread(action);
		}
	}
}
