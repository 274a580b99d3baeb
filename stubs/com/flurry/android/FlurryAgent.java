// Stand-in for the Flurry analytics SDK: nothing is sent anywhere, each session is logged.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {
    public static void onStartSession(Context context, String apiKey) {
        Log.d("FlurryAgent", "start session " + apiKey);
    }

    public static void onEndSession(Context context) {
        Log.d("FlurryAgent", "end session");
    }
}
