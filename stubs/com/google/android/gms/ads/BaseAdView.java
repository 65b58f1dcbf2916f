// Stand-in for the Google Mobile Ads SDK, which is not served: only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** Stand-in banner: a plain grey strip that keeps the last request it was given and loads nothing. */
public abstract class BaseAdView extends TextView {
    private AdRequest request;

    protected BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
    }

    /**
     * Only keeps the request; the SDK's loadAd sends it off and shows the ad that comes back.
     */
    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }

    /** The request last passed to loadAd, or null. */
    public AdRequest getRequest() {
        return request;
    }
}
