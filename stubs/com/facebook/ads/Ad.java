// Stand-in for the Facebook Audience Network SDK (no served version has these 4.x calls): an ad.
package com.facebook.ads;

public interface Ad {
    void loadAd();

    void destroy();
}
