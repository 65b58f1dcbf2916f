/*
 * Holds one View in a field, and toString renders it via String.valueOf, giving "null" when the
 * field is unset.
 */
package lambda;

import android.view.View;

import java.io.Serializable;

public final class ViewHolder implements Serializable {

    public View view;

    @Override
    public final String toString() {
        return String.valueOf(this.view);
    }
}
