package app.quiz;

import soltelin.biology.activities.MainActivity;
import soltelin.biology.activities.QuizActivity;

import android.content.DialogInterface;

import screens.AboutFragment;

/**
 * Kinds 0, 1 and any other value all behave the same: each branch only reads a static field and
 * returns.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissClickListener(int kind) {
        this.kind = kind;
    }

    // the dialog closes itself; nothing else to do
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                int i2 = MainActivity.DEFAULT_VALUE;
                return;
            case 1:
                int i3 = QuizActivity.DEFAULT_VALUE;
                return;
            default:
                int i4 = AboutFragment.defaultIndex;
                return;
        }
    }
}
