/*
 * Handles the confirm button of MainActivity's welcome dialog. With the checkbox ticked, it
 * records in the user preferences that the dialog was shown and dismisses it; otherwise it keeps
 * the dialog open and shows a centred toast.
 */
package app.quiz;

import soltelin.biology.activities.MainActivity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import lambda.ViewHolder;

import settings.UserPrefs;

public final class WelcomeDialogClickListener implements View.OnClickListener {
    /**
     * Holds the checkbox view; it is read at click time, so it must be set by then or checkNotNull
     * throws.
     */
    public final ViewHolder checkbox;
    public final MainActivity activity;
    public final Dialog dialog;

    public WelcomeDialogClickListener(ViewHolder checkbox, MainActivity activity, Dialog dialog) {
        this.checkbox = checkbox;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ViewHolder viewHolder = this.checkbox;
        Intrinsics.checkNotNullParameter(viewHolder, "$checkbox");
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        View view2 = viewHolder.view;
        Intrinsics.checkNotNull(view2);
        // the notice must be acknowledged before the dialog can be closed
        if (((CheckBox) view2).isChecked()) {
            UserPrefs userPrefs = mainActivity.userPrefs;
            if (userPrefs != null) {
                SharedPreferences.Editor edit = ((SharedPreferences) userPrefs.sharedPref).edit();
                Intrinsics.checkNotNullExpressionValue(edit, "sharedPref.edit()");
                // The flag is stored as the string yes, and commit writes it synchronously before
                // the dialog is dismissed.
                edit.putString("welcome_dialog_shown", "yes");
                edit.commit();
                dialog.dismiss();
                return;
            }
            // A missing userPrefs throws rather than closing the dialog without recording the
            // flag.
            Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
            throw null;
        }
        // An unticked box leaves the dialog open, and only the toast is shown.
        Toast toast = Toast.makeText(mainActivity, "please read the notice", Toast.LENGTH_SHORT);
        Intrinsics.checkNotNullExpressionValue(toast, "makeText(this@MainActivi\u2026sage, Toast.LENGTH_SHORT)");
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
