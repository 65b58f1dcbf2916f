// Stand-in for the Google Mobile Ads SDK, which is not served: only the members this app calls.
package com.google.android.gms.ads;

/** Stand-in: the error handed to a load callback when an ad fails to load. */
public class LoadAdError extends AdError {
    /**
     * Takes only a message; the SDK's LoadAdError also needs a code and a domain.
     */
    public LoadAdError(String message) {
        super(message);
    }
}
