// Stand-in for the Google Mobile Ads SDK, which is not served: only the members this app calls.
package com.google.android.gms.ads;

/** Stand-in: a request with no targeting, made through its Builder. */
public class AdRequest {
    /**
     * The builder is ignored, so all requests are alike; the SDK's AdRequest carries the builder's
     * keywords and other settings.
     */
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
