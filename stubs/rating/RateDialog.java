// Stand-in for the outside rate-dialog library, which is not served: a small working rating prompt.
package rating;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

/**
 * Stand-in: each show() counts a session in its own preferences; from minCount sessions on, until
 * the user has rated or declined, it shows a dialog with a tinted RatingBar.
 */
public class RateDialog {
    public static final String PREFS = "rate_dialog";
    private final Context context;
    private final ProducitveCheckbox builder;

    public RateDialog(Context context, ProducitveCheckbox builder) {
        this.context = context;
        this.builder = builder;
    }

    public void show() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int sessions = prefs.getInt("session_count", 0) + 1;
        prefs.edit().putInt("session_count", sessions).apply();
        if (sessions < builder.minCount || prefs.getBoolean("done", false)) {
            return;
        }
        RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        ratingBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(context, builder.colorRes)));
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setView(ratingBar)
                .setNegativeButton("Later", null)
                .setNeutralButton("Never", (d, which) -> prefs.edit().putBoolean("done", true).apply())
                .create();
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (!fromUser) {
                return;
            }
            prefs.edit().putBoolean("done", true).apply();
            dialog.dismiss();
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(builder.appLink)));
        });
        dialog.show();
    }
}
