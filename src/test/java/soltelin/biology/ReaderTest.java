/*
 * Robolectric tests of reading. The Topics and Questions tabs list the entries of their string
 * arrays and open the tapped one in WebViewActivity. The dark theme setting colours both lists.
 * The reader loads the entry's bundled HTML page, counts how often it is opened and handles its
 * ads. Each test starts MainActivity through Screens.launch and reads started intents from the
 * shared queue.
 */
package soltelin.biology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static soltelin.biology.Screens.*;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import helpers.AdContentCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import soltelin.biology.activities.MainActivity;
import soltelin.biology.activities.WebViewActivity;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    /** Lists the tab's entries under a loaded banner and opens the tapped entry in the reader. */
    private void checkTab(MainActivity activity, int position, int arrayId) {
        View view = tab(activity, position);
        assertBannerLoaded(view);
        RecyclerView list = view.findViewById(R.id.recyclerview_main);
        String[] entries = activity.getResources().getStringArray(arrayId);
        assertEquals(entries.length, list.getAdapter().getItemCount());
        // Row 1 rather than row 0 is tapped, so the list needs at least two entries, and the check
        // shows the tapped row's own text is passed on.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(entries[1], ((TextView) row).getText().toString());
        row.performClick();
        Intent intent = nextStarted();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The entry name travels under a key that is the text of the unit string resource, not a
        // fixed literal.
        assertEquals(entries[1], intent.getStringExtra(activity.getString(R.string.unit)));
    }

    @Test
    public void topicsAndQuestionsRowsOpenTheReader() {
        MainActivity activity = launch();
        checkTab(activity, 0, R.array.topics);
        checkTab(activity, 1, R.array.questions);
    }

    @Test
    public void darkThemeDarkensTheLists() {
        // commit() writes synchronously, so the theme is stored before MainActivity reads it at
        // launch.
        prefs("user_prefs").edit().putString("theme", "dark").commit();
        MainActivity activity = launch();
        int black = ContextCompat.getColor(activity, R.color.black_a0);
        // Only the first two tabs hold lists; the Home tab at position 2 is left out.
        for (int position = 0; position < 2; position++) {
            View list = tab(activity, position).findViewById(R.id.recyclerview_main);
            assertEquals(black, ((ColorDrawable) list.getBackground()).getColor());
        }
    }

    @Test
    public void readerShowsThePageCountsOpensAndLoadsAds() throws Exception {
        String unit = app().getString(R.string.unit);
        // AssetManager.open throws IOException for a missing file, so these loops fail the test if
        // any listed entry lacks its html page.
        for (String name : app().getResources().getStringArray(R.array.topics)) {
            app().getAssets().open("html/" + name + ".htm").close();
        }
        for (String name : app().getResources().getStringArray(R.array.questions)) {
            app().getAssets().open("html/" + name + ".htm").close();
        }
        // The reader is opened twice to show that reader_count in user_prefs grows by one on each
        // open.
        for (int open = 1; open <= 2; open++) {
            Intent intent = new Intent(app(), WebViewActivity.class).putExtra(unit, "Cells");
            WebViewActivity reader = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            assertEquals(open, prefs("user_prefs").getInt("reader_count", 0));
            WebView webView = reader.findViewById(R.id.webView);
            assertEquals("file:///android_asset/html/Cells.htm", shadowOf(webView).getLastLoadedUrl());
            assertTrue(webView.getSettings().getJavaScriptEnabled());
            assertFalse(webView.getSettings().supportZoom());
            assertFalse(webView.getSettings().getBuiltInZoomControls());
            assertBannerLoaded(reader.getWindow().getDecorView());
            // InterstitialAd.load here calls back at once, so the ad and the app's
            // AdContentCallback are already set when setup returns.
            AdContentCallback callback = (AdContentCallback) reader.interstitialAd.getFullScreenContentCallback();
            // Dismissing the ad must drop the reader's reference to it.
            callback.onAdDismissedFullScreenContent();
            assertNull(reader.interstitialAd);
            reader.getOnBackPressedDispatcher().onBackPressed();
            assertFalse(reader.isFinishing());
        }
    }
}
