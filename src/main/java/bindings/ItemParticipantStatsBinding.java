package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * One filter row: a title in its container and the row's two views (for the text input, the clear
 * icon and the edit text).
 */
public final class ItemParticipantStatsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View primaryView;
    public final View secondaryView;
    public final View containerView;
    public final TextView titleTextView;

    public ItemParticipantStatsBinding(LinearLayout rootView, View primaryView, View secondaryView,
             View containerView, TextView titleTextView) {
        this.rootView = rootView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.containerView = containerView;
        this.titleTextView = titleTextView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
