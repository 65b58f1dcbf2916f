/*
 * Resets the reader's shared interstitialAd field once a show attempt ends, however it ends.
 * AdLoadCallback is what fills that field.
 */
package helpers;

import soltelin.biology.activities.WebViewActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Clears the reader's interstitialAd once the ad is dismissed or fails to show, so it is not
 * shown twice.
 */
public final class AdContentCallback extends FullScreenContentCallback {
    public final WebViewActivity activity;

    public AdContentCallback(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.interstitialAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show is handled like a dismissal: the ad is dropped, not kept for a retry.
        activity.interstitialAd = null;
    }
}
