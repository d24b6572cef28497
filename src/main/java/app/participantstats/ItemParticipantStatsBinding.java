package app.participantstats;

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

/**
 * Binding of item_participant_stats: one stat cell with its value, its description and the
 * divider on its left.
 */
public final class ItemParticipantStatsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView statValue;

  @NonNull
  public final TextView statDescription;

  private ItemParticipantStatsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull TextView statValue, @NonNull TextView statDescription) {
    this.rootView = rootView;
    this.divider = divider;
    this.statValue = statValue;
    this.statDescription = statDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParticipantStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_participant_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParticipantStatsBinding bind(@NonNull View rootView) {
    int id = R.id.divider;
    missingId: {
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.statValue;
      TextView statValue = ViewBindings.findChildViewById(rootView, id);
      if (statValue == null) {
        break missingId;
      }
      id = R.id.statDescription;
      TextView statDescription = ViewBindings.findChildViewById(rootView, id);
      if (statDescription == null) {
        break missingId;
      }
      return new ItemParticipantStatsBinding((ConstraintLayout) rootView, divider, statValue, statDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
