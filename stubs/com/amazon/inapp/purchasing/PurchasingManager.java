// Stand-in for the Amazon in-app purchasing SDK: the Appstore is not here. It tells the registered
// observer that it is available and answers each purchase unpaid, unless a test's own call to
// answerPaid says otherwise.
package com.amazon.inapp.purchasing;

import android.util.Log;

public class PurchasingManager {
    private static PurchasingObserver observer;
    private static boolean paid = false;

    public static void answerPaid(boolean paid) {
        PurchasingManager.paid = paid;
    }

    public static void registerObserver(PurchasingObserver observer) {
        PurchasingManager.observer = observer;
        observer.onSdkAvailable(true);
    }

    public static void initiatePurchaseRequest(String sku) {
        Log.d("PurchasingManager", "purchase " + sku);
        observer.onPurchaseResponse(sku, paid);
    }
}
