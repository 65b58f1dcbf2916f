/*
 * Takes a finished quiz as JSON in the RESULT_OBJECT extra, turns it back into a QuizHelper with
 * Gson, and shows one numbered text row per answer in a ListView. The theme comes from UserPrefs
 * before any view is inflated, and the toolbar's up button closes the screen.
 */
package soltelin.biology.activities;

import soltelin.biology.R;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import model.QuizAnswer;
import model.QuizHelper;

import settings.UserPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists each answered question of a finished quiz with the chosen and the correct answer.
 */
public final class ResultsAnalysisActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserPrefs userPrefs = new UserPrefs(this);
        // setTheme must come before setContentView, or the layout is inflated with the default
        // theme. Any stored name other than theme_light picks DarkTheme.
        setTheme(userPrefs.getThemeName().equals(getString(R.string.theme_light)) ? R.style.AppTheme : R.style.DarkTheme);
        setContentView(R.layout.activity_results_analysis);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView title = toolbar.findViewById(R.id.toolbar_title);
        title.setText("Results Analysis");
        title.setTextColor(ContextCompat.getColor(this, R.color.white));
        ActionBar actionBar = getSupportActionBar();
        // The built-in title is hidden so only the toolbar_title text shows.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // RESULT_OBJECT must hold the JSON of a QuizHelper; the order of its answers is the row
        // order here.
        QuizHelper helper = new Gson().fromJson(getIntent().getStringExtra("RESULT_OBJECT"), QuizHelper.class);
        List<String> rows = new ArrayList<>();
        for (QuizAnswer answer : helper.answers) {
            // rows.size() + 1 numbers from 1, so the first answer becomes "1. " and the third "3.
            // ".
            rows.add((rows.size() + 1) + ". " + answer.question
                    + "\nYour answer: " + answer.answer
                    + "\nCorrect answer: " + answer.correctAnswer
                    + "\n" + (answer.correct ? "Correct" : "Wrong"));
        }
        ListView list = findViewById(R.id.analysis_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up only finishes the activity; super still runs so other items keep their default
            // handling.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
