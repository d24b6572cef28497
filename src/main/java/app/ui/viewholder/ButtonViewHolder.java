/*
 * Recycler view holder for a notification card with a styled action button. The description
 * AppCompatButton gets text colour and background tint from the active event's accent colour, then
 * is passed with the callback to b_2.E. The title ImageView gets the icon tint. No label is set
 * here, so the button text is whatever the layout or a later bind supplies.
 */
package app.ui.viewholder;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import app.binding3.NotificationBinding;
import event.ActiveEventHolder;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.notifications.NotificationActionCallback;

import com.google.common.util.concurrent.b_2;

public final class ButtonViewHolder extends ViewHolder {
    public final NotificationBinding binding;

    /**
     * The description view (the button) must be an AppCompatButton and the title view (the indicator) an ImageView here.
     */
    public ButtonViewHolder(NotificationBinding notificationBinding, NotificationActionCallback notificationActionCallback) {
        // The root must be a CardView for this cast.
        super((CardView) notificationBinding.rootView);
        this.binding = notificationBinding;
        ((AppCompatButton) notificationBinding.chatMessageDetailDescription).setTextColor(b_2.H(ActiveEventHolder.accentColor()));
        ((AppCompatButton) notificationBinding.chatMessageDetailDescription).setBackgroundTintList(b_2.H(ActiveEventHolder.accentColor()));
        // Runs after both colours are applied, and before the title icon is tinted.
        b_2.E(this, (AppCompatButton) notificationBinding.chatMessageDetailDescription, notificationActionCallback);
        ((ImageView) notificationBinding.chatMessageDetailTitle).setImageTintList(ActiveEventHolder.iconTintList());
    }
}
