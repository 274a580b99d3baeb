// Stand-in for the Vungle video ad SDK: no videos are fetched or played here.
package com.vungle.sdk;

import android.content.Context;
import android.util.Log;

public class VunglePub {
    public static void init(Context context, String appId) {
        Log.d("VunglePub", "init " + appId);
    }

    public static void onPause() {
        Log.d("VunglePub", "pause");
    }

    public static void onResume() {
        Log.d("VunglePub", "resume");
    }
}
