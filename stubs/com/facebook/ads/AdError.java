// Stand-in for the Facebook Audience Network SDK: the error reported when no ad is filled.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();
}
