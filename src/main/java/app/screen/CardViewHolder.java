/*
 * Row holder for a card item that keeps its binding and hands itself and the click listener to
 * b_2.F when built.
 */
package app.screen;

import androidx.recyclerview.widget.RecyclerView;

import androidx.cardview.widget.CardView;

import app.binding3.ItemLoaderBinding;
import app.overview.adapter.ItemClickListener;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final ItemLoaderBinding binding;

    public CardViewHolder(ItemLoaderBinding itemLoaderBinding, ItemClickListener itemClickListener) {
        // The binding root must be a CardView or this cast fails.
        super((CardView) itemLoaderBinding.getRoot());
        this.binding = itemLoaderBinding;
        com.google.common.util.concurrent.b_2.F(this, itemClickListener);
    }
}
