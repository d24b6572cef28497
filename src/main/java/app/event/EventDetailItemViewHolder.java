package app.event;

import N2.v0_2;

import app.layouts.IconTextPairBinding;

/**
 * Row holder for an event detail item, rooted at the icon-text pair layout.
 */
public final class EventDetailItemViewHolder extends v0_2 {
    public final IconTextPairBinding binding;

    public EventDetailItemViewHolder(IconTextPairBinding iconTextPairBinding) {
        super(iconTextPairBinding.rootLayout);
        this.binding = iconTextPairBinding;
    }
}
