// Stand-in for the Applifier Impact video ad SDK's listener.
package com.applifier.impact.android;

public interface IApplifierImpactListener {
    void onCampaignsAvailable();

    void onCampaignsFetchFailed();

    void onVideoStarted();

    void onVideoCompleted(String rewardItemKey, boolean skipped);

    void onImpactOpen();

    void onImpactClose();
}
