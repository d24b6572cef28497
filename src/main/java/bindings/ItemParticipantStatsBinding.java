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
    /** The slider rows' value label; null for the text input row. */
    public final TextView valueText;

    public ItemParticipantStatsBinding(LinearLayout rootView, View primaryView, View secondaryView,
             View containerView, TextView titleTextView) {
        this.rootView = rootView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.containerView = containerView;
        this.titleTextView = titleTextView;
        this.valueText = null;
    }

    /**
     * A slider row (item_filter_slider, item_filter_range_slider): the slider, the title container,
     * the title and the value label; kind is not kept.
     */
    public ItemParticipantStatsBinding(LinearLayout rootView, View slider, View titleContainer,
             TextView titleTextView, TextView valueText, int kind) {
        this.rootView = rootView;
        this.primaryView = slider;
        this.secondaryView = titleContainer;
        this.containerView = null;
        this.titleTextView = titleTextView;
        this.valueText = valueText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
