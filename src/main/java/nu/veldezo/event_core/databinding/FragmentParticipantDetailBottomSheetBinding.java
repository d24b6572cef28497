package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.button.MaterialButton;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/**
 * Binding of fragment_participant_detail_bottom_sheet: header (title, rank, arrival), map, progress dial, actions and the splits list.
 */
public final class FragmentParticipantDetailBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView arrival;

  @NonNull
  public final FragmentContainerView cameraEventsView;

  @NonNull
  public final LinearLayout checkpointView;

  @NonNull
  public final MaterialButton goToProfile;

  @NonNull
  public final TextView noData;

  @NonNull
  public final TextView rank;

  @NonNull
  public final MaterialButton speedDialTrackAthlete;

  @NonNull
  public final DonutProgress speedDialView;

  @NonNull
  public final RecyclerView splitsRecyclerView;

  @NonNull
  public final TextView title;

  public FragmentParticipantDetailBottomSheetBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView arrival, @NonNull FragmentContainerView cameraEventsView, @NonNull LinearLayout checkpointView, @NonNull MaterialButton goToProfile, @NonNull TextView noData, @NonNull TextView rank, @NonNull MaterialButton speedDialTrackAthlete, @NonNull DonutProgress speedDialView, @NonNull RecyclerView splitsRecyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrival = arrival;
    this.cameraEventsView = cameraEventsView;
    this.checkpointView = checkpointView;
    this.goToProfile = goToProfile;
    this.noData = noData;
    this.rank = rank;
    this.speedDialTrackAthlete = speedDialTrackAthlete;
    this.speedDialView = speedDialView;
    this.splitsRecyclerView = splitsRecyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParticipantDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParticipantDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_participant_detail_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParticipantDetailBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrival;
      TextView arrival = ViewBindings.findChildViewById(rootView, id);
      if (arrival == null) {
        break missingId;
      }
      id = R.id.cameraEventsView;
      FragmentContainerView cameraEventsView = ViewBindings.findChildViewById(rootView, id);
      if (cameraEventsView == null) {
        break missingId;
      }
      id = R.id.checkpointView;
      LinearLayout checkpointView = ViewBindings.findChildViewById(rootView, id);
      if (checkpointView == null) {
        break missingId;
      }
      id = R.id.goToProfile;
      MaterialButton goToProfile = ViewBindings.findChildViewById(rootView, id);
      if (goToProfile == null) {
        break missingId;
      }
      id = R.id.noData;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }
      id = R.id.speedDialTrackAthlete;
      MaterialButton speedDialTrackAthlete = ViewBindings.findChildViewById(rootView, id);
      if (speedDialTrackAthlete == null) {
        break missingId;
      }
      id = R.id.speedDialView;
      DonutProgress speedDialView = ViewBindings.findChildViewById(rootView, id);
      if (speedDialView == null) {
        break missingId;
      }
      id = R.id.splitsRecyclerView;
      RecyclerView splitsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (splitsRecyclerView == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      return new FragmentParticipantDetailBottomSheetBinding((CoordinatorLayout) rootView, arrival, cameraEventsView, checkpointView, goToProfile, noData, rank, speedDialTrackAthlete, speedDialView, splitsRecyclerView, title);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
