/*
 * Runs a practice quiz. After theming the screen, loading a banner ad and counting the attempt in
 * AttemptStore's preferences, it reads every row of the Question table through Room into Question
 * objects. It shuffles those rows and keeps the first numberOfQuestions. showQuestion fills the
 * number label, the question text and four radio buttons from questions at currentQuestion, and
 * getAnswerText turns a radio button id into its text. The next button is wired to
 * QuizClickListener and back presses to BackPressCallback, while the up arrow goes through
 * showQuitDialog.
 */
package soltelin.biology.activities;

import app.quiz.BackPressCallback;
import app.quiz.DismissClickListener;
import app.quiz.QuizClickListener;
import app.quiz.RestartOrExitClickListener;

import settings.UserPrefs;

import soltelin.biology.R;
import soltelin.biology.database.QuizDB;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.collections.EmptyList;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;

import data.QuizDao;

import model.Question;
import model.QuizHelper;

import scores.AttemptStore;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class QuizActivity extends AppCompatActivity {

    /**
     * Starts as the shared empty list, so it is never null before onCreate replaces it with the
     * chosen sublist.
     */
    public List questions = EmptyList.INSTANCE;
    public final QuizHelper session = new QuizHelper();
    public TextView questionNumber;
    public TextView question;
    public ImageView imageView;
    public RadioGroup answerOptions;
    public RadioButton answerOne;
    public RadioButton answerTwo;
    public RadioButton answerThree;
    public RadioButton answerFour;
    public Button nextQuiz;
    /**
     * Zero-based index into questions; showQuestion displays it plus one.
     */
    public int currentQuestion;
    /**
     * Quiz length from the QUIZ_NUMBER extra, and also the number of shuffled questions kept.
     */
    public int numberOfQuestions;
    public UserPrefs userPrefs;
    /**
     * Wraps the preferences holding the quiz_attempts counter.
     */
    public AttemptStore quizPrefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPrefs = new UserPrefs(this);
        String theme = userPrefs.getThemeName();

        // Case-sensitive match before setContentView; any value other than the light string,
        // including null, selects DarkTheme.
        if (StringsKt.equals(theme, getString(R.string.theme_light), false)) {
            setTheme(R.style.AppTheme);
        } else {
            setTheme(R.style.DarkTheme);
        }

        setContentView(R.layout.activity_quiz_main);

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        TextView mTitle = mToolbar.findViewById(R.id.toolbar_title);
        mTitle.setText("Practice Quiz");
        mTitle.setTextColor(ContextCompat.getColor(this, R.color.white));

        ActionBar mActionBar = getSupportActionBar();
        // The toolbar_title view shows the title, so the built-in one is hidden, and the up arrow
        // is enabled for onOptionsItemSelected.
        mActionBar.setDisplayShowTitleEnabled(false);

        mActionBar = getSupportActionBar();
        mActionBar.setDisplayHomeAsUpEnabled(true);

        mActionBar = getSupportActionBar();
        mActionBar.setDisplayUseLogoEnabled(false);

        mActionBar = getSupportActionBar();
        mActionBar.setHomeButtonEnabled(true);

        //START OF ADMOB CODE
        MobileAds.initialize(this);
        View adView = (AdView) findViewById(R.id.adView);
        BaseAdView mAdView = (AdView) adView;
        AdRequest.Builder mAdRequest = new AdRequest.Builder();
        AdRequest mAdLoadRequest = mAdRequest.build();
        mAdView.loadAd(mAdLoadRequest);
        //END OF ADMOB CODE

        // count quiz attempts
        quizPrefs = new AttemptStore((Context) this);
        SharedPreferences.Editor editor = ((SharedPreferences) quizPrefs.preferences).edit();
        // A missing key counts as 0, so the first quiz stores 1. apply writes in the background,
        // and nothing in this class reads the value back.
        editor.putInt("quiz_attempts", ((SharedPreferences) quizPrefs.preferences).getInt("quiz_attempts", 0) + 1);
        editor.apply();

        // get data from database
        Intent intent = getIntent();
        // 40 is used when the caller put no QUIZ_NUMBER extra.
        numberOfQuestions = intent.getIntExtra("QUIZ_NUMBER", 40);

        QuizDB db;
        Context applicationContext = getApplicationContext();
        RoomDatabase.Builder<QuizDB> dbBuilder = Room.databaseBuilder(applicationContext, QuizDB.class, getString(R.string.quiz_db));
        // The query runs synchronously on the UI thread inside onCreate, and Room throws
        // IllegalStateException on main-thread access without this.
        dbBuilder.allowMainThreadQueries();
        db = (QuizDB) dbBuilder.build();
        QuizDao quizDao = db.getQuizDao();
        // Selects every row with no bound arguments, hence 0; the acquired query is pooled and
        // released in finally.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Question", 0);
        ((RoomDatabase) quizDao.database).assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query((RoomDatabase) quizDao.database, query, false);
        ArrayList<Question> items;
        try {
            // Each lookup throws IllegalArgumentException if the table lacks that column name.
            int quizIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "quiz_id");
            int questionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "question");
            int ans1Column = CursorUtil.getColumnIndexOrThrow(cursor, "ans1");
            int ans2Column = CursorUtil.getColumnIndexOrThrow(cursor, "ans2");
            int ans3Column = CursorUtil.getColumnIndexOrThrow(cursor, "ans3");
            int ans4Column = CursorUtil.getColumnIndexOrThrow(cursor, "ans4");
            int ansColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ans");
            int count = cursor.getCount();
            // The row count presizes the list, which receives one Question per row.
            items = new ArrayList<>(count);
            while (cursor.moveToNext()) {

                Question question = new Question();
                question.setQuizId(cursor.getInt(quizIdColumn));
                // NULL text columns stay null on the Question rather than becoming empty strings.
                question.setQuestion(cursor.isNull(questionColumn) ? null : cursor.getString(questionColumn));
                question.setAns1(cursor.isNull(ans1Column) ? null : cursor.getString(ans1Column));
                question.setAns2(cursor.isNull(ans2Column) ? null : cursor.getString(ans2Column));
                question.setAns3(cursor.isNull(ans3Column) ? null : cursor.getString(ans3Column));
                question.setAns4(cursor.isNull(ans4Column) ? null : cursor.getString(ans4Column));
                question.setAnsCorrect(cursor.isNull(ansColumn) ? null : cursor.getString(ansColumn));
                items.add(question);
            }
        } finally {
            // Cleanup sits in finally, so the cursor, the pooled query and the database are
            // released even if mapping a row throws.
            cursor.close();
            query.release();
            // Nothing after onCreate reads the database, so it is closed with the cursor.
            db.close();
        }

        List generatorAssists = items;

        // randomly choose n number of questions, where n is the number of questions to show
        int n = numberOfQuestions;
        ArrayList<Question> copy = new ArrayList<Question>(generatorAssists);
        // Each quiz gets a fresh random order; with 100 rows and n of 40, the first 40 shuffled
        // questions are used.
        Collections.shuffle(copy);

        // select n members from the list
        List subList = copy.subList(0, n);
        // subList is a view over the shuffled copy. n must not exceed the row count, since subList
        // throws IndexOutOfBoundsException when its end passes the size.
        questions = subList;

        // assign views from the layout to variables within this activity
        View view = findViewById(R.id.question_number);
        // Views are bound after questions is set and before showQuestion, which reads both.
        questionNumber = (TextView) view;

        view = findViewById(R.id.question);
        question = (TextView) view;

        view = findViewById(R.id.imageView);
        imageView = (ImageView) view;

        view = findViewById(R.id.answer_options);
        answerOptions = (RadioGroup) view;

        view = findViewById(R.id.answer_one);
        answerOne = (RadioButton) view;

        view = findViewById(R.id.answer_two);
        answerTwo = (RadioButton) view;

        view = findViewById(R.id.answer_three);
        answerThree = (RadioButton) view;

        view = findViewById(R.id.answer_four);
        answerFour = (RadioButton) view;

        view = findViewById(R.id.next_quiz);
        nextQuiz = (Button) view;

        // The first question is filled in before the next button gets its listener.
        showQuestion();

        nextQuiz.setOnClickListener(new QuizClickListener(0, this));

        // Passes mode 1 here, where MainActivity passes 0; the lifecycle-bound registration keeps
        // it active only while this activity is started.
        BackPressCallback backPressCallback = new BackPressCallback(this, 1);
        getOnBackPressedDispatcher().addCallback(this, backPressCallback);
    }

    public final void showQuestion() {
        // Clears the previous selection so no answer carries over, and hides the image for every
        // question.
        answerOptions.clearCheck();

        imageView.setVisibility(View.GONE);

        TextView textView = questionNumber;

        // For example, currentQuestion 0 and numberOfQuestions 40 give "Question 1 of 40".
        // currentQuestion must stay below questions.size() for the get calls below.
        textView.setText("Question " + (currentQuestion + 1) + " of " + numberOfQuestions);

        textView = question;

        textView.setText(((Question) questions.get(currentQuestion)).getQuestion());

        textView = answerOne;

        textView.setText(((Question) questions.get(currentQuestion)).getAns1());

        textView = answerTwo;

        textView.setText(((Question) questions.get(currentQuestion)).getAns2());

        textView = answerThree;

        textView.setText(((Question) questions.get(currentQuestion)).getAns3());

        textView = answerFour;

        textView.setText(((Question) questions.get(currentQuestion)).getAns4());
    }

    /**
     * Maps a radio button id to that button's current text; any other id, such as -1 when nothing
     * is checked, gives an empty string.
     */
    public final String getAnswerText(int id) {
        TextView textView;
        switch (id) {
            case R.id.answer_four:
                textView = answerFour;

                return textView.getText().toString();
            case R.id.answer_one:
                textView = answerOne;

                return textView.getText().toString();
            case R.id.answer_three:
                textView = answerThree;

                return textView.getText().toString();
            case R.id.answer_two:
                textView = answerTwo;

                return textView.getText().toString();
        }

        return "";
    }

    /**
     * Asks for confirmation before leaving. The light theme uses the default dialog style and any
     * other value uses DarkDialogTheme. Yes goes to RestartOrExitClickListener with mode 1 and No
     * to DismissClickListener with mode 1.
     */
    public final void showQuitDialog() {
        UserPrefs userPrefs = this.userPrefs;

        String theme = userPrefs.getThemeName();
        AlertDialog.Builder builder;
        if (StringsKt.equals(theme, getString(R.string.theme_light), false)) {
            builder = new AlertDialog.Builder(this);
        } else {
            builder = new AlertDialog.Builder(this, R.style.DarkDialogTheme);
        }

        builder.setMessage("Are you sure you want to quit this quiz?");
        builder.setTitle("INFO");
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new RestartOrExitClickListener(this, 1));
        builder.setNegativeButton("No", new DismissClickListener(1));
        builder.create().show();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow asks through showQuitDialog instead of closing at once, and super's
            // result is still returned.
            case android.R.id.home:
                showQuitDialog();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
