/*
 * Builds the About screen. It first reads the saved theme into the prefs field, then inflates the
 * layout through an inflater cloned with the matching app theme. It sets the version label and
 * binds the two buttons to AboutClickListener with codes 0 and 1. Those listeners read prefs later
 * on click, so the field must be assigned here before the buttons become clickable.
 */
package screens;

import soltelin.biology.R;

import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import settings.UserPrefs;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AboutFragment extends Fragment {
    /**
     * Assigned on each onCreateView and read by AboutClickListener's info branch; it is null
     * before the first onCreateView.
     */
    public UserPrefs prefs;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Context context = getContext();
        UserPrefs userPrefs;
        // If there is no context, userPrefs stays null and is passed as null to Intrinsics.checkNotNull below.
        if (context != null) {
            userPrefs = new UserPrefs(context);
        } else {
            userPrefs = null;
        }

        Intrinsics.checkNotNull(userPrefs);
        prefs = userPrefs;
        // The comparison is case-sensitive, so only an exact match with the light theme name picks
        // AppTheme; any other saved value picks DarkTheme.
        boolean isLight = StringsKt.equals(
                userPrefs.getThemeName(), getString(R.string.theme_light), false);

        FragmentActivity lightHost;
        FragmentActivity darkHost;
        FragmentActivity activity;
        Context contextWrapper;
        if (isLight) {
            lightHost = getActivity();
            activity = lightHost != null ? (FragmentActivity) lightHost : null;
            contextWrapper = new ContextThemeWrapper(activity, R.style.AppTheme);
        } else {
            darkHost = getActivity();
            activity = darkHost != null ? (FragmentActivity) darkHost : null;
            contextWrapper = new ContextThemeWrapper(activity, R.style.DarkTheme);
        }

        // The clone carries the themed wrapper, so the views inflated below take AppTheme or
        // DarkTheme rather than the theme of the passed inflater.
        LayoutInflater themedInflater = inflater.cloneInContext(contextWrapper);
        Intrinsics.checkNotNullExpressionValue(themedInflater, "inflater.cloneInContext(contextWrapper)");
        // With attachToRoot false, the view is returned unattached and the fragment framework adds
        // it to the parent.
        View rootView = themedInflater.inflate(R.layout.fragment_about, parent, false);
        View tvAppVer = rootView.findViewById(R.id.tv_app_ver);
        Intrinsics.checkNotNullExpressionValue(tvAppVer, "rootView.findViewById(R.id.tv_app_ver)");
        TextView dispView = (AppCompatTextView) tvAppVer;
        View abtBtn = rootView.findViewById(R.id.abtBtn);
        Intrinsics.checkNotNullExpressionValue(abtBtn, "rootView.findViewById(R.id.abtBtn)");
        View aboutButton = (Button) abtBtn;
        View moreBtn = rootView.findViewById(R.id.moreBtn);
        Intrinsics.checkNotNullExpressionValue(moreBtn, "rootView.findViewById(R.id.moreBtn)");
        View moreButton = (Button) moreBtn;

        // The label is a fixed literal and is not read from the installed package.
        dispView.setText("version 29 build 3.1.c");

        // Both listeners keep this fragment so that a click can reach prefs, getContext and
        // getActivity.
        aboutButton.setOnClickListener(new AboutClickListener(this, 0));
        moreButton.setOnClickListener(new AboutClickListener(this, 1));

        return rootView;
    }
}
