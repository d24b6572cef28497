/*
 * Row holder for a card pair that keeps the whole pair binding and hands itself and the
 * DateOfBirthTransform to b_2.F when built.
 */
package app.screen;

import androidx.recyclerview.widget.RecyclerView;

import app.layouts.CardPairBinding;
import app.listeners.DateOfBirthTransform;

public final class ContentViewHolder extends RecyclerView.ViewHolder {
    public final CardPairBinding binding;

    public ContentViewHolder(CardPairBinding cardPairBinding, DateOfBirthTransform dateOfBirthTransform) {
        // Only leftCard is the item view that RecyclerView attaches and recycles; the rest of the
        // pair is reached through binding.
        super(cardPairBinding.leftCard);
        this.binding = cardPairBinding;
        com.google.common.util.concurrent.b_2.F(this, dateOfBirthTransform);
    }
}
