// Stand-in for Google Play's in-app billing: the store is not here. Billing is available, and a
// purchase is answered unpaid unless a test's own call to answerPaid says otherwise.
package com.android.vending.billing;

import android.content.Context;
import android.util.Log;

public class IabHelper {
    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(boolean success);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(String sku, boolean paid);
    }

    private static boolean paid = false;

    public static void answerPaid(boolean paid) {
        IabHelper.paid = paid;
    }

    public IabHelper(Context context, String base64PublicKey) {
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        listener.onIabSetupFinished(true);
    }

    public void launchPurchaseFlow(String sku, OnIabPurchaseFinishedListener listener) {
        Log.d("IabHelper", "purchase " + sku);
        listener.onIabPurchaseFinished(sku, paid);
    }
}
