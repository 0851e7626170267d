// Stand-in for the mobile ads SDK: callbacks of an interstitial.
package unnamed;

public abstract class InterstitialListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
