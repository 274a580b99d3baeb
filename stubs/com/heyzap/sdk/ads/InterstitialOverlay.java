// Stand-in for the Heyzap ad SDK's overlay: fetch makes one available, display shows it and uses it up.
package com.heyzap.sdk.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialOverlay {
    private static boolean available = false;

    public static boolean isAvailable() {
        return available;
    }

    public static void fetch() {
        Log.d("HeyzapAds", "fetch");
        available = true;
    }

    public static void display(Context context) {
        if (available) {
            available = false;
            Log.d("HeyzapAds", "display");
        }
    }
}
