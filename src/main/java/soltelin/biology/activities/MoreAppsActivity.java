/*
 * Shows a grid of other apps. It applies the theme stored under "theme" in the "user_prefs"
 * preferences, sets up a toolbar with an up button and loads a banner ad. The app_names and
 * app_links string arrays are passed to MoreAppsAdapter in a two-column RecyclerView, and the up
 * button finishes the activity.
 */
package soltelin.biology.activities;

import adapters.MoreAppsAdapter;

import soltelin.biology.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.ArraysKt;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.text.StringsKt;

import java.util.List;

public final class MoreAppsActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context mContext = this;
        // Reads the preference file by name; a missing "theme" key defaults to the light string,
        // so setTheme picks AppTheme.
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
        FirebaseAnalytics.getInstance(mContext);

        String theme = mSharedPreferences.getString("theme", getString(R.string.theme_light));
        // This runs before setContentView so inflation uses the chosen style, and any value other
        // than the exact light string selects DarkTheme.
        if (StringsKt.equals(theme, getString(R.string.theme_light), false)) {
            setTheme(R.style.AppTheme);
        } else  {
            setTheme(R.style.DarkTheme);
        }

        setContentView(R.layout.activity_recyclerview);

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        TextView mTitle = mToolbar.findViewById(R.id.toolbar_title);
        mTitle.setText("Get More Apps");
        mTitle.setTextColor(ContextCompat.getColor(this , R.color.white));

        ActionBar mActionBar = getSupportActionBar();
        // The toolbar_title view shows the title, so the built-in one is hidden. The following
        // calls show the up arrow, which arrives as android.R.id.home.
        mActionBar.setDisplayShowTitleEnabled(false);

        mActionBar = getSupportActionBar();
        mActionBar.setDisplayHomeAsUpEnabled(true);

        mActionBar = getSupportActionBar();
        mActionBar.setDisplayUseLogoEnabled(false);

        mActionBar = getSupportActionBar();
        mActionBar.setHomeButtonEnabled(true);

        // ** START OF ADVERT CODE **
        MobileAds.initialize(this);
        View adView = (AdView) findViewById(R.id.adView);
        BaseAdView mAdView = (AdView) adView;
        AdRequest.Builder mAdRequest = new AdRequest.Builder();
        AdRequest mAdLoadRequest = mAdRequest.build();
        // The banner loads with a default AdRequest that has no extra options.
        mAdView.loadAd(mAdLoadRequest);
        // ** END OF ADVERT CODE **

        String[] appNamesList = getResources().getStringArray(R.array.app_names);
        // ArraysKt.asList wraps the array as a fixed-size list backed by it.
        List appNames = ArraysKt.asList(appNamesList);

        String[] appLinksList = getResources().getStringArray(R.array.app_links);
        List appLinks = ArraysKt.asList(appLinksList);

        View listView = findViewById(R.id.recyclerview_main);
        RecyclerView rv_main = (RecyclerView) listView;

        // Two columns, so apps fill each row two at a time.
        rv_main.setLayoutManager(new GridLayoutManager(this, 2));

        Context context = rv_main.getContext();

        MoreAppsAdapter moreAppsAdapter = new MoreAppsAdapter(context, appNames, appLinks);
        rv_main.setAdapter(moreAppsAdapter);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow closes this screen, returning to the activity below it in the task.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
