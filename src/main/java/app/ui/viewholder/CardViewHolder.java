/*
 * Plain recycler view holder for a notification card: the root, cast to CardView, becomes the item
 * view, and the binding is kept; no styling or callbacks.
 */
package app.ui.viewholder;

import app.binding3.NotificationBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import androidx.cardview.widget.CardView;

public final class CardViewHolder extends ViewHolder {
    public final NotificationBinding binding;

    public CardViewHolder(NotificationBinding notificationBinding) {
        super((CardView) notificationBinding.rootView);
        this.binding = notificationBinding;
    }
}
