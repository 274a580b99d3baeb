// Stand-in for the AdMob SDK's ad type: no ads are fetched or drawn here.
package com.google.ads;

public interface Ad {
    boolean isReady();
}
