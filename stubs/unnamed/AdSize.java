// Stand-in for the mobile ads SDK: banner sizes.
package unnamed;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
