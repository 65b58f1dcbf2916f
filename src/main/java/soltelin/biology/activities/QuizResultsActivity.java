/*
 * Shows a finished quiz as a pair of percentages, correct and incorrect. onCreate applies the
 * saved theme, sets up the toolbar with an up arrow, and reads the result string and total score
 * from the launching intent's extras. The result string goes to the click listener of the
 * view-result button. onOptionsItemSelected closes the screen when up is pressed.
 */
package soltelin.biology.activities;

import soltelin.biology.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.quiz.ThemeClickListener;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class QuizResultsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sp = getSharedPreferences("user_prefs", Context.MODE_PRIVATE);

        // Create Firebase Instance
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        final String lightTheme = getString(R.string.theme_light);
        String theme = sp.getString("theme", lightTheme);
        // The theme must be set before setContentView so the layout inflates with it. A missing
        // preference falls back to the light theme name, and the comparison is case-sensitive.
        setTheme(StringsKt.equals(theme, lightTheme, false) ? R.style.AppTheme : R.style.DarkTheme);
        setContentView(R.layout.activity_quiz_result);

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        TextView mTitle = mToolbar.findViewById(R.id.toolbar_title);
        mTitle.setText("Quiz Results");
        mTitle.setTextColor(ContextCompat.getColor(this, R.color.white));

        ActionBar actionBar = getSupportActionBar();
        // checkNotNull throws NullPointerException when the value is null, so this screen needs
        // the toolbar installed above and extras on its intent.
        Intrinsics.checkNotNull(actionBar);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setHomeButtonEnabled(true);

        //We are getting the values from the previous activity
        Bundle bundle = getIntent().getExtras();
        Intrinsics.checkNotNull(bundle);
        String result = bundle.getString("RESULT_OBJECT");
        Bundle b = getIntent().getExtras();
        Intrinsics.checkNotNull(b);
        String totalScore = b.getString("TOTAL_SCORE");
        Intrinsics.checkNotNull(totalScore);
        // The score is parsed as a double and truncated, so "72.9" becomes 72.
        int totalMark = (int) Double.parseDouble(totalScore);
        TextView passValue = findViewById(R.id.pass);
        TextView failValue = findViewById(R.id.fail);

        // A fixed locale keeps the digits from following the device locale, and %% prints a
        // literal percent sign: 72 gives "72 %" and "correct" on the next line.
        final String passScore = String.format(Locale.CANADA, "%d %%\ncorrect", totalMark);
        passValue.setText(passScore);
        // The incorrect share is the complement of the truncated score, so 72 gives 28.
        final int failPercent = 100 - totalMark;
        final String failScore = String.format(Locale.CANADA, "%d %%\nincorrect", failPercent);
        failValue.setText(failScore);

        Button view_result = findViewById(R.id.view_result);
        Intrinsics.checkNotNull(view_result);
        // If the RESULT_OBJECT extra is absent, result is null and is passed on as is.
        view_result.setOnClickListener(new ThemeClickListener(this, result, 2));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int id = item.getItemId();

        // Up closes this screen and returns to the one below it; the item is still handed to
        // super.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
