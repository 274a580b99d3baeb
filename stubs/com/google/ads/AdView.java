// Stand-in for the AdMob SDK's banner: no ads are fetched or drawn here. A plain view of the
// banner's size in one solid colour is its placeholder.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private final AdSize size;
    private final String adUnitId;

    public AdView(Activity activity, AdSize size, String adUnitId) {
        super(activity);
        this.size = size;
        this.adUnitId = adUnitId;
        setBackgroundColor(Color.rgb(255, 200, 0));
    }

    public void loadAd(AdRequest request) {
        Log.d("AdMob", "load banner " + adUnitId);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (size.width * density), (int) (size.height * density));
    }
}
