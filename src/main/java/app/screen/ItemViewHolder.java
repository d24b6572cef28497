/*
 * Holds an icon-and-label row with rootLayout as its item view, and keeps the header click handler
 * for the code that binds it; no listener is attached here.
 */
package app.screen;

import androidx.recyclerview.widget.RecyclerView;

import app.eventlist.HeaderClickHandler;
import app.layouts.IconLabelRowBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final IconLabelRowBinding binding;
    public final HeaderClickHandler callback;

    public ItemViewHolder(IconLabelRowBinding iconLabelRowBinding, HeaderClickHandler headerClickHandler) {
        super(iconLabelRowBinding.rootLayout);
        this.binding = iconLabelRowBinding;
        this.callback = headerClickHandler;
    }
}
