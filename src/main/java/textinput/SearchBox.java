/*
 * Watches a search field's text and sets the visibility of its clear icon from it. The icon's tap
 * goes to a QuizClickListener built with kind 1.
 */
package textinput;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.quiz.QuizClickListener;

/**
 * A search field with a clear icon that shows only while the field holds text; tapping the icon
 * clears the field.
 */
public final class SearchBox implements TextWatcher {
    public final EditText editText;
    public final View clearIcon;

    public SearchBox(EditText editText, View clearIcon) {
        this.editText = editText;
        this.clearIcon = clearIcon;
        editText.addTextChangedListener(this);
        clearIcon.setOnClickListener(new QuizClickListener(1, this));
        // Sets the starting state, because the watcher fires only on later edits; an empty field
        // starts with the icon GONE.
        updateIcon();
    }

    public void updateIcon() {
        clearIcon.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change, including setText from code, so clearing the field that way
        // also hides the icon.
        updateIcon();
    }
}
