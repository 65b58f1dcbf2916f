/*
 * Robolectric tests that drive the quiz as a user would: the Home tab's length dialog starts
 * QuizActivity, answers are given one at a time, and the finished quiz passes its score on to the
 * results, analysis and stats screens. Started activities are not launched by themselves. Each
 * step pulls the next queued intent with nextStarted and builds the target from it, so intents are
 * consumed in the order they were started. Counters in quiz_prefs build up over the quizzes of one
 * test, and the stats checks rely on that. The last two tests hand QuizDB raw SQLite files to
 * open.
 */
package soltelin.biology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static soltelin.biology.Screens.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.room.Room;

import model.Question;
import model.QuizAnswer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import soltelin.biology.activities.QuizActivity;
import soltelin.biology.activities.QuizResultsActivity;
import soltelin.biology.activities.ResultsAnalysisActivity;
import soltelin.biology.activities.StatsActivity;
import soltelin.biology.database.QuizDB;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * setup() takes the activity through create, start and resume, so its views are laid out and
     * the work of those callbacks has run before the caller looks at it.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Goes through the options-menu path with the home id, the route the action bar's Up arrow
     * takes, so the activity's own handling of Up is what gets exercised.
     */
    private static void clickUp(Activity activity) {
        shadowOf(activity).clickMenuItem(android.R.id.home);
    }

    /**
     * The dialog is taken as the latest one shown, without checking that the card click opened it.
     */
    private static Dialog openLengthDialog(View home) {
        home.findViewById(R.id.quiz_card).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Takes a 20-question quiz from the Home tab, answering each rightly or wrongly; returns the results intent. */
    private static Intent takeQuiz(View home, boolean right) {
        // The 20 button uses up one started intent here, so the intent fetched at the end is the
        // next one queued, the results screen.
        openLengthDialog(home).findViewById(R.id.btn_quiz20).performClick();
        QuizActivity quiz = start(QuizActivity.class, nextStarted());
        for (int n = 0; n < 20; n++) {
            // correctOption is a letter a to d, so indexOf gives the button position 0 to 3, which
            // relies on the group's children being in a, b, c, d order. A wrong answer takes the
            // next button round: d gives 3, and (3 + 1) % 4 = 0, the first button, never the right
            // one.
            int index = "abcd".indexOf(((Question) quiz.questions.get(quiz.currentQuestion)).correctOption);
            ((RadioButton) quiz.answerOptions.getChildAt(right ? index : (index + 1) % 4)).setChecked(true);
            quiz.nextQuiz.performClick();
        }
        // The twentieth click ends the quiz instead of showing a twenty-first question.
        assertTrue(quiz.isFinishing());
        return nextStarted();
    }

    @Test
    public void homeTabStartsQuizzesOfEachLengthAndTheStats() {
        // Position 2 of the pager is the Home tab.
        View home = tab(launch(), 2);
        assertBannerLoaded(home);
        int[] buttons = {R.id.btn_quiz20, R.id.btn_quiz40, R.id.btn_quiz50};
        int[] lengths = {20, 40, 50};
        for (int i = 0; i < 3; i++) {
            Dialog dialog = openLengthDialog(home);
            dialog.findViewById(buttons[i]).performClick();
            Intent intent = nextStarted();
            assertEquals(QuizActivity.class.getName(), intent.getComponent().getClassName());
            // getIntExtra falls back to 0, so a missing QUIZ_NUMBER extra fails here instead of
            // slipping through.
            assertEquals(lengths[i], intent.getIntExtra("QUIZ_NUMBER", 0));
            assertFalse(dialog.isShowing());
        }
        home.findViewById(R.id.stats_card).performClick();
        assertEquals(StatsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void quizShowsQuestionsFromTheDatabaseAndRefusesAnEmptyAnswer() {
        launch();
        // No QUIZ_NUMBER extra is given and 40 questions are expected below, so 40 is the length
        // used when the extra is absent.
        QuizActivity quiz = start(QuizActivity.class, new Intent(app(), QuizActivity.class));
        assertBannerLoaded(quiz.getWindow().getDecorView());
        // Starting the quiz counts one attempt before any question is answered.
        assertEquals(1, prefs("quiz_prefs").getInt("quiz_attempts", 0));
        assertEquals(40, quiz.questions.size());
        Question first = (Question) quiz.questions.get(0);
        assertEquals("Question 1 of 40", text(quiz, R.id.question_number));
        assertEquals(first.question, text(quiz, R.id.question));
        assertEquals(first.getAns4(), text(quiz, R.id.answer_four));

        // Next with no option checked must only show a toast: no answer is recorded and the
        // question number stays at 1.
        quiz.nextQuiz.performClick();
        assertEquals("Please select an answer", ShadowToast.getTextOfLatestToast());
        assertEquals(0, quiz.session.answers.size());
        assertEquals("Question 1 of 40", text(quiz, R.id.question_number));

        // answerTwo is option b, so the recorded answer is getAns2() and is marked correct only
        // when correctOption is b.
        quiz.answerTwo.setChecked(true);
        quiz.nextQuiz.performClick();
        QuizAnswer answer = quiz.session.answers.get(0);
        assertEquals(first.id, answer.id);
        assertEquals(first.getAns2(), answer.answer);
        assertEquals(first.correctAnswer(), answer.correctAnswer);
        assertEquals("b".equals(first.correctOption), answer.correct);
        assertEquals("Question 2 of 40", text(quiz, R.id.question_number));
        // -1 means no button is checked, so the choice is cleared before the second question.
        assertEquals(-1, quiz.answerOptions.getCheckedRadioButtonId());
    }

    @Test
    public void upAsksBeforeLeavingTheQuiz() {
        launch();
        QuizActivity quiz = start(QuizActivity.class, new Intent(app(), QuizActivity.class).putExtra("QUIZ_NUMBER", 20));
        // Up does not leave at once; it opens a confirmation dialog, and its buttons decide.
        clickUp(quiz);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Draining the main looper lets anything the click posted run before isFinishing is read.
        idle();
        assertFalse(quiz.isFinishing());
        clickUp(quiz);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void finishedQuizzesScoreCountAndShowResultsAnalysisAndStats() {
        View home = tab(launch(), 2);
        SharedPreferences counters = prefs("quiz_prefs");

        // All twenty right gives a score of 100, which is both the best (quiz_score) and the
        // lowest (quiz_score_low) so far, and counts as a pass.
        Intent results = takeQuiz(home, true);
        assertEquals(QuizResultsActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("100", results.getStringExtra("TOTAL_SCORE"));
        assertEquals(100, counters.getInt("quiz_score", -1));
        assertEquals(100, counters.getInt("quiz_score_low", -1));
        assertEquals(1, counters.getInt("quiz_passes", -1));
        assertEquals(1, counters.getInt("complete_attempts", -1));
        QuizResultsActivity shown = start(QuizResultsActivity.class, results);
        assertEquals("100 %\ncorrect", text(shown, R.id.pass));
        assertEquals("0 %\nincorrect", text(shown, R.id.fail));
        shown.findViewById(R.id.view_result).performClick();
        assertTrue(shown.isFinishing());
        Intent analysisIntent = nextStarted();
        assertEquals(ResultsAnalysisActivity.class.getName(), analysisIntent.getComponent().getClassName());
        ResultsAnalysisActivity analysis = start(ResultsAnalysisActivity.class, analysisIntent);
        ListView list = analysis.findViewById(R.id.analysis_list);
        assertEquals(20, list.getAdapter().getCount());
        String row = (String) list.getAdapter().getItem(0);
        // Cuts out the text between the "Your answer: " label and the next line break. On an
        // all-correct quiz that same text must follow the "Correct answer: " label and be marked
        // Correct.
        String chosen = row.split("\nYour answer: ")[1].split("\n")[0];
        assertTrue(row, row.contains("\nCorrect answer: " + chosen + "\nCorrect"));
        clickUp(analysis);
        assertTrue(analysis.isFinishing());

        // All twenty wrong gives a score of 0. quiz_score keeps the earlier best of 100, and
        // quiz_score_low drops to 0.
        results = takeQuiz(home, false);
        assertEquals("0", results.getStringExtra("TOTAL_SCORE"));
        assertEquals(100, counters.getInt("quiz_score", -1));
        assertEquals(0, counters.getInt("quiz_score_low", -1));
        assertEquals(1, counters.getInt("quiz_fails", -1));
        shown = start(QuizResultsActivity.class, results);
        assertEquals("0 %\ncorrect", text(shown, R.id.pass));
        assertEquals("100 %\nincorrect", text(shown, R.id.fail));
        clickUp(shown);
        assertTrue(shown.isFinishing());
        // The analysis screen is built from the RESULT_OBJECT extra alone, copied from the results
        // intent.
        analysis = start(ResultsAnalysisActivity.class, new Intent().putExtra("RESULT_OBJECT", results.getStringExtra("RESULT_OBJECT")));
        // Item 19 is the last of the 20 rows, and every answer in this quiz was wrong.
        assertTrue(((String) ((ListView) analysis.findViewById(R.id.analysis_list)).getAdapter().getItem(19)).endsWith("\nWrong"));

        // After one perfect and one failed quiz, stats read 2 attempts, 2 completed, 1 pass, 1
        // fail, best 100 and worst 0.
        StatsActivity stats = start(StatsActivity.class, new Intent());
        assertBannerLoaded(stats.getWindow().getDecorView());
        int[] ids = {R.id.tv_attempts, R.id.tv_attempts_complete, R.id.tv_passes, R.id.tv_fails, R.id.tv_best, R.id.tv_worst};
        String[] values = {"2", "2", "1", "1", "100", "0"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(values[i], text(stats, ids[i]));
        }
        clickUp(stats);
        assertTrue(stats.isFinishing());
    }

    private static QuizDB open(String name) {
        // allowMainThreadQueries is needed because these tests query on the main thread. MIGRATION
        // is the only migration registered.
        return Room.databaseBuilder(app(), QuizDB.class, name).addMigrations(QuizDB.MIGRATION).allowMainThreadQueries().build();
    }

    private static void createFile(String name, int version, String sql) {
        // The file goes where Room looks for a database of this name, so open(name) picks it up
        // instead of creating a new one.
        File file = app().getDatabasePath(name);
        // The databases folder may not exist yet in a fresh test app, and creating the file would
        // fail without it.
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        if (sql != null) {
            db.execSQL(sql);
        }
        // Room reads the user version as the schema version, so it decides which migration, if
        // any, runs when the file is opened.
        db.setVersion(version);
        db.close();
    }

    @Test
    public void migrationFromVersionOneCreatesTheQuestionTable() {
        // An empty database marked version 1 has no Question table until MIGRATION creates it.
        createFile("old.db", 1, null);
        QuizDB db = open("old.db");
        // Room opens the file lazily, on this first use. COUNT(*) throws if the table is missing
        // and otherwise always yields one row.
        try (Cursor cursor = db.getOpenHelper().getWritableDatabase().query("SELECT COUNT(*) FROM Question")) {
            assertTrue(cursor.moveToFirst());
        }
        db.close();
    }

    @Test
    public void aDatabaseWithAnotherQuestionTableIsRefused() {
        // A version 2 file whose Question table holds only quiz_id and question columns.
        createFile("other.db", 2, "CREATE TABLE Question (quiz_id INTEGER PRIMARY KEY, question TEXT)");
        QuizDB db = open("other.db");
        // Building QuizDB succeeds, because the file is only opened and checked at
        // getWritableDatabase, which is where the IllegalStateException must come from.
        assertThrows(IllegalStateException.class, () -> db.getOpenHelper().getWritableDatabase());
    }
}
