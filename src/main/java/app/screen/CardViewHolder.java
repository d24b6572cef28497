package app.screen;

import N2.v0_2;

import androidx.cardview.widget.CardView;

import app.binding3.ItemLoaderBinding;
import app.overview.adapter.ItemClickListener;

/**
 * Holder for a loading card; the click listener is attached in the constructor.
 */
public final class CardViewHolder extends v0_2 {
    public final ItemLoaderBinding binding;

    public CardViewHolder(ItemLoaderBinding itemLoaderBinding, ItemClickListener itemClickListener) {
        super((CardView) itemLoaderBinding.root);
        this.binding = itemLoaderBinding;
        // Wires the item click listener to this holder once, at creation time.
        com.google.common.util.concurrent.b_2.F(this, itemClickListener);
    }
}
