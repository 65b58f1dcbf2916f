/*
 * Robolectric tests for the About tab, which is tab 3, and the more-apps screen it opens. The
 * first test checks the version text, the stored dark theme and the about dialog. The second
 * follows the more button to MoreAppsActivity, checks its banner and grid, taps the last cell and
 * presses up.
 */
package soltelin.biology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static soltelin.biology.Screens.*;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import soltelin.biology.activities.MoreAppsActivity;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void aboutTabShowsTheVersionInTheStoredThemeAndTheAboutDialog() {
        // Uses commit, not apply, so the dark theme is written before the launch reads it.
        prefs("user_prefs").edit().putString("theme", "dark").commit();
        View about = tab(launch(), 3);
        TextView version = about.findViewById(R.id.tv_app_ver);
        assertEquals("version 29 build 3.1.c", version.getText().toString());
        TypedValue light = new TypedValue();
        version.getContext().getTheme().resolveAttribute(R.attr.isLightTheme, light, true);
        // isLightTheme data of 0 means the dark theme from the stored preference was applied.
        assertEquals(0, light.data);

        about.findViewById(R.id.abtBtn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog shows the about text and the licenses text separated by one blank line.
        String message = app().getString(R.string.about_text) + "\n\n" + app().getString(R.string.licenses_text);
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("OK, GOT IT", ok.getText().toString());
        ok.performClick();
        // Idling lets the click's dismissal finish before the dialog is checked.
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void moreAppsListsTheAppsAndOpensTheirLinks() {
        tab(launch(), 3).findViewById(R.id.moreBtn).performClick();
        Intent intent = nextStarted();
        assertEquals(MoreAppsActivity.class.getName(), intent.getComponent().getClassName());
        // The activity is built from the captured intent, so it starts exactly as the button
        // asked.
        MoreAppsActivity more = Robolectric.buildActivity(MoreAppsActivity.class, intent).setup().get();
        idle();
        assertBannerLoaded(more.getWindow().getDecorView());
        String[] names = app().getResources().getStringArray(R.array.app_names);
        String[] links = app().getResources().getStringArray(R.array.app_links);
        RecyclerView grid = more.findViewById(R.id.recyclerview_main);
        assertEquals(names.length, grid.getAdapter().getItemCount());
        int last = names.length - 1;
        // Uses the last position to check that names and links stay paired to the end; the cell's
        // root view is the TextView itself.
        View cell = grid.findViewHolderForAdapterPosition(last).itemView;
        assertEquals(names[last], ((TextView) cell).getText().toString());
        cell.performClick();
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The link comes from app_links at the same index as the tapped name.
        assertEquals(links[last], view.getDataString());
        shadowOf(more).clickMenuItem(android.R.id.home);
        assertTrue(more.isFinishing());
    }
}
