/*
 * RecyclerView row holder that keeps the icon-and-text binding and hands that binding's root
 * layout to the base class as the item view.
 */
package app.event;

import androidx.recyclerview.widget.RecyclerView;

import app.layouts.IconTextPairBinding;

public final class EventDetailItemViewHolder extends RecyclerView.ViewHolder {
    public final IconTextPairBinding binding;

    public EventDetailItemViewHolder(IconTextPairBinding iconTextPairBinding) {
        super(iconTextPairBinding.rootLayout);
        this.binding = iconTextPairBinding;
    }
}
