/*
 * Handles clicks in MainActivity's theme-choice dialog and the analysis button on
 * QuizResultsActivity. The two theme branches differ only in the string resource they save: each
 * writes it under the key theme in the private user_prefs preferences, dismisses the dialog passed
 * as extra and asks the activity to show its restart prompt. The remaining branch forwards the
 * result string in extra to ResultsAnalysisActivity.
 */
package app.quiz;

import soltelin.biology.R;
import soltelin.biology.activities.MainActivity;
import soltelin.biology.activities.QuizResultsActivity;
import soltelin.biology.activities.ResultsAnalysisActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeClickListener implements View.OnClickListener {
    // 0: dark theme, 1: light theme, otherwise: open the results analysis
    public final int kind;
    public final AppCompatActivity activity;
    /**
     * extra is a Dialog for kinds 0 and 1 and a String result otherwise; the casts in onClick fail
     * on any other pairing.
     */
    public final Object extra;

    public ThemeClickListener(AppCompatActivity activity, Object extra, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.activity;
                Dialog dialog = (Dialog) this.extra;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
                // FirebaseAnalytics.getInstance is called only so that its result can be checked
                // as non-null; the instance is not used.
                Intrinsics.checkNotNullExpressionValue(FirebaseAnalytics.getInstance(mainActivity), "getInstance(context)");
                // The value stored is the text of the theme_dark string resource as resolved for
                // the current locale, not a fixed code.
                String darkTheme = mainActivity.getString(R.string.theme_dark);
                Intrinsics.checkNotNullExpressionValue(darkTheme, "getString(R.string.theme_dark)");
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("theme", darkTheme);
                // apply writes in the background, but readers of user_prefs see the new value at
                // once; the dialog closes before the restart prompt appears.
                edit.apply();
                dialog.dismiss();
                mainActivity.showRestartThemeDialog();
                return;
            case 1:
                MainActivity mainActivity2 = (MainActivity) this.activity;
                Dialog dialog2 = (Dialog) this.extra;
                Intrinsics.checkNotNullParameter(mainActivity2, "this$0");
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                SharedPreferences sharedPreferences2 = mainActivity2.getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
                Intrinsics.checkNotNullExpressionValue(FirebaseAnalytics.getInstance(mainActivity2), "getInstance(context)");
                String lightTheme = mainActivity2.getString(R.string.theme_light);
                Intrinsics.checkNotNullExpressionValue(lightTheme, "getString(R.string.theme_light)");
                SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                // This is the same save as the dark branch, with theme_light as the value.
                edit2.putString("theme", lightTheme);
                edit2.apply();
                Dialog dialog3 = dialog2;
                dialog3.dismiss();
                mainActivity2.showRestartThemeDialog();
                return;
            default:
                QuizResultsActivity quizResultsActivity = (QuizResultsActivity) this.activity;
                // extra here is the result string, passed on unchanged under RESULT_OBJECT.
                String result = (String) this.extra;
                Intrinsics.checkNotNullParameter(quizResultsActivity, "this$0");
                Intent intent = new Intent(quizResultsActivity, ResultsAnalysisActivity.class);
                intent.putExtra("RESULT_OBJECT", result);
                quizResultsActivity.startActivity(intent);
                // finish removes the results screen so back from the analysis does not return to
                // it.
                quizResultsActivity.finish();
                return;
        }
    }
}
