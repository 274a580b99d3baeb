/*
 * Drives the ad services through AppServices' static calls on a started App activity. The results
 * are checked by counting the lines the ad SDK classes log, and by the banner view's visibility
 * and gravity.
 */
package com.welnozo.framework;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applifier.impact.android.ApplifierImpact;
import com.chartboost.sdk.ChartBoost;
import com.google.ads.AdView;
import com.heyzap.sdk.ads.InterstitialOverlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.welnozo.framework.NativeCalls.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	/**
	 * ChartBoost clears its cache when it shows, so the last check proves that something caches a
	 * new interstitial after the dismissal.
	 */
	@Test
	public void chartboostShowsOnlyWhileReadyAndCachesAgain() {
		App app = start();
		AppServices.showChartboost(false);
		assertEquals(0, logged("ChartBoost", "show interstitial"));
		AppServices.showChartboost(true);
		assertEquals(1, logged("ChartBoost", "show interstitial"));
		assertTrue(ChartBoost.getSharedChartBoost(app).hasCachedInterstitial());
	}

	/**
	 * The second fetch must not log, because an ad is already loaded; after display, none is
	 * available.
	 */
	@Test
	public void heyzapFetchesOnlyWhenNoneIsLoaded() {
		start();
		AppServices.fetchHeyzap();
		AppServices.fetchHeyzap();
		assertEquals(1, logged("HeyzapAds", "fetch"));
		AppServices.showHeyzap();
		assertEquals(1, logged("HeyzapAds", "display"));
		assertFalse(InterstitialOverlay.isAvailable());
	}

	/**
	 * There are two loads: the one from fetchAdmob and a new fetch after the ad is shown.
	 */
	@Test
	public void admobInterstitialShowsOnceLoadedAndIsFetchedAgain() {
		start();
		AppServices.fetchAdmob("unit");
		AppServices.showAdmob("unit");
		assertEquals(1, logged("AdMob", "show interstitial unit"));
		assertEquals(2, logged("AdMob", "load interstitial unit"));
	}

	/**
	 * The flag passed to videoEnded means skipped, so true must report nothing and false must
	 * report once.
	 */
	@Test
	public void onlyAFullyWatchedVideoIsReported() {
		start();
		ApplifierImpact.instance.videoEnded("", true);
		assertEquals(0, logged("native", "watch completed"));
		ApplifierImpact.instance.videoEnded("", false);
		assertEquals(1, logged("native", "watch completed"));
	}

	/**
	 * configureAds(1, 0, 1) allows small and large screens but not normal, which is the size of
	 * Robolectric's default screen, so the banner stays hidden although showAds(1) asks for it.
	 * The load count is read first because onResume already loaded a banner.
	 */
	@Test
	public void bannerShowsHidesMovesAndReloads() {
		ViewGroup content = start().findViewById(android.R.id.content);
		AdView banner = (AdView) content.getChildAt(1);
		assertTrue(banner.isShown());
		AppServices.showAds(0);
		assertEquals(View.GONE, banner.getVisibility());
		AppServices.showAds(1);
		assertTrue(banner.isShown());
		AppServices.setAdPosition(1);
		assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK);
		AppServices.setAdPosition(0);
		assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK);
		AppServices.configureAds(1, 0, 1);
		AppServices.showAds(1);
		assertEquals(View.GONE, banner.getVisibility());
		AppServices.configureAds(0, 1, 0);
		assertTrue(banner.isShown());
		int loads = logged("AdMob", "load banner YOUR_ADMOB_AD_UNIT_ID");
		AppServices.reloadAds();
		assertEquals(loads + 1, logged("AdMob", "load banner YOUR_ADMOB_AD_UNIT_ID"));
	}
}
