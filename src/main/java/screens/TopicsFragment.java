/*
 * Shows the topics list. It inflates the shared recycler layout, initializes the ads SDK and loads
 * the banner. It then fills a vertical RecyclerView with the strings of R.array.topics through
 * ListAdapter. The saved theme name is read last, and only an exact, case-sensitive match with the
 * dark theme name sets the black_a0 background. It differs from QuestionsFragment only in the
 * string array it lists.
 */
package screens;

import soltelin.biology.R;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;

import adapters.ListAdapter;
import settings.UserPrefs;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

public final class TopicsFragment extends Fragment {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_recylcerview, container, false);

        MobileAds.initialize(requireContext());
        View adViewResult = view.findViewById(R.id.adView);
        Intrinsics.checkNotNullExpressionValue(adViewResult, "rootView.findViewById(R.id.adView)");
        BaseAdView adView = (AdView) adViewResult;
        AdRequest.Builder builder = new AdRequest.Builder();
        adView.loadAd(builder.build());

        Context fragmentContext = getContext();
        UserPrefs userPrefs = null;
        // UserPrefs exists only when the fragment has a context; a null value here makes the
        // checkNotNull below throw after the list is already bound.
        if (fragmentContext != null) {
            userPrefs = new UserPrefs(fragmentContext);
        }

        String[] resourceArray = getResources().getStringArray(R.array.topics);
        Intrinsics.checkNotNullExpressionValue(resourceArray, "resources.getStringArray(R.array.topics)");
        // Rows follow the order of the topics string-array resource.
        List<String> values = ArraysKt.asList(resourceArray);

        View listResult = view.findViewById(R.id.recyclerview_main);
        Intrinsics.checkNotNullExpressionValue(listResult, "rootView.findViewById(R.id.recyclerview_main)");
        RecyclerView list = (RecyclerView) listResult;
        list.getContext();
        // A LinearLayoutManager is vertical by default, so rows stack top to bottom.
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        Context context = list.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The adapter is given the RecyclerView's own context together with the topic strings.
        ListAdapter adapter = new ListAdapter(context, values);
        list.setAdapter(adapter);

        Intrinsics.checkNotNull(userPrefs);
        // The false argument makes the comparison case-sensitive, so a saved name differing only
        // in letter case leaves the layout's background unchanged.
        boolean isDark = StringsKt.equals(
                userPrefs.getThemeName(), getString(R.string.theme_dark), false);

        if (isDark) {
            // requireContext throws if the fragment has been detached by this point.
            list.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black_a0));
        }
        return view;
    }
}
