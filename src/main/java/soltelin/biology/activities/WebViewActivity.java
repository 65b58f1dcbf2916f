package soltelin.biology.activities;

import soltelin.biology.R;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.webkit.WebView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.vj;

import data.QuizDao;

import h2.f_2;
import h2.j_2;

import h6.d_2;

import helpers.AdContentCallback;
import helpers.AdLoadCallback;
import app.quiz.BackPressCallback;
import helpers.UrlBuilder;

import k.m_2;

import o2.k0_2;
import o2.s_2;

import preferences.UserPrefs;

import q2.f0_2;

import r2.a_2;

/**
 * Shows one bundled HTML unit with a banner ad, counting each time the reader is opened.
 */
public final class WebViewActivity extends m_2 {

    public a_2 interstitialAd;
    public UserPrefs userPrefs;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPrefs = new UserPrefs(this);
        String theme = userPrefs.getThemeName();
        setTheme(d_2.t1(theme, getString(R.string.theme_light), false) ? R.style.AppTheme : R.style.DarkTheme);

        setContentView(R.layout.activity_webview);

        MobileAds.a(getApplicationContext());
        // Banner ad
        final j_2 mAdView = findViewById(R.id.adView);
        QuizDao adRequestBuilder = new QuizDao(12);
        f_2 adRequest = new f_2(adRequestBuilder);
        mAdView.a(adRequest);
        webView = findViewById(R.id.webView);
        a_2.a(
                this,
                getString(R.string.fs1id),
                adRequest,
                new AdLoadCallback(this)
        );

        a_2 adCompleted = interstitialAd;
        if (adCompleted != null) {
            AdContentCallback callback = new AdContentCallback(this);
            // Register the full screen content callback on the loaded interstitial
            vj adImpl = (vj) adCompleted;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                k0_2 adManager = adImpl.c;
                if (adManager != null) {
                    adManager.G2(new s_2(callback));
                }
            } catch (RemoteException e) {
                f0_2.l("#007 Could not call remote method.", e);
            }
        }

        assert userPrefs != null;
        SharedPreferences sharedPref = (SharedPreferences) userPrefs.sharedPref;
        SharedPreferences.Editor editor = sharedPref.edit();
        // The count rises on every onCreate, including recreation after a rotation: a stored 4
        // becomes 5.
        int pages = sharedPref.getInt("reader_count", 0);
        int pageCount = pages + 1;
        editor.putInt("reader_count", pageCount);
        // commit() writes synchronously, so the new count is on disk before the page starts
        // loading.
        editor.commit();

        final String extension = ".htm";
        // The extra's key is the text of R.string.unit, so the sender must use that same string; a
        // missing extra gives null.
        final String name = getIntent().getStringExtra(getString(R.string.unit));
        final String assets = "file:///android_asset/html/";
        // The page is looked up in the bundled html assets folder with an .htm suffix.
        String url = UrlBuilder.build(assets, name, extension);

        assert webView != null;
        // Settings are applied before loadUrl so the first page load already uses them.
        webView.getSettings().setJavaScriptEnabled(true);
        // Both pinch zoom and the on-screen zoom controls are turned off.
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);

        webView.loadUrl(url);
        v.a(this, new BackPressCallback(this, 2));
    }
}
