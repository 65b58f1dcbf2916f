/*
 * Shows the quiz statistics stored on the device. onCreate applies the saved theme, initializes
 * the mobile ads SDK and loads a banner, and configures the toolbar with an up arrow. It then
 * reads six integer counters from the AttemptStore's preferences into their text views. Pressing
 * up finishes the activity.
 */
package soltelin.biology.activities;

import soltelin.biology.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import scores.AttemptStore;

public final class StatsActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate before any counter is read, and used only there.
     */
    public AttemptStore quizPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sp = getSharedPreferences("user_prefs", Context.MODE_PRIVATE);

        // Create an Object of Firebase Analytics Instance
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        final String lightTheme = getString(R.string.theme_light);
        String theme = sp.getString("theme", lightTheme);
        // The theme is chosen before setContentView so the layout inflates with it; any stored
        // value other than the light theme name selects the dark style.
        setTheme(StringsKt.equals(theme, lightTheme, false) ? R.style.AppTheme : R.style.DarkTheme);

        setContentView(R.layout.activity_stats);

        // The SDK is initialized before the banner request is built and loaded.
        MobileAds.initialize(getApplicationContext());
        final BaseAdView mAdView = findViewById(R.id.adView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        mAdView.loadAd(adRequestBuilder.build());

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        TextView mTitle = mToolbar.findViewById(R.id.toolbar_title);
        mTitle.setText("Quiz Stats");
        mTitle.setTextColor(ContextCompat.getColor(this, R.color.white));

        ActionBar actionBar = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setHomeButtonEnabled(true);

        // get quiz stats
        quizPrefs = new AttemptStore((Context) this);

        TextView tvAttempts = findViewById(R.id.tv_attempts);

        // Java assert runs only when assertions are enabled and is a no-op otherwise; the field
        // was assigned just above.
        assert quizPrefs != null;
        // The preferences field is cast to SharedPreferences, and a key that was never written
        // reads as 0. String.valueOf is needed because setText with a bare int would treat it as a
        // string resource id.
        tvAttempts.setText(String.valueOf(((SharedPreferences) quizPrefs.preferences).getInt("quiz_attempts", 0)));

        TextView tvAttemptsComplete = findViewById(R.id.tv_attempts_complete);

        assert quizPrefs != null;
        tvAttemptsComplete.setText(String.valueOf(((SharedPreferences) quizPrefs.preferences).getInt("complete_attempts", 0)));

        TextView tvPasses = findViewById(R.id.tv_passes);

        assert quizPrefs != null;
        tvPasses.setText(String.valueOf(((SharedPreferences) quizPrefs.preferences).getInt("quiz_passes", 0)));

        TextView tvFails = findViewById(R.id.tv_fails);

        assert quizPrefs != null;
        tvFails.setText(String.valueOf(((SharedPreferences) quizPrefs.preferences).getInt("quiz_fails", 0)));

        TextView tvBest = findViewById(R.id.tv_best);

        assert quizPrefs != null;
        // Best and worst scores also default to 0, so a device with no recorded attempts shows 0
        // for both.
        tvBest.setText(String.valueOf(((SharedPreferences) quizPrefs.preferences).getInt("quiz_score", 0)));

        TextView tvWorst = findViewById(R.id.tv_worst);

        assert quizPrefs != null;
        tvWorst.setText(String.valueOf(((SharedPreferences) quizPrefs.preferences).getInt("quiz_score_low", 0)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int id = item.getItemId();

        // Up finishes the activity and the item is still passed to super.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
