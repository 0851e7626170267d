// Stand-in for the mobile ads SDK: hands out the rewarded video.
package unnamed;

import android.content.Context;

public class RewardedVideoProvider {
    public static RewardedVideoManager getInstance(Context context) {
        return new RewardedVideoManager();
    }
}
