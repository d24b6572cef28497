/*
 * Serves as a RecyclerView holder for a list item binding whose root is a LinearLayout. The
 * constructor passes the holder, the binding's primary EventButton and the shortcut handler to
 * b_2.E, so that call happens once per holder and not on each bind.
 */
package app.timeline2;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.widget.LinearLayout;

import app.binding3.ListItemBinding;

import app.shortcut.DispatchingLambda;

import com.google.common.util.concurrent.b_2;

import nu.veldezo.event_core.components.EventButton;

public final class TimelineButtonViewHolder extends ViewHolder {

    /**
     * Keeps the binding so its views can be reached after construction.
     */
    public final ListItemBinding binding;

    public TimelineButtonViewHolder(ListItemBinding binding, DispatchingLambda shortcutHandler) {
        super((LinearLayout) binding.root);
        this.binding = binding;
        b_2.E(this, (EventButton) binding.primaryView, shortcutHandler);
    }
}
