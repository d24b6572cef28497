package app.participants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;
import nu.veldezo.event_core.components.EventProfileStateButton;
import nu.veldezo.event_core.components.SportChip;

/**
 * Binding of item_participant_global: a participant row with avatar or initials, name, event name, sport chip,
 * follow button, progress ring and a divider.
 */
public final class ItemParticipantGlobalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final EventProfileStateButton followButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView initials;

  @NonNull
  public final TextView name;

  @NonNull
  public final DonutProgress progress;

  @NonNull
  public final SportChip sport;

  private ItemParticipantGlobalBinding(@NonNull LinearLayout rootView, @NonNull View divider, @NonNull TextView eventName, @NonNull EventProfileStateButton followButton, @NonNull ImageView image, @NonNull TextView initials, @NonNull TextView name, @NonNull DonutProgress progress, @NonNull SportChip sport) {
    this.rootView = rootView;
    this.divider = divider;
    this.eventName = eventName;
    this.followButton = followButton;
    this.image = image;
    this.initials = initials;
    this.name = name;
    this.progress = progress;
    this.sport = sport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParticipantGlobalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_participant_global, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParticipantGlobalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.eventName;
      TextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }
      id = R.id.followButton;
      EventProfileStateButton followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.initials;
      TextView initials = ViewBindings.findChildViewById(rootView, id);
      if (initials == null) {
        break missingId;
      }
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      id = R.id.progress;
      DonutProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.sport;
      SportChip sport = ViewBindings.findChildViewById(rootView, id);
      if (sport == null) {
        break missingId;
      }
      return new ItemParticipantGlobalBinding((LinearLayout) rootView, divider, eventName, followButton, image, initials, name, progress, sport);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
