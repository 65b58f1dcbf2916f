/*
 * Shows a bundled HTML page for the unit named in the launching intent, alongside ads. onCreate
 * picks the theme through UserPrefs, loads a banner, and starts an interstitial load whose result
 * goes to AdLoadCallback. It also increments a stored reader counter and loads the page built from
 * the html assets folder, with JavaScript on and zoom off. Back presses go through
 * BackPressCallback.
 */
package soltelin.biology.activities;

import soltelin.biology.R;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.text.StringsKt;

import helpers.AdContentCallback;
import helpers.AdLoadCallback;
import app.quiz.BackPressCallback;
import helpers.UrlBuilder;

import settings.UserPrefs;

public final class WebViewActivity extends AppCompatActivity {

    public InterstitialAd interstitialAd;
    public UserPrefs userPrefs;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPrefs = new UserPrefs(this);
        String theme = userPrefs.getThemeName();
        // The theme must be applied before setContentView, and only an exact, case-sensitive match
        // of the light theme name selects AppTheme.
        setTheme(StringsKt.equals(theme, getString(R.string.theme_light), false) ? R.style.AppTheme : R.style.DarkTheme);

        setContentView(R.layout.activity_webview);

        MobileAds.initialize(getApplicationContext());
        // Banner ad
        final BaseAdView mAdView = findViewById(R.id.adView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        // The banner and the interstitial share one request object.
        mAdView.loadAd(adRequest);
        webView = findViewById(R.id.webView);
        // The interstitial load is asynchronous, so its outcome reaches AdLoadCallback later, not
        // before the next line.
        InterstitialAd.load(
                this,
                getString(R.string.fs1id),
                adRequest,
                new AdLoadCallback(this)
        );

        // The content callback is attached only if the field already holds an ad at this point;
        // otherwise this step is skipped.
        InterstitialAd loadedAd = interstitialAd;
        if (loadedAd != null) {
            AdContentCallback callback = new AdContentCallback(this);
            // Register the full screen content callback on the loaded interstitial
            loadedAd.setFullScreenContentCallback(callback);
        }

        assert userPrefs != null;
        SharedPreferences sharedPref = (SharedPreferences) userPrefs.sharedPref;
        SharedPreferences.Editor editor = sharedPref.edit();
        // A missing counter reads as 0, so the first open stores 1. The increment runs on every
        // onCreate, including recreation, and commit writes it synchronously.
        int pages = sharedPref.getInt("reader_count", 0);
        int pageCount = pages + 1;
        editor.putInt("reader_count", pageCount);
        editor.commit();

        final String extension = ".htm";
        // The unit name may be null if the extra is absent, and is passed to UrlBuilder unchanged.
        final String name = getIntent().getStringExtra(getString(R.string.unit));
        // The android_asset prefix makes the WebView read files packaged in the app's assets.
        final String assets = "file:///android_asset/html/";
        String url = UrlBuilder.build(assets, name, extension);

        assert webView != null;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);

        webView.loadUrl(url);
        // Registering with this activity as lifecycle owner removes the callback when the activity
        // is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 2));
    }
}
