/*
 * Handles clicks on the two About buttons, and the action code fixed at construction picks the
 * behaviour. Code 0 builds an info dialog from the about and licenses strings, themed by the saved
 * theme name read through the fragment's prefs field. Any other code opens MoreAppsActivity from
 * the fragment's host activity. AboutFragment.onCreateView assigns prefs before it attaches these
 * listeners.
 */
package screens;

import soltelin.biology.R;
import soltelin.biology.activities.MoreAppsActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.quiz.DismissClickListener;
import app.quiz.TextJoiner;

import settings.UserPrefs;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AboutClickListener implements View.OnClickListener {

    /**
     * Only 0 selects the info dialog; every other value, including the 1 that AboutFragment
     * passes, opens MoreAppsActivity.
     */
    public final int action;

    public final AboutFragment fragment;

    public AboutClickListener(AboutFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder alertBuilder = null;
        switch (this.action) {
            case 0 -> {
                AboutFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The dialog message is formed by passing the about text, a two-newline separator
                // and the licenses text to TextJoiner.join.
                String msg = TextJoiner.join(
                        fragment.getString(R.string.about_text), "\n\n", fragment.getString(R.string.licenses_text));

                UserPrefs userPrefs = fragment.prefs;
                // prefs is assigned in AboutFragment.onCreateView. If it is still null here, this branch
                // throws instead of showing the dialog.
                if (userPrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
                    throw null;
                }

                // The false argument makes the match case-sensitive, so any saved name other than
                // the exact light theme string gets DarkDialogTheme.
                boolean isLight = StringsKt.equals(
                        userPrefs.getThemeName(), fragment.getString(R.string.theme_light), false);

                Context context = fragment.getContext();
                if (isLight) {
                    if (context != null) alertBuilder = new AlertDialog.Builder(context);
                } else {
                    if (context != null) alertBuilder = new AlertDialog.Builder(context, R.style.DarkDialogTheme);
                }

                // A detached fragment has no context, so no builder was created and this check
                // throws before any dialog appears.
                Intrinsics.checkNotNull(alertBuilder);

                alertBuilder.setMessage(msg);
                alertBuilder.setTitle("INFO");
                alertBuilder.setIcon(R.mipmap.ic_launcher);

                // Being cancelable lets the back key close the dialog as well as the positive
                // button.
                alertBuilder.setCancelable(true);

                DismissClickListener dismissClickListener = new DismissClickListener(2);
                alertBuilder.setPositiveButton("OK, GOT IT", dismissClickListener);

                alertBuilder.create().show();
            }
            default -> {
                AboutFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The intent is built from the fragment context but started from the host
                // activity, so a detached fragment throws IllegalStateException before anything is
                // launched.
                Intent intent = new Intent(fragment.getContext(), MoreAppsActivity.class);
                FragmentActivity host = fragment.getActivity();
                if (host == null) {
                    throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
                }
                ContextCompat.startActivity(host, intent, null);
            }
        }
    }
}
