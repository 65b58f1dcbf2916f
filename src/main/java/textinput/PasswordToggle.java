/*
 * Connects an icon to a password field through a QuizClickListener built with kind 3. It keeps the
 * icon's activated state and spoken label in step with whether the field masks its text.
 */
package textinput;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import app.quiz.QuizClickListener;

/**
 * An icon that switches a password field between hidden and shown text; the icon is activated
 * while the password is shown.
 */
public final class PasswordToggle {
    public final EditText passwordField;
    public final View icon;

    public PasswordToggle(EditText passwordField, View icon) {
        this.passwordField = passwordField;
        this.icon = icon;
        icon.setOnClickListener(new QuizClickListener(3, this));
        refreshIcon();
    }

    public void refreshIcon() {
        // Any transformation other than PasswordTransformationMethod counts as shown, and so does
        // null.
        boolean shown = !(passwordField.getTransformationMethod() instanceof PasswordTransformationMethod);
        icon.setActivated(shown);
        icon.setContentDescription(shown ? "Hide password" : "Show password");
    }
}
