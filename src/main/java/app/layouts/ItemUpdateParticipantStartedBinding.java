package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;
import nu.veldezo.event_core.components.EventProfileStateButton;

/**
 * Binding for item_update_participant_started: a participant-started update: the follow button, avatar or initials with the progress ring, the title, the live tracking button and the time.
 */
public final class ItemUpdateParticipantStartedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EventProfileStateButton followButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView initials;

  @NonNull
  public final DonutProgress participantProgress;

  @NonNull
  public final Button liveTrackingButton;

  @NonNull
  public final TextView time;

  private ItemUpdateParticipantStartedBinding(@NonNull ConstraintLayout rootView,
      @NonNull EventProfileStateButton followButton,
      @NonNull TextView title,
      @NonNull ImageView image,
      @NonNull TextView initials,
      @NonNull DonutProgress participantProgress,
      @NonNull Button liveTrackingButton,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.followButton = followButton;
    this.title = title;
    this.image = image;
    this.initials = initials;
    this.participantProgress = participantProgress;
    this.liveTrackingButton = liveTrackingButton;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateParticipantStartedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdateParticipantStartedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_update_participant_started, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdateParticipantStartedBinding bind(@NonNull View rootView) {
    // The id of the view looked up last names the missing view in the exception.
    int id;
    missingId: {
      id = R.id.followButton;
      EventProfileStateButton followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      id = R.id.participantProgress;
      DonutProgress participantProgress = ViewBindings.findChildViewById(rootView, id);
      if (participantProgress == null) {
        break missingId;
      }

      id = R.id.liveTrackingButton;
      Button liveTrackingButton = ViewBindings.findChildViewById(rootView, id);
      if (liveTrackingButton == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemUpdateParticipantStartedBinding((ConstraintLayout) rootView, followButton, title, image, initials, participantProgress, liveTrackingButton, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
