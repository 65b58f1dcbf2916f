/*
 * Checks that a plain MainActivity launch shows the app title and four tabs titled in pager order.
 * This fixes tab 3 as About for the other tests.
 */
package soltelin.biology;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import soltelin.biology.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launchShowsAppNameAndTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Biology Practice", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        String[] expected = {"Topics", "Questions", "Home", "About"};
        // Each tab's text comes from the pager's page titles, so this also checks the order of
        // tab_titles.
        for (int i = 0; i < 4; i++) {
            assertEquals(expected[i], tabs.getTabAt(i).getText().toString());
        }
    }
}
