/*
 * Recycler view holder for a notification card whose description AppCompatButton is bound by
 * FeatureViews.bindButton to the LIVE_TRACKING feature. It passes true and a DispatchLambda with
 * code 6 that holds this holder and the callback. The title ImageView gets the active event's icon
 * tint.
 */
package app.ui.viewholder;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import app.binding3.NotificationBinding;
import app.dispatch3.DispatchLambda;
import event.ActiveEventHolder;
import features.FeatureViews;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.notifications.NotificationActionCallback;

import nu.veldezo.event_core.global.Feature;

public final class LiveTrackingAltButtonViewHolder extends ViewHolder {
    public final NotificationBinding binding;

    public LiveTrackingAltButtonViewHolder(NotificationBinding notificationBinding, NotificationActionCallback notificationActionCallback) {
        // The root must be a CardView, the description an AppCompatButton and the title an
        // ImageView, or the casts throw.
        super((CardView) notificationBinding.rootView);
        this.binding = notificationBinding;
        // Code 6 is the only difference from LiveTrackingButtonViewHolder, which passes 5.
        FeatureViews.bindButton((AppCompatButton) notificationBinding.chatMessageDetailDescription, new Feature[]{Feature.LIVE_TRACKING}, true, new DispatchLambda(6, this, notificationActionCallback));
        ((ImageView) notificationBinding.chatMessageDetailTitle).setImageTintList(ActiveEventHolder.iconTintList());
    }
}
