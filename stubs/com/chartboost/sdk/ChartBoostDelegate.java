// Stand-in for the Chartboost ad SDK's delegate, which the app subclasses.
package com.chartboost.sdk;

import android.view.View;

public abstract class ChartBoostDelegate {
    public boolean shouldRequestInterstitial() {
        return true;
    }

    public boolean shouldDisplayInterstitial(View view) {
        return true;
    }

    public void didDismissInterstitial(View view) {
    }
}
