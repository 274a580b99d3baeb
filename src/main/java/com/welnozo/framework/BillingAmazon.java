package com.welnozo.framework;

import android.content.Context;

import com.amazon.inapp.purchasing.PurchasingManager;
import com.amazon.inapp.purchasing.PurchasingObserver;

/**
 * Amazon Appstore in-app purchasing. The SDK answers through the registered observer.
 */
public class BillingAmazon {
	private boolean supported = false;
	private final PurchasingObserver observer = new PurchasingObserver() {
		public void onSdkAvailable(boolean available) {
			supported = available;
		}

		public void onPurchaseResponse(String sku, boolean paid) {
			androidBillingNotifyPurchase(sku, paid ? 1 : 0, 0);
		}
	};

	public BillingAmazon(Context context) {
		PurchasingManager.registerObserver(observer);
	}

	public boolean isBillingSupported() {
		return supported;
	}

	public void purchaseProduct(String productId) {
		PurchasingManager.initiatePurchaseRequest(productId);
	}

	// The SDK asks for its observer again each time the activity resumes.
	public void onResume() {
		PurchasingManager.registerObserver(observer);
	}

	public static native void androidBillingNotifyPurchase(String productId, int paid, int reserved);
}
