/*
 * Holds a kind and an owner object and does nothing when back is pressed; the activity constructor
 * starts it enabled, and the fragment-manager constructor starts it disabled with kind 3.
 */
package app.quiz;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;

import androidx.appcompat.app.AppCompatActivity;

public final class BackPressCallback extends OnBackPressedCallback {
    public final int kind;
    public final Object owner;

    public BackPressCallback(AppCompatActivity activity, int kind) {
        super(true);
        this.kind = kind;
        this.owner = activity;
    }

    @Override
    public final void handleOnBackPressed() {
    }

    public BackPressCallback(FragmentManager fragmentManager) {
        super(false);
        this.kind = 3;
        this.owner = fragmentManager;
    }
}
