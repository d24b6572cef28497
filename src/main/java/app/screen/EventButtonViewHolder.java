/*
 * Holds a list row whose primary view is an EventButton and attaches a SimpleClickListener to it,
 * keeping the header handler and DispatchCallable on the holder.
 */
package app.screen;

import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding3.ListItemBinding;
import app.eventfilter.DispatchCallable;
import app.eventlist.HeaderClickHandler;
import app.listeners.SimpleClickListener;

import nu.veldezo.event_core.components.EventButton;

public final class EventButtonViewHolder extends RecyclerView.ViewHolder {
    public final ListItemBinding binding;
    public final HeaderClickHandler callback;
    public final DispatchCallable viewModel;

    public EventButtonViewHolder(ListItemBinding listItemBinding, HeaderClickHandler headerClickHandler, DispatchCallable dispatchCallable) {
        // The root must be a ConstraintLayout, and primaryView below must be an EventButton, or
        // the casts throw ClassCastException.
        super((ConstraintLayout) listItemBinding.root);
        this.binding = listItemBinding;
        this.callback = headerClickHandler;
        this.viewModel = dispatchCallable;
        // The listener gets id 6 and this holder; callback and viewModel are already assigned by
        // this point, so they are set before the listener exists.
        SimpleClickListener onClickListener = new SimpleClickListener(6, this);
        EventButton eventButton = (EventButton) listItemBinding.primaryView;
        eventButton.setOnClickListener(onClickListener);
    }
}
