// Stand-in for the mobile ads SDK (ad, billing and sign-in services are not rebuilt): an ad request.
package unnamed;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
