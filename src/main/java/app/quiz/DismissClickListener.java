package app.quiz;

import android.content.DialogInterface;

/**
 * Kinds 0, 1 and any other value all behave the same: onClick does nothing and simply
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
    }
}
