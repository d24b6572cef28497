package app.ui.viewholder;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.binding3.NotificationBinding;
import event.ActiveEventHolder;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.notifications.NotificationActionCallback;

import com.google.common.util.concurrent.b_2;

public final class ImageTintedViewHolder extends ViewHolder {
    public final NotificationBinding binding;

    /**
     * The binding root must be a CardView and the description view (the indicator) an ImageView, or the casts fail.
     */
    public ImageTintedViewHolder(NotificationBinding notificationBinding, NotificationActionCallback notificationActionCallback) {
        super((CardView) notificationBinding.rootView);
        this.binding = notificationBinding;
        // Attaches the callback to this holder before tinting.
        b_2.F(this, notificationActionCallback);
        ((ImageView) notificationBinding.chatMessageDetailDescription).setImageTintList(ActiveEventHolder.iconTintList());
    }
}
