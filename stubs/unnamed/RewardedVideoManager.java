// Stand-in for the mobile ads SDK: a rewarded video that never loads, so isLoaded() stays false.
package unnamed;

public class RewardedVideoManager {
    public boolean isLoaded() {
        return false;
    }

    public void loadAd(String adUnitId, AdRequest request) {
    }

    public void setListener(RewardedVideoListener listener) {
    }

    public void show() {
    }
}
