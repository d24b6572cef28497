/*
 * RecyclerView holder for a sponsor card that wraps the binding's CardView root, keeps the binding
 * for filling the card, and hands itself and the callback to b_2.F.
 */
package adapters;

import androidx.cardview.widget.CardView;

import nu.veldezo.event_core.databinding.ItemSponsorBinding;

import app.shortcut.DispatchingLambda;

public final class CardViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final ItemSponsorBinding binding;

    public CardViewHolder(ItemSponsorBinding itemLoaderBinding, DispatchingLambda dispatchingLambda) {
        // The cast throws ClassCastException unless the binding's root is a CardView.
        super((CardView) itemLoaderBinding.root);
        this.binding = itemLoaderBinding;
        com.google.common.util.concurrent.b_2.F(this, dispatchingLambda);
    }
}
