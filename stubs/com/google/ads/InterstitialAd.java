// Stand-in for the AdMob SDK's interstitial: loadAd makes it ready at once, and show presents it
// to its listener and closes it at once.
package com.google.ads;

import android.app.Activity;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final String adUnitId;
    private AdListener listener;
    private boolean ready = false;

    public InterstitialAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        Log.d("AdMob", "load interstitial " + adUnitId);
        ready = true;
        if (listener != null) {
            listener.onReceiveAd(this);
        }
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        ready = false;
        Log.d("AdMob", "show interstitial " + adUnitId);
        if (listener != null) {
            listener.onPresentScreen(this);
            listener.onDismissScreen(this);
        }
    }
}
