/*
 * Robolectric tests for MainActivity's start-up and menus: the theme from user_prefs, the launch
 * counter, copying the quiz database out of assets, the welcome notice, the rating prompt and the
 * theme dialog. The counters and flags in user_prefs carry over between launches within one test,
 * so the order of launches inside a test matters.
 */
package soltelin.biology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static soltelin.biology.Screens.*;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;

import soltelin.biology.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * isLightTheme resolves to non-zero data under a light theme and to 0 under a dark one.
     */
    private static boolean isLight(MainActivity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.isLightTheme, value, true);
        return value.data != 0;
    }

    @Test
    public void launchAppliesThemeCountsCopiesDatabaseAndSwallowsBack() throws Exception {
        MainActivity activity = launch();
        assertTrue(isLight(activity));
        // The counter goes up by one per launch: 1 now, and 2 after the second launch below.
        assertEquals(1, prefs("user_prefs").getInt("launch_count", 0));
        File db = activity.getDatabasePath(activity.getString(R.string.quiz_db));
        try (InputStream asset = activity.getAssets().open("databases/" + activity.getString(R.string.quiz_db))) {
            // The copied file must be exactly as long as the bundled asset, whose size is read
            // here through available().
            assertEquals(asset.available(), db.length());
        }
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Back is swallowed, so the activity keeps running.
        assertFalse(activity.isFinishing());

        prefs("user_prefs").edit().putString("theme", "dark").commit();
        assertFalse(isLight(launch()));
        assertEquals(2, prefs("user_prefs").getInt("launch_count", 0));
    }

    @Test
    public void welcomeNoticeNeedsTheTickBeforeItCloses() {
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app().getString(R.string.intro_title), ((TextView) dialog.findViewById(R.id.intro_tile)).getText().toString());
        assertEquals(app().getString(R.string.intro_info), ((TextView) dialog.findViewById(R.id.intro_info)).getText().toString());
        dialog.findViewById(R.id.intro_accept).performClick();
        // Without the tick, accept only shows a toast, and the dialog stays up.
        assertEquals("please read the notice", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((CheckBox) dialog.findViewById(R.id.checkbox)).setChecked(true);
        dialog.findViewById(R.id.intro_accept).performClick();
        // Once ticked, accept stores "yes" under welcome_dialog_shown and closes the notice.
        assertEquals("yes", prefs("user_prefs").getString("welcome_dialog_shown", null));
        assertFalse(dialog.isShowing());

        int shown = ShadowDialog.getShownDialogs().size();
        launch();
        // With the flag stored, a later launch shows no new dialog.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void ratingPromptShowsFromTheFifthSessionAndOpensTheStore() {
        // Marking the notice as seen leaves the rating prompt as the only possible dialog.
        prefs("user_prefs").edit().putString("welcome_dialog_shown", "yes").commit();
        for (int session = 1; session < 5; session++) {
            launch();
            // Launches 1 to 4 show no dialog at all.
            assertEquals(null, ShadowDialog.getLatestDialog());
        }
        launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());

        // Declining does not stop the prompt: the sixth launch shows it again.
        launch();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RatingBar stars = (RatingBar) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0);
        // The stars are tinted with colorAccent.
        assertEquals(ContextCompat.getColor(app(), R.color.colorAccent), stars.getProgressTintList().getDefaultColor());
        stars.getOnRatingBarChangeListener().onRatingChanged(stars, 5f, true);
        // A five-star rating opens the app_link page with ACTION_VIEW.
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(app().getString(R.string.app_link), store.getDataString());

        int shown = ShadowDialog.getShownDialogs().size();
        launch();
        // After a rating, later launches show no prompt.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void themeMenuStoresTheChoiceAndOffersARestart() {
        MainActivity activity = launch();
        shadowOf(activity).clickMenuItem(R.id.action_theme);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Set theme", ((TextView) dialog.findViewById(R.id.tv_2btn_dlg_1)).getText().toString());
        // Starting from the light default, the dialog's OK button stores theme_dark and closes,
        // and a restart question follows.
        dialog.findViewById(R.id.btn_2btndlg_ok).performClick();
        assertEquals(app().getString(R.string.theme_dark), prefs("user_prefs").getString("theme", null));
        assertFalse(dialog.isShowing());
        AlertDialog restart = (AlertDialog) ShadowDialog.getLatestDialog();
        restart.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(restart.isShowing());
        // Declining the restart keeps the current activity running.
        assertFalse(activity.isFinishing());

        shadowOf(activity).clickMenuItem(R.id.action_theme);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_2btndlg_cancel).performClick();
        // Cancel stores theme_light and also raises the restart question.
        assertEquals(app().getString(R.string.theme_light), prefs("user_prefs").getString("theme", null));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Accepting the restart starts a new MainActivity and finishes this one.
        assertTrue(activity.isFinishing());
    }
}
