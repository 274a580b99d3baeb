/*
 * Builds an IabHelper with AppConfig's Google Play key and starts its setup at once.
 * purchaseProduct then launches a purchase flow and passes the store's result to the native game
 * as the SKU, 1 or 0 for paid, and 0.
 */
package com.welnozo.framework;

import android.content.Context;

import com.android.vending.billing.IabHelper;
import com.welnozo.configuration.AppConfig;

/**
 * Google Play in-app billing. The store's answer to each purchase is handed to the game.
 */
public class Billing {
	private final IabHelper helper;
	/**
	 * Stays false until the setup callback reports success.
	 */
	private boolean supported = false;

	public Billing(Context context) {
		helper = new IabHelper(context, AppConfig.getGooglePlayKey());
		helper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(boolean success) {
				supported = success;
			}
		});
	}

	public boolean isBillingSupported() {
		return supported;
	}

	public void purchaseProduct(String productId) {
		helper.launchPurchaseFlow(productId, new IabHelper.OnIabPurchaseFinishedListener() {
			public void onIabPurchaseFinished(String sku, boolean paid) {
				androidBillingNotifyPurchase(sku, paid ? 1 : 0, 0);
			}
		});
	}

	public static native void androidBillingNotifyPurchase(String productId, int paid, int reserved);
}
