/*
 * Writes the result of an interstitial load into the reader's interstitialAd field.
 * AdContentCallback clears that field after the ad is shown or fails to show.
 */
package helpers;

import soltelin.biology.activities.WebViewActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps a loaded interstitial in the reader's interstitialAd, and clears it when loading fails.
 */
public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final WebViewActivity activity;

    public AdLoadCallback(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Clearing here means a failed load leaves no earlier ad in place to be shown.
        activity.interstitialAd = null;
    }
}
