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
     * titleView must be an AppCompatButton and indicatorView an ImageView here.
     */
    public ButtonViewHolder(NotificationBinding notificationBinding, NotificationActionCallback notificationActionCallback) {
        super((CardView) notificationBinding.root);
        this.binding = notificationBinding;
        ((AppCompatButton) notificationBinding.titleView).setTextColor(b_2.H(ActiveEventHolder.accentColor()));
        ((AppCompatButton) notificationBinding.titleView).setBackgroundTintList(b_2.H(ActiveEventHolder.accentColor()));
        // Wiring the callback to the button happens after styling; later color changes need a new
        // holder.
        b_2.E(this, (AppCompatButton) notificationBinding.titleView, notificationActionCallback);
        ((ImageView) notificationBinding.indicatorView).setImageTintList(ActiveEventHolder.iconTintList());
    }
}
