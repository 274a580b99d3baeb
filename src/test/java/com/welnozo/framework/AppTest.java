/*
 * Starts the App activity under Robolectric and checks the startup layout, the handling of keys
 * and focus, and how the lifecycle reaches Flurry and Vungle. The checks use view lookups and
 * counts of logged lines.
 */
package com.welnozo.framework;

import android.view.KeyEvent;

import com.chartboost.sdk.ChartBoost;
import com.welnozo.WingsuitStickman.lite.R;
import com.welnozo.configuration.AppConfig;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static com.welnozo.framework.NativeCalls.logged;
import static com.welnozo.framework.NativeCalls.start;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	@Test
	public void startShowsTheGameAndInstallsChartboost() {
		App app = start();
		Cocos2dxGLSurfaceView view = app.findViewById(R.id.helloworld_gl_surfaceview);
		assertTrue(view.isShown());
		assertSame(app.findViewById(R.id.textField), view.getTextField());
		assertEquals(1, logged("ChartBoost", "install YOUR_CHARTBOOST_APP_ID YOUR_CHARTBOOST_APP_SIGNATURE"));
		assertTrue(ChartBoost.getSharedChartBoost(app).hasCachedInterstitial());
	}

	/**
	 * Only the back key is consumed and passed to the game; other keys return false, so default
	 * handling goes on.
	 */
	@Test
	public void backKeyIsConsumedAndQueuedOtherKeysAreNot() {
		App app = start();
		assertTrue(app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(app.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		assertEquals(1, logged("native", "back key"));
	}

	@Test
	public void onlyGainingFocusResumesAudio() {
		App app = start();
		app.onWindowFocusChanged(false);
		assertEquals(0, logged("native", "resume audio"));
		app.onWindowFocusChanged(true);
		assertEquals(1, logged("native", "resume audio"));
	}

	/**
	 * AppConfig.flurryID is static, so it is put back in finally to keep the value out of later
	 * tests, even if the lifecycle throws. The activity goes through create, start, resume, pause
	 * and stop.
	 */
	private void runWithFlurryId(String flurryID) {
		AppConfig.flurryID = flurryID;
		try {
			Robolectric.buildActivity(App.class).setup().pause().stop();
		} finally {
			AppConfig.flurryID = "";
		}
	}

	@Test
	public void lifecycleReachesTheServices() {
		runWithFlurryId("FLURRY");
		assertEquals(1, logged("FlurryAgent", "start session FLURRY"));
		assertEquals(1, logged("VunglePub", "resume"));
		assertEquals(1, logged("VunglePub", "pause"));
		assertEquals(1, logged("FlurryAgent", "end session"));
	}

	/**
	 * An ID of "0" must start no Flurry session and log nothing under that tag.
	 */
	@Test
	public void noFlurrySessionWhenTheIdIsZero() {
		runWithFlurryId("0");
		assertTrue(ShadowLog.getLogsForTag("FlurryAgent").isEmpty());
	}
}
