package screens;

import soltelin.biology.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import h2.j_2;
import u5.k_2;

/**
 * Home screen with a banner ad and two cards. The quiz card opens the length dialog and the stats
 * card starts StatsActivity.
 */
public final class HomeFragment extends Fragment {
    public static final int defaultIndex;

    @Override
    public final void u(Bundle bundle) {
        super.u(bundle);
    }

    @Override
    public final View v(LayoutInflater inflater, ViewGroup container) {
        k_2.v(inflater, "inflater");

        View rootView = inflater.inflate(R.layout.fragment_quiz, container, false);
        MobileAds.a(I());

        View adViewResult = rootView.findViewById(R.id.adView);
        k_2.u(adViewResult, "rootView.findViewById(R.id.adView)");
        j_2 adView = (AdView) adViewResult;
        c.c_2 builder = new c.c_2(12);
        adView.a(new h2.f_2(builder));

        ((CardView) rootView.findViewById(R.id.quiz_card)).setOnClickListener(new MenuClickListener(this, 0));

        ((CardView) rootView.findViewById(R.id.stats_card)).setOnClickListener(new MenuClickListener(this, 1));

        return rootView;
    }

    static {
        defaultIndex = 0;
    }
}
