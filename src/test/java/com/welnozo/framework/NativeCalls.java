/*
 * Robolectric shadows replace the native methods of App, AppServices, Billing, BillingAmazon and
 * Everyplay. Each replacement logs one line under "native". Static helpers let tests start the
 * activity, run the main looper, press dialog buttons and count log lines.
 */
package com.welnozo.framework;

import android.os.Looper;
import android.util.Log;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/** The game's native callbacks, logged under the tag "native", and what the tests share. */
public class NativeCalls {
	static void record(String call) {
		Log.d("native", call);
	}

	/**
	 * Counts exact message matches under a tag across every line logged so far in the test, so
	 * counts add up over calls within one test.
	 */
	static int logged(String tag, String msg) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.equals(msg)) {
				count++;
			}
		}
		return count;
	}

	/**
	 * setup takes the activity through create, start, postCreate, resume and visible.
	 */
	static App start() {
		return Robolectric.buildActivity(App.class).setup().get();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Runs the looper before the click, so the dialog exists, and after it, so the work posted by
	 * the button's handler has run.
	 */
	static void click(int button) {
		idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	@Implements(App.class)
	public static class ShadowApp extends ShadowActivity {
		@Implementation
		protected static void nativeOnBackKey() {
			record("back key");
		}

		@Implementation
		protected static void nativeResumeAudio() {
			record("resume audio");
		}
	}

	@Implements(AppServices.class)
	public static class ShadowAppServices {
		/**
		 * Turns the first size bytes into text with the platform's default charset.
		 */
		@Implementation
		protected static boolean downloadConfigurationSuccess(byte[] data, int size) {
			record("configuration " + new String(data, 0, size));
			return true;
		}

		@Implementation
		protected static boolean downloadConfigurationFailed() {
			record("configuration failed");
			return true;
		}
	}

	@Implements(Billing.class)
	public static class ShadowBilling {
		@Implementation
		protected static void androidBillingNotifyPurchase(String productId, int paid, int reserved) {
			record("purchase " + productId + " " + paid + " " + reserved);
		}
	}

	@Implements(BillingAmazon.class)
	public static class ShadowBillingAmazon {
		@Implementation
		protected static void androidBillingNotifyPurchase(String productId, int paid, int reserved) {
			record("amazon purchase " + productId + " " + paid + " " + reserved);
		}
	}

	@Implements(Everyplay.class)
	public static class ShadowEveryplay {
		@Implementation
		protected static void vungleNativeWatchCompleted() {
			record("watch completed");
		}
	}
}
