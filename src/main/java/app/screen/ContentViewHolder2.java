/*
 * Holds a CardPairBinding row with leftCard as its item view, and registers itself and the
 * DateOfBirthTransform through b_2.F on construction.
 */
package app.screen;

import androidx.recyclerview.widget.RecyclerView;

import app.layouts.CardPairBinding;
import app.listeners.DateOfBirthTransform;

public final class ContentViewHolder2 extends RecyclerView.ViewHolder {
    public final CardPairBinding binding;

    public ContentViewHolder2(CardPairBinding cardPairBinding, DateOfBirthTransform dateOfBirthTransform) {
        super(cardPairBinding.leftCard);
        // binding is assigned before b_2.F runs, so it is already set if that call reads it.
        this.binding = cardPairBinding;
        com.google.common.util.concurrent.b_2.F(this, dateOfBirthTransform);
    }
}
