/*
 * Receives Applifier Impact video events and tells the game only about videos watched to the end.
 * It does this by queueing Everyplay's native callback on the GL thread; every other callback is a
 * no-op.
 */
package com.welnozo.framework;

import com.applifier.impact.android.IApplifierImpactListener;

class EveryplayImpactListener implements IApplifierImpactListener {
	public void onCampaignsAvailable() {}
	public void onCampaignsFetchFailed(){}
	public void onVideoStarted(){}
	public void onVideoCompleted(String rewardItemKey, boolean skipped) {
		// only a fully watched video is reported to the game
		if (!skipped) {
        	// Relies on Everyplay.mGLView having been set, and runs the native callback on the GL
        	// thread.
        	Everyplay.mGLView.queueEvent(new Runnable() {
                @Override
                public void run() {                     
                	Everyplay.vungleNativeWatchCompleted();
                }
            });				
		}
	}
	
	public void onImpactOpen(){}
	public void onImpactClose(){}
}
