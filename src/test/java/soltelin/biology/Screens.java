/*
 * Helpers shared by the test classes. They launch MainActivity, switch its pager tabs, drain the
 * main looper, read preferences and the queue of started intents, and check that a screen's banner
 * was asked to load.
 */
package soltelin.biology;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.gms.ads.BaseAdView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import soltelin.biology.activities.MainActivity;

/** Starts screens the way the app does and reads what they show. */
final class Screens {
    private Screens() {
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs(String name) {
        return app().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The looper is drained so that fragments and posted work are in place before tests look
        // at the tabs.
        idle();
        return activity;
    }

    /** Shows the tab at the given position and returns its fragment's view. */
    static View tab(MainActivity activity, int position) {
        // false switches without a scroll animation, and idle() then lets the fragment's view be
        // created.
        activity.viewPager.setCurrentItem(position, false);
        idle();
        return ((FragmentPagerAdapter) activity.viewPager.getAdapter()).getItem(position).requireView();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextStarted() {
        // Each call removes the oldest started intent and gives null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void assertBannerLoaded(View root) {
        BaseAdView adView = root.findViewById(R.id.adView);
        assertNotNull(adView.getRequest());
    }
}
