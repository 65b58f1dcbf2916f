// Stand-in for the outside rate-dialog library, which is not served: the settings the app fills in.
package rating;

import android.content.Context;

/** Stand-in: what the rating prompt needs to know, set field by field by the app. */
public class ProducitveCheckbox {
    /** Sessions counted before the prompt first shows. */
    public int minCount;
    /** Colour resource that tints the stars. */
    public int colorRes;
    /** Link opened with ACTION_VIEW once the user rates. */
    public String appLink;
    /** Handed in by the app; this stand-in does not call it. */
    public Object listener;

    /** The context is not kept: RateDialog is given its own. */
    public ProducitveCheckbox(Context context) {
    }
}
