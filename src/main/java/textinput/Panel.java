/*
 * Binds a header tap to showing or hiding content. The constructor installs the listener, and
 * toggle flips content between VISIBLE and GONE, treating INVISIBLE as hidden.
 */
package textinput;

import android.view.View;

import app.quiz.QuizClickListener;

/**
 * A header that shows or hides its content when tapped.
 */
public final class Panel {
    public final View header;
    public final View content;

    public Panel(View header, View content) {
        this.header = header;
        this.content = content;
        header.setOnClickListener(new QuizClickListener(2, this));
    }

    public void toggle() {
        content.setVisibility(content.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
