// Stand-in for the Chartboost ad SDK: no ads are fetched or drawn here. It asks its delegate before
// caching and before showing, and a shown interstitial closes at once.
package com.chartboost.sdk;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class ChartBoost {
    private static ChartBoost shared;
    private final Context context;
    private String appId;
    private String appSignature;
    private ChartBoostDelegate delegate;
    private boolean cached = false;

    private ChartBoost(Context context) {
        this.context = context;
    }

    public static ChartBoost getSharedChartBoost(Context context) {
        if (shared == null) {
            shared = new ChartBoost(context);
        }
        return shared;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppSignature(String appSignature) {
        this.appSignature = appSignature;
    }

    public void setDelegate(ChartBoostDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * In this stub, install only logs a line; Chartboost's install starts a session with its
     * servers.
     */
    public void install() {
        Log.d("ChartBoost", "install " + appId + " " + appSignature);
    }

    /**
     * Caches at once with no download, unlike Chartboost, where loading an interstitial can fail.
     */
    public void cacheInterstitial() {
        if (delegate == null || delegate.shouldRequestInterstitial()) {
            cached = true;
        }
    }

    public boolean hasCachedInterstitial() {
        return cached;
    }

    public void showInterstitial() {
        View view = new View(context);
        if (cached && (delegate == null || delegate.shouldDisplayInterstitial(view))) {
            cached = false;
            Log.d("ChartBoost", "show interstitial");
            if (delegate != null) {
                delegate.didDismissInterstitial(view);
            }
        }
    }
}
