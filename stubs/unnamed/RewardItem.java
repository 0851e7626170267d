// Stand-in for the mobile ads SDK: the reward of a watched video.
package unnamed;

public interface RewardItem {
}
