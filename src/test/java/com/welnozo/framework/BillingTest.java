/*
 * Checks how AppServices routes a purchase in each store build, with and without a confirming
 * dialog, by counting store and native log lines.
 */
package com.welnozo.framework;

import android.app.AlertDialog;

import com.amazon.inapp.purchasing.PurchasingManager;
import com.android.vending.billing.IabHelper;
import com.welnozo.configuration.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.welnozo.framework.NativeCalls.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
	/**
	 * These flags are static and would otherwise carry into the next test.
	 */
	@After
	public void reset() {
		AppConfig.isAmazon = false;
		AppConfig.isSamsung = false;
		IabHelper.answerPaid(false);
		PurchasingManager.answerPaid(false);
	}

	/**
	 * A declined dialog never reaches the store but still tells the game the purchase failed. A
	 * confirmed one goes to IabHelper, which answers unpaid by default, so the count of unpaid
	 * notices becomes 2.
	 */
	@Test
	public void confirmedPurchaseGoesToTheStoreDeclinedOneIsReported() {
		start();
		assertTrue(AppServices.androidBillingIsSupported());
		AppServices.androidBillingPurchase("Buy", "Buy coins?", "coins");
		click(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(0, logged("IabHelper", "purchase coins"));
		assertEquals(1, logged("native", "purchase coins 0 0"));
		AppServices.androidBillingPurchase("Buy", "Buy coins?", "coins");
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, logged("IabHelper", "purchase coins"));
		assertEquals(2, logged("native", "purchase coins 0 0"));
	}

	/**
	 * An empty title skips the dialog, so the purchase starts at once.
	 */
	@Test
	public void withoutTitleAPaidPurchaseStartsAtOnce() {
		start();
		IabHelper.answerPaid(true);
		AppServices.androidBillingPurchase("", "Buy coins?", "coins");
		assertEquals(1, logged("native", "purchase coins 1 0"));
	}

	/**
	 * BillingAmazon's native callback is logged with the prefix "amazon", so these counts prove
	 * that the Appstore path took the purchase.
	 */
	@Test
	public void amazonBuildUsesTheAppstore() {
		AppConfig.isAmazon = true;
		start();
		assertTrue(AppServices.androidBillingIsSupported());
		PurchasingManager.answerPaid(true);
		AppServices.androidBillingPurchase("", "", "coins");
		assertEquals(1, logged("native", "amazon purchase coins 1 0"));
		AppServices.androidBillingPurchase("Buy", "Buy coins?", "coins");
		click(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(1, logged("native", "amazon purchase coins 0 0"));
	}

	@Test
	public void samsungBuildHasNoBilling() {
		AppConfig.isSamsung = true;
		start();
		assertFalse(AppServices.androidBillingIsSupported());
		AppServices.androidBillingPurchase("", "", "coins");
		assertEquals(0, logged("IabHelper", "purchase coins"));
	}
}
