// Stand-in for the Amazon in-app purchasing SDK's observer: the Appstore is not here.
package com.amazon.inapp.purchasing;

public interface PurchasingObserver {
    void onSdkAvailable(boolean available);

    void onPurchaseResponse(String sku, boolean paid);
}
