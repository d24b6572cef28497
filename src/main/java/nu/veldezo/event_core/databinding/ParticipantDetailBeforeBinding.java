package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;
import nu.veldezo.event_core.components.EventButton;

/**
 * Binding of participant_detail_before: countdown, distance/pace/finish summary and the show-on-map button.
 */
public final class ParticipantDetailBeforeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView daysLeft;

  @NonNull
  public final TextView daysUnit;

  @NonNull
  public final View dividerDistancePace;

  @NonNull
  public final View dividerPaceFinish;

  @NonNull
  public final View dividerTimeLeft;

  @NonNull
  public final EventButton showOnMapButton;

  @NonNull
  public final TextView timeLeft;

  public ParticipantDetailBeforeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView daysLeft, @NonNull TextView daysUnit, @NonNull View dividerDistancePace, @NonNull View dividerPaceFinish, @NonNull View dividerTimeLeft, @NonNull EventButton showOnMapButton, @NonNull TextView timeLeft) {
    this.rootView = rootView;
    this.daysLeft = daysLeft;
    this.daysUnit = daysUnit;
    this.dividerDistancePace = dividerDistancePace;
    this.dividerPaceFinish = dividerPaceFinish;
    this.dividerTimeLeft = dividerTimeLeft;
    this.showOnMapButton = showOnMapButton;
    this.timeLeft = timeLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantDetailBeforeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantDetailBeforeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.participant_detail_before, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantDetailBeforeBinding bind(@NonNull View rootView) {
    return participantdetail.ParticipantDetailBeforeBindingFunction.instance.invoke(rootView);
  }
}
