/*
 * Recycler view holder for a notification card whose description AppCompatButton is bound by
 * FeatureViews.bindButton to the LIVE_TRACKING feature. It passes true and a DispatchLambda with
 * code 5 that holds this holder and the callback. The title ImageView then gets the active event's
 * icon tint.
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

public final class LiveTrackingButtonViewHolder extends ViewHolder {
    public final NotificationBinding binding;

    public LiveTrackingButtonViewHolder(NotificationBinding notificationBinding, NotificationActionCallback notificationActionCallback) {
        // The description view (the button) must be an AppCompatButton and the title view (the indicator) an ImageView.
        super((CardView) notificationBinding.rootView);
        this.binding = notificationBinding;
        // The feature array holds exactly one feature; code 5 separates this holder's action from
        // the alternate holder, which passes 6.
        FeatureViews.bindButton((AppCompatButton) notificationBinding.chatMessageDetailDescription, new Feature[]{Feature.LIVE_TRACKING}, true, new DispatchLambda(5, this, notificationActionCallback));
        ((ImageView) notificationBinding.chatMessageDetailTitle).setImageTintList(ActiveEventHolder.iconTintList());
    }
}
