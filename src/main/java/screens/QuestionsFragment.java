package screens;

import soltelin.biology.R;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import adapters.ListAdapter;
import h2.j_2;
import settings.UserPrefs;
import u5.k_2;

import java.util.List;

/**
 * Lists the entries of R.array.questions in a vertical RecyclerView below a banner ad. It matches
 * TopicsFragment except for the string array.
 */
public final class QuestionsFragment extends Fragment {
    @Override
    public final void u(Bundle bundle) {
        super.u(bundle);
    }

    @Override
    public final View v(LayoutInflater inflater, ViewGroup container) {
        k_2.v(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_recylcerview, container, false);

        MobileAds.a(I());
        View adViewResult = view.findViewById(R.id.adView);
        k_2.u(adViewResult, "rootView.findViewById(R.id.adView)");
        j_2 adView = (AdView) adViewResult;
        c.c_2 builder = new c.c_2(12);
        adView.a(new h2.f_2(builder));

        Context prefs = j();
        UserPrefs userPrefs = null;
        if (prefs != null) {
            userPrefs = new UserPrefs(prefs);
        }

        String[] resourceArray = n().getStringArray(R.array.questions);
        k_2.u(resourceArray, "resources.getStringArray(R.array.questions)");
        List<String> values = u5.c_2.s1(resourceArray);

        View listResult = view.findViewById(R.id.recyclerview_main);
        k_2.u(listResult, "rootView.findViewById(R.id.recyclerview_main)");
        RecyclerView list = (RecyclerView) listResult;
        list.getContext();
        // 1 equals LinearLayoutManager.VERTICAL, so the list scrolls vertically.
        list.setLayoutManager(new LinearLayoutManager(1));
        Context context = list.getContext();
        k_2.u(context, "context");
        ListAdapter adapter = new ListAdapter(context, values);
        list.setAdapter(adapter);

        // userPrefs stays null if there was no context when checked above. It is only used from
        // this point on.
        k_2.s(userPrefs);
        boolean isDark = h6.d_2.t1(
                userPrefs.getPreferences(), q(R.string.theme_dark), false);

        // The background is set only for the dark theme. The light theme keeps what the layout
        // defines.
        if (isDark) {
            list.setBackgroundColor(e0.e_2.b(I(), R.color.black_a0));
        }
        return view;
    }
}
