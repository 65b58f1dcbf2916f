/*
 * Starts QuizActivity from the home screen's quiz-length dialog. The action code sets the
 * "QUIZ_NUMBER" extra: 0 gives 20, 1 gives 40 and any other value gives 50. Each branch starts the
 * activity first and then dismisses the dialog that MenuClickListener passed in.
 */
package screens;

import soltelin.biology.activities.QuizActivity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class QuizLaunchListener implements View.OnClickListener {

    public final int action;

    public final HomeFragment fragment;

    /**
     * Held so each branch can close the dialog once the quiz has been launched.
     */
    public final Dialog dialog;

    public QuizLaunchListener(HomeFragment fragment, Dialog dialog, int action) {
        this.action = action;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0 -> {
                HomeFragment fragment = this.fragment;
                Dialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                Intent intent = new Intent(fragment.getContext(), QuizActivity.class);
                intent.putExtra("QUIZ_NUMBER", 20);

                // requireActivity throws IllegalStateException if the fragment is detached, and
                // the dismiss below is then skipped, so the dialog stays open.
                fragment.requireActivity().startActivity(intent);
                dialog.dismiss();
            }
            case 1 -> {
                HomeFragment fragment = this.fragment;
                Dialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                Intent intent = new Intent(fragment.getContext(), QuizActivity.class);
                intent.putExtra("QUIZ_NUMBER", 40);

                fragment.requireActivity().startActivity(intent);
                dialog.dismiss();
            }
            // Code 2 from MenuClickListener reaches here, and so does any other value besides 0
            // and 1.
            default -> {
                HomeFragment fragment = this.fragment;
                Dialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                Intent intent = new Intent(fragment.getContext(), QuizActivity.class);
                intent.putExtra("QUIZ_NUMBER", 50);

                fragment.requireActivity().startActivity(intent);
                dialog.dismiss();
            }
        }
    }
}
