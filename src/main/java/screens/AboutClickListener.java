package screens;

import soltelin.biology.R;
import soltelin.biology.activities.MoreAppsActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.u_2;

import app.quiz.DismissClickListener;
import app.quiz.TextJoiner;

import com.google.android.gms.internal.ads.em0;

import settings.UserPrefs;
import u5.k_2;

/**
 * Action 0 opens the about and licenses dialog. Any other value starts MoreAppsActivity.
 */
public final class AboutClickListener implements View.OnClickListener {

    public final int action;

    public final AboutFragment fragment;

    public AboutClickListener(AboutFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        em0 alertBuilder = null;
        switch (this.action) {
            case 0 -> {
                AboutFragment fragment = this.fragment;
                int i = AboutFragment.defaultIndex;
                k_2.v(fragment, "this$0");
                // The message is the about text and the licenses text, separated by one blank
                // line.
                String msg = TextJoiner.join(
                        fragment.q(R.string.about_text), "\n\n", fragment.q(R.string.licenses_text));

                UserPrefs userPrefs = fragment.prefs;
                // prefs is assigned in AboutFragment.v. If it is still null here, this branch
                // throws instead of showing the dialog.
                if (userPrefs == null) {
                    k_2.j0("userPrefs");
                    throw null;
                }

                boolean isLight = h6.d_2.t1(
                        userPrefs.getPreferences(), fragment.q(R.string.theme_light), false);

                Context context = fragment.j();
                // The light theme uses the default dialog style and the dark theme uses
                // DarkDialogTheme. Without a context, alertBuilder stays null.
                if (isLight) {
                    if (context != null) alertBuilder = new em0(context);
                } else {
                    if (context != null) alertBuilder = new em0(context, R.style.DarkDialogTheme);
                }

                k_2.s(alertBuilder);

                ((k.f_2) alertBuilder.r).g = msg;
                ((k.f_2) alertBuilder.r).e = "INFO";
                ((k.f_2) alertBuilder.r).c = R.mipmap.ic_launcher;

                ((k.f_2) alertBuilder.r).l = true;

                DismissClickListener dismissClickListener = new DismissClickListener(2);
                k.f_2 alertParams = (k.f_2) alertBuilder.r;
                alertParams.h = "OK, GOT IT";
                alertParams.i = dismissClickListener;

                alertBuilder.a().show();
            }
            default -> {
                AboutFragment fragment = this.fragment;
                int i = AboutFragment.defaultIndex;
                k_2.v(fragment, "this$0");
                Intent intent = new Intent(fragment.j(), MoreAppsActivity.class);
                u_2 host = fragment.I;
                if (host == null) {
                    // Starting the activity needs the host. A detached fragment gets an
                    // IllegalStateException instead.
                    throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
                }
                Object helperState = e0.e_2.a;
                f0.a_2.b(host.V, intent, null);
            }
        }
    }
}
