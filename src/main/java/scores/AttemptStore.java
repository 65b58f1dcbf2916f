/*
 * Bundles the private "quiz_prefs" file, which is kept apart from "user_prefs", with the analytics
 * instance. Both are opened once when the object is built and exposed as final fields for callers
 * to read and write.
 */
package scores;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The quiz counters (attempts, passes, fails, best and lowest score) and the analytics instance
 * that a new best score is reported to.
 */
public final class AttemptStore {
    public final SharedPreferences preferences;
    public final FirebaseAnalytics analytics;

    public AttemptStore(Context context) {
        this.preferences = context.getSharedPreferences("quiz_prefs", Context.MODE_PRIVATE);
        this.analytics = FirebaseAnalytics.getInstance(context);
    }
}
