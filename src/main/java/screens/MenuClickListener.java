/*
 * Reacts to taps on the home cards. Any nonzero action starts StatsActivity. Action 0 builds a
 * titleless dialog from quiz_menu_dialog and binds its three buttons to QuizLaunchListener with
 * codes 0, 1 and 2. It hands that listener the dialog so each button can close it after launching
 * a quiz.
 */
package screens;

import soltelin.biology.R;
import soltelin.biology.activities.StatsActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import kotlin.jvm.internal.Intrinsics;

public final class MenuClickListener implements View.OnClickListener {

    public final int action;

    public final HomeFragment fragment;

    public MenuClickListener(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = null;
        // Any value other than 0, not only the 1 passed for the stats card, takes this early
        // return to StatsActivity.
        if (this.action != 0) {
            HomeFragment fragment = this.fragment;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intent intent = new Intent(fragment.getContext(), StatsActivity.class);
            fragment.requireActivity().startActivity(intent);
            return;
        }
        HomeFragment homeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Context context = homeFragment.getContext();
        // Without a context, dialog stays null and is passed as null to Intrinsics.checkNotNull.
        if (context != null) {
            dialog = new Dialog(context);
        }

        Intrinsics.checkNotNull(dialog);
        // The feature must be requested before setContentView, or the call
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.quiz_menu_dialog);
        dialog.setCancelable(true);

        // findViewById returns null for an id missing from the layout, and the checkNotNull calls
        // below then throw instead of binding.
        Button quiz20Button = dialog.findViewById(R.id.btn_quiz20);
        Button quiz40Button = dialog.findViewById(R.id.btn_quiz40);
        Button quiz50Button = dialog.findViewById(R.id.btn_quiz50);
        Intrinsics.checkNotNull(quiz20Button);
        // In QuizLaunchListener, codes 0, 1 and 2 start quizzes of 20, 40 and 50 questions.
        quiz20Button.setOnClickListener(new QuizLaunchListener(homeFragment, dialog, 0));
        Intrinsics.checkNotNull(quiz40Button);
        quiz40Button.setOnClickListener(new QuizLaunchListener(homeFragment, dialog, 1));
        Intrinsics.checkNotNull(quiz50Button);
        quiz50Button.setOnClickListener(new QuizLaunchListener(homeFragment, dialog, 2));
        // The dialog is shown only after all three buttons have their listeners.
        dialog.show();
    }
}
