// Stand-in for the mobile ads SDK: an interstitial that never loads, so isLoaded() stays false.
package unnamed;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(InterstitialListener listener) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
