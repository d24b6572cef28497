/*
 * Holds a LinearLayout root with a title and a subtitle TextView, plus a layout value taken from
 * the caller; all fields are final and set only in the constructor.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class SimpleTextBinding implements ViewBinding {
    public final LinearLayout root;

    public final TextView titleView;

    public final TextView subtitleView;

    // Selects which layout this binding wraps.
    public final int switching_field;


    public SimpleTextBinding(LinearLayout rootView, TextView titleView, TextView subtitleView, int switching_field) {
        this.switching_field = switching_field;
        this.root = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Both branches return the root unchanged, whatever the value.
     */
    @Override
    public final View getRoot() {
        switch (this.switching_field) {
            case 0:
                return (LinearLayout)this.root;
            default:
                return (LinearLayout)this.root;
        }
    }
}
