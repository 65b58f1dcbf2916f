/*
 * Handles clicks for four kinds of screen element, chosen by kind, with target cast to the
 * matching type. Kind 0 scores the checked answer on a QuizActivity and appends it to the
 * session's answer list. It then either shows the next question or, after the last one, computes a
 * percentage, updates the stored best, low, pass, fail and attempt counts and opens the results
 * screen. Kind 1 clears a search box, kind 2 toggles a panel, and any other kind flips a password
 * field between masked and plain text.
 */
package app.quiz;

import soltelin.biology.activities.QuizActivity;
import soltelin.biology.activities.QuizResultsActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collection;

import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.Intrinsics;

import model.Question;
import model.QuizAnswer;
import model.QuizHelper;

import scores.AttemptStore;

import textinput.Panel;
import textinput.PasswordToggle;
import textinput.SearchBox;

public final class QuizClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value above 2 falls to the password toggle, and a
     * target of the wrong type fails at its cast.
     */
    public final int kind;
    public final Object target;

    public QuizClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int correct;
        Editable editable;
        int hidden;
        TextView textView;
        // Stays null unless the field is shown as plain text; passing null to
        // setTransformationMethod is what unmasks the password.
        PasswordTransformationMethod passwordTransformationMethod = null;
        switch (this.kind) {
            case 0:
                QuizActivity quizActivity = (QuizActivity) this.target;
                // checkNotNullParameter throws if the activity reference is null, before any view
                // is read.
                Intrinsics.checkNotNullParameter(quizActivity, "this$0");
                RadioGroup radioGroup = quizActivity.answerOptions;
                if (radioGroup != null) {
                    int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
                    // -1 means no radio button is checked: a centred toast asks for a choice, and
                    // nothing is recorded or advanced.
                    if (checkedRadioButtonId == -1) {
                        Toast toast = Toast.makeText(quizActivity, "Please select an answer", Toast.LENGTH_SHORT);
                        Intrinsics.checkNotNullExpressionValue(toast, "makeText(this@QuizActivi\u2026sage, Toast.LENGTH_SHORT)");
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        return;
                    }
                    RadioGroup radioGroup2 = quizActivity.answerOptions;
                    if (radioGroup2 != null) {
                        // The checked id is read again here for scoring, while
                        // checkedRadioButtonId from the first read supplies the answer text.
                        int checkedId = radioGroup2.getCheckedRadioButtonId();
                        // correctOption holds a letter from a to d that names which of the four
                        // option views is right.
                        String correctOption = ((Question) quizActivity.questions.get(quizActivity.currentQuestion)).correctOption;
                        // the answer is right when the checked button is the one for the correct option letter
                        View answerOne = quizActivity.answerOne;
                        if (answerOne != null) {
                            correct = 1;
                            // correct starts at 1 and drops to 0 only if no option matches both
                            // the checked id and its letter; with correctOption c and the third
                            // button checked, the first two tests fall through and the third keeps
                            // 1.
                            if (checkedId != answerOne.getId() || !Intrinsics.areEqual(correctOption, "a")) {
                                View answerTwo = quizActivity.answerTwo;
                                if (answerTwo != null) {
                                    if (checkedId != answerTwo.getId() || !Intrinsics.areEqual(correctOption, "b")) {
                                        View answerThree = quizActivity.answerThree;
                                        if (answerThree != null) {
                                            if (checkedId != answerThree.getId() || !Intrinsics.areEqual(correctOption, "c")) {
                                                View answerFour = quizActivity.answerFour;
                                                if (answerFour != null) {
                                                    if (checkedId != answerFour.getId() || !Intrinsics.areEqual(correctOption, "d")) {
                                                        correct = 0;
                                                    }
                                                } else {
                                                    // A null option view is treated as an unset lateinit
                                                    // property and throws with its name, so the answer
                                                    // is never scored.
                                                    Intrinsics.throwUninitializedPropertyAccessException("answer_four");
                                                    throw null;
                                                }
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("answer_three");
                                            throw null;
                                        }
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("answer_two");
                                    throw null;
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("answer_one");
                            throw null;
                        }
                        // The record keeps the question's id and text, the text of the chosen
                        // option, the correct answer and the outcome.
                        QuizAnswer quizAnswer = new QuizAnswer(
                                ((Question) quizActivity.questions.get(quizActivity.currentQuestion)).id,
                                ((Question) quizActivity.questions.get(quizActivity.currentQuestion)).question,
                                quizActivity.getAnswerText(checkedRadioButtonId),
                                ((Question) quizActivity.questions.get(quizActivity.currentQuestion)).correctAnswer(),
                                correct != 0);
                        QuizHelper quizHelper = quizActivity.session;
                        // answers is treated as a Collection, and checkNotNullParameter throws if
                        // it is null.
                        Object answers = quizHelper.answers;
                        Intrinsics.checkNotNullParameter((Collection) answers, "<this>");
                        // A new list one slot larger is filled with the old answers plus this one
                        // and replaces the session's list, instead of the old list being changed
                        // in place.
                        ArrayList newAnswers = new ArrayList(((Collection) answers).size() + 1);
                        newAnswers.addAll((Collection) answers);
                        newAnswers.add(quizAnswer);
                        quizHelper.answers = newAnswers;
                        // correctCount grows only here, once per correct submission, and later
                        // feeds the percentage.
                        if (quizAnswer.correct) {
                            quizHelper.correctCount++;
                        }
                        int current = quizActivity.currentQuestion;
                        // Every question before index numberOfQuestions - 1 moves on to the next one.
                        // The last one ends the quiz.
                        if (current < quizActivity.numberOfQuestions - 1) {
                            // currentQuestion is zero-based: with 10 questions, index 8 advances
                            // to 9 and is shown, and index 9 goes on to the results below.
                            quizActivity.currentQuestion = current + 1;
                            quizActivity.showQuestion();
                            return;
                        }
                        Intent intent = new Intent(quizActivity, QuizResultsActivity.class);
                        // The session's answers are serialised to JSON with a default Gson
                        // instance.
                        intent.putExtra("RESULT_OBJECT", new GsonBuilder().create().toJson(quizHelper.answers));
                        // Integer division truncates the percentage: 7 correct of 9 questions
                        // gives 700 / 9 = 77.
                        int score = (quizHelper.correctCount * 100) / quizActivity.questions.size();
                        intent.putExtra("TOTAL_SCORE", String.valueOf(score));
                        // This second put under the same key replaces the answer-list JSON above,
                        // so the results screen receives the whole session serialised by Gson.
                        intent.putExtra("RESULT_OBJECT", new GsonBuilder().create().toJson(quizHelper));
                        AttemptStore attemptStore = quizActivity.quizPrefs;
                        if (attemptStore != null) {
                            // Both stored scores default to 0 when absent, and both are read
                            // before any of the writes below.
                            int bestScore = ((SharedPreferences) attemptStore.preferences).getInt("quiz_score", 0);
                            AttemptStore lowStore = quizActivity.quizPrefs;
                            if (lowStore != null) {
                                int lowScore = ((SharedPreferences) lowStore.preferences).getInt("quiz_score_low", 0);
                                // Only a strictly higher score replaces the best and is also sent
                                // to Firebase Analytics as the BEST_SCORE user property; a tie
                                // changes nothing.
                                if (score > bestScore) {
                                    AttemptStore store = quizActivity.quizPrefs;
                                    if (store != null) {
                                        // Each write uses its own editor and apply(), which saves
                                        // asynchronously; the separate edits for best, low, pass
                                        // or fail, and attempts all go to the same preferences.
                                        SharedPreferences.Editor editor = ((SharedPreferences) store.preferences).edit();
                                        editor.putInt("quiz_score", score);
                                        editor.apply();
                                        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) store.analytics;
                                        firebaseAnalytics.setUserProperty("BEST_SCORE", Integer.toString(score));
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("quizPrefs");
                                        throw null;
                                    }
                                }
                                // A stored low of 0 is taken as no low score yet, so the current
                                // score becomes the low.
                                if (lowScore == 0) {
                                    AttemptStore store = quizActivity.quizPrefs;
                                    if (store != null) {
                                        SharedPreferences.Editor editor = ((SharedPreferences) store.preferences).edit();
                                        editor.putInt("quiz_score_low", score);
                                        editor.apply();
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("quizPrefs");
                                        throw null;
                                    }
                                }
                                // lowScore is the value read before the write above, so after a 0
                                // low this test is false and the low is not written twice.
                                if (score < lowScore) {
                                    AttemptStore store = quizActivity.quizPrefs;
                                    if (store != null) {
                                        SharedPreferences.Editor editor = ((SharedPreferences) store.preferences).edit();
                                        editor.putInt("quiz_score_low", score);
                                        editor.apply();
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("quizPrefs");
                                        throw null;
                                    }
                                }
                                // 50 is the pass mark and counts as a pass: 5 of 10 gives 50 and
                                // adds to quiz_passes, while 4 of 9 gives 44 and adds to
                                // quiz_fails.
                                if (score >= 50) {
                                    AttemptStore store = quizActivity.quizPrefs;
                                    if (store != null) {
                                        SharedPreferences.Editor editor = ((SharedPreferences) store.preferences).edit();
                                        editor.putInt("quiz_passes", ((SharedPreferences) store.preferences).getInt("quiz_passes", 0) + 1);
                                        editor.apply();
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("quizPrefs");
                                        throw null;
                                    }
                                } else {
                                    AttemptStore store = quizActivity.quizPrefs;
                                    if (store != null) {
                                        SharedPreferences.Editor editor = ((SharedPreferences) store.preferences).edit();
                                        editor.putInt("quiz_fails", ((SharedPreferences) store.preferences).getInt("quiz_fails", 0) + 1);
                                        editor.apply();
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("quizPrefs");
                                        throw null;
                                    }
                                }
                                AttemptStore store = quizActivity.quizPrefs;
                                if (store != null) {
                                    SharedPreferences.Editor editor = ((SharedPreferences) store.preferences).edit();
                                    // Every completed quiz adds one attempt; then the results
                                    // screen starts, and finish removes the quiz activity so back
                                    // does not return to it.
                                    editor.putInt("complete_attempts", ((SharedPreferences) store.preferences).getInt("complete_attempts", 0) + 1);
                                    editor.apply();
                                    quizActivity.startActivity(intent);
                                    quizActivity.finish();
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("quizPrefs");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("quizPrefs");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("quizPrefs");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("answer_options");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("answer_options");
                throw null;
            case 1:
                SearchBox searchBox = (SearchBox) this.target;
                EditText editText = searchBox.editText;
                if (editText != null) {
                    // A null editable is skipped, but updateIcon still runs whenever the EditText
                    // exists; with no EditText nothing happens.
                    if ((editable = editText.getText()) != null) {
                        editable.clear();
                    }
                    searchBox.updateIcon();
                }
                return;
            case 2:
                // Kind 2 hands the click to the panel's own toggle.
                Panel panel = (Panel) this.target;
                panel.toggle();
                return;
            default:
                PasswordToggle passwordToggle = (PasswordToggle) this.target;
                TextView passwordField = passwordToggle.passwordField;
                if (passwordField != null) {
                    // The cursor offset is read before the transformation changes, so it can be
                    // put back afterwards.
                    int selectionEnd = passwordField.getSelectionEnd();
                    TextView field = passwordToggle.passwordField;
                    // Masked means the current transformation is a PasswordTransformationMethod;
                    // any other transformation, or none, counts as shown.
                    if (field != null && (field.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        hidden = 1;
                    } else {
                        hidden = 0;
                    }
                    // a hidden password becomes visible and a visible one hidden
                    if (hidden != 0) {
                        textView = passwordToggle.passwordField;
                    } else {
                        textView = passwordToggle.passwordField;
                        passwordTransformationMethod = PasswordTransformationMethod.getInstance();
                    }
                    // Null removes the masking, and the shared PasswordTransformationMethod
                    // instance from getInstance applies it again.
                    textView.setTransformationMethod(passwordTransformationMethod);
                    // getSelectionEnd gives -1 when there is no selection, and then the cursor is
                    // left where it is.
                    if (selectionEnd >= 0) {
                        passwordToggle.passwordField.setSelection(selectionEnd);
                    }
                    passwordToggle.refreshIcon();
                    return;
                }
                // Without a password field the click does nothing.
                return;
        }
    }
}
