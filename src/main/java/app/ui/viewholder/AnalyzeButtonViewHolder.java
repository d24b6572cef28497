/*
 * Recycler view holder for a notification card. Its description view is an AppCompatButton
 * labelled with the analyze-activity string, with text colour and background tint derived from the
 * active event's accent colour. The button and callback are then passed to b_2.E, and the title
 * ImageView gets the event's icon tint. All styling happens once, in the constructor.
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

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

public final class AnalyzeButtonViewHolder extends ViewHolder {
    public final NotificationBinding binding;

    public AnalyzeButtonViewHolder(NotificationBinding notificationBinding, NotificationActionCallback notificationActionCallback) {
        // The binding root must be a CardView, the description an AppCompatButton and the title an
        // ImageView, or these casts throw.
        super((CardView) notificationBinding.rootView);
        this.binding = notificationBinding;
        ((AppCompatButton) notificationBinding.chatMessageDetailDescription).setText(R.string.general_analyze_activity);
        ((AppCompatButton) notificationBinding.chatMessageDetailDescription).setTextColor(b_2.H(ActiveEventHolder.accentColor()));
        ((AppCompatButton) notificationBinding.chatMessageDetailDescription).setBackgroundTintList(b_2.H(ActiveEventHolder.accentColor()));
        // Called only after label and colours are set, and before the title icon is tinted.
        b_2.E(this, (AppCompatButton) notificationBinding.chatMessageDetailDescription, notificationActionCallback);
        ((ImageView) notificationBinding.chatMessageDetailTitle).setImageTintList(ActiveEventHolder.iconTintList());
    }
}
