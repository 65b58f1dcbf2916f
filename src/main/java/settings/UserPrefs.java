/*
 * Opens the private "user_prefs" file and the analytics instance once and exposes them;
 * getThemeName is the only read it wraps.
 */
package settings;

import soltelin.biology.R;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's "user_prefs" file (theme, counters, welcome flag) and its analytics instance.
 */
public final class UserPrefs {
    private final Context context;
    public final SharedPreferences sharedPref;
    public final FirebaseAnalytics firebaseAnalytics;

    public UserPrefs(Context context) {
        this.context = context;
        this.sharedPref = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * The stored "theme", or the theme_light text when none is stored.
     */
    public String getThemeName() {
        // With this default, a first launch with nothing stored reads as light. Callers compare
        // the result against the same theme_light resource.
        return sharedPref.getString("theme", context.getString(R.string.theme_light));
    }
}
