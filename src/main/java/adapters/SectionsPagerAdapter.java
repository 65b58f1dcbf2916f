/*
 * Feeds a ViewPager a fixed list of fragments and their tab titles. The title array needs an entry
 * for every fragment position.
 */
package adapters;

import soltelin.biology.R;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment, titled from R.array.tab_titles in the same order.
 */
public final class SectionsPagerAdapter extends FragmentPagerAdapter {
    private final String[] titles;
    private final List<Fragment> fragments;

    public SectionsPagerAdapter(Context context, List<Fragment> fragments, FragmentManager fragmentManager) {
        // With this behavior only the page on screen is resumed; the others stay at most started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = context.getResources().getStringArray(R.array.tab_titles);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        // The page count follows the fragment list, not the title array.
        return fragments.size();
    }
}
