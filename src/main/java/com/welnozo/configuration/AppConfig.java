/*
 * Holds build-wide static settings for ads, analytics and store integrations, and picks
 * store-specific values at runtime. Each getter reads the isAmazon flag and returns the matching
 * constant from one of the two nested classes. Flipping that one flag therefore switches which
 * Chartboost credentials are used and whether a Play license key is returned at all.
 */
package com.welnozo.configuration;

public class AppConfig {
	public static final boolean heyzapEnabled = true;
	/**
	 * Non-final, unlike heyzapEnabled, so these values can be reassigned at runtime by any caller.
	 */
	public static boolean ads_Enabled = true;
	public static String ads_id = "YOUR_ADMOB_AD_UNIT_ID";
	public static String facebookAppID = "YOUR_FACEBOOK_APP_ID";	
	public static boolean isAmazon = false;
	public static boolean isSamsung = false;
	public static String flurryID = "";
	public static String vungleAppID = "YOUR_VUNGLE_APP_ID";
	public static String everyplayAppID = "YOUR_EVERYPLAY_APP_ID";
	
    public static String getChartBoostAppID() {
	    	if (isAmazon) 
	    		return AppConfig.Amazon.chartBoostAppID;
	    	return AppConfig.Android.chartBoostAppID;
	}
    
    public static String getChartBoostAppSignature() {
    	if (isAmazon)
    		return AppConfig.Amazon.chartBoostAppSignature;
    	return AppConfig.Android.chartBoostAppSignature;
    }
    
    /**
     * Returns null when isAmazon is set, so callers must cope with having no key on that store.
     */
    public static String getGooglePlayKey() {
    	if (isAmazon)
    		return null;
    	return AppConfig.Android.googlePlayKey;
    }
	
	public class Amazon {
		public static final String chartBoostAppID = "";
		public static final String chartBoostAppSignature = "";
	}
	
	public class Android {
		public static final String chartBoostAppID = "YOUR_CHARTBOOST_APP_ID";
		public static final String chartBoostAppSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";
		public static final String googlePlayKey = "YOUR_GOOGLE_PLAY_LICENSE_KEY";
	}
		
}
