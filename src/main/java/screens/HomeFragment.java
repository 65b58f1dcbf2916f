/*
 * Sets up the home menu. It inflates fragment_quiz, initializes the mobile ads SDK and loads a
 * banner into adView. It then binds the quiz card and stats card to MenuClickListener with codes 0
 * and 1. Code 0 opens the quiz-length dialog and code 1 opens StatsActivity.
 */
package screens;

import soltelin.biology.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;

import kotlin.jvm.internal.Intrinsics;

public final class HomeFragment extends Fragment {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View rootView = inflater.inflate(R.layout.fragment_quiz, container, false);
        // requireContext throws IllegalStateException if the fragment has no context at this
        // point.
        MobileAds.initialize(requireContext());

        View adViewResult = rootView.findViewById(R.id.adView);
        Intrinsics.checkNotNullExpressionValue(adViewResult, "rootView.findViewById(R.id.adView)");
        BaseAdView adView = (AdView) adViewResult;
        AdRequest.Builder builder = new AdRequest.Builder();
        // The banner request is built with no options beyond the builder defaults.
        adView.loadAd(builder.build());

        ((CardView) rootView.findViewById(R.id.quiz_card)).setOnClickListener(new MenuClickListener(this, 0));

        ((CardView) rootView.findViewById(R.id.stats_card)).setOnClickListener(new MenuClickListener(this, 1));

        return rootView;
    }
}
