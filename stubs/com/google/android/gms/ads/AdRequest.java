// Stand-in for Google Mobile Ads' AdRequest, not the real SDK: an empty request built by Builder.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        /**
         * This always builds an empty request; the real builder also takes keywords, a content URL
         * and extras.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
