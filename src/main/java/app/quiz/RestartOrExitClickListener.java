/*
 * Answers a dialog button press on the activity it was built with, casting it to MainActivity for
 * kind 0 and to QuizActivity otherwise, so a mismatched pair fails at the cast.
 */
package app.quiz;

import soltelin.biology.activities.MainActivity;
import soltelin.biology.activities.QuizActivity;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RestartOrExitClickListener implements DialogInterface.OnClickListener {
    // 0: restart the app from MainActivity, otherwise: leave the quiz
    public final int kind;
    public final AppCompatActivity activity;

    public RestartOrExitClickListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // A fresh MainActivity is started before finishAffinity closes this activity and
                // those below it in the same task, leaving only the new one.
                mainActivity.startActivity(new Intent(mainActivity, MainActivity.class));
                mainActivity.finishAffinity();
                return;
            default:
                QuizActivity quizActivity = (QuizActivity) this.activity;
                Intrinsics.checkNotNullParameter(quizActivity, "this$0");
                // onBackPressed runs the activity's back handling first, and finish then closes
                // the quiz whether or not that handling already did.
                quizActivity.onBackPressed();
                quizActivity.finish();
                return;
        }
    }
}
