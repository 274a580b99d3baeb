// Stand-in for the Heyzap ad SDK: no ads are fetched or drawn here.
package com.heyzap.sdk.ads;

import android.content.Context;
import android.util.Log;

public class HeyzapAds {
    public static void start(Context context) {
        Log.d("HeyzapAds", "start");
    }
}
