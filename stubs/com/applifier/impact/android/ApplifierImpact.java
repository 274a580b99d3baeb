// Stand-in for the Applifier Impact video ad SDK: no videos are fetched or played here.
package com.applifier.impact.android;

import android.app.Activity;
import android.util.Log;

public class ApplifierImpact {
    public static ApplifierImpact instance;
    private final IApplifierImpactListener listener;

    public ApplifierImpact(Activity activity, String gameId, IApplifierImpactListener listener) {
        Log.d("ApplifierImpact", "init " + gameId);
        this.listener = listener;
        instance = this;
    }

    /** What the SDK's player reports when a video ends; only a test calls it here. */
    public void videoEnded(String rewardItemKey, boolean skipped) {
        listener.onVideoCompleted(rewardItemKey, skipped);
    }
}
