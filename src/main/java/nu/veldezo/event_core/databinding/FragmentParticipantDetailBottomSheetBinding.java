package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
 * Binding of fragment_participant_detail_bottom_sheet: participant header (avatar, name, start number, progress), map, rank and arrival, actions, the before/during/after content and the splits list.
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
  public final FrameLayout container;

  @NonNull
  public final FragmentContainerView content;

  @NonNull
  public final MaterialButton goToProfile;

  @NonNull
  public final LinearLayout groupDetails;

  @NonNull
  public final ViewParticipantDetailProfileBinding groupProfile;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView initials;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView noData;

  @NonNull
  public final DonutProgress participantProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView rank;

  @NonNull
  public final MaterialButton speedDialTrackAthlete;

  @NonNull
  public final DonutProgress speedDialView;

  @NonNull
  public final RecyclerView splitsRecyclerView;

  @NonNull
  public final TextView startNumber;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txLoading;

  public FragmentParticipantDetailBottomSheetBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView arrival, @NonNull FragmentContainerView cameraEventsView, @NonNull LinearLayout checkpointView, @NonNull FrameLayout container, @NonNull FragmentContainerView content, @NonNull MaterialButton goToProfile, @NonNull LinearLayout groupDetails, @NonNull ViewParticipantDetailProfileBinding groupProfile, @NonNull ImageView image, @NonNull TextView initials, @NonNull TextView name, @NonNull TextView noData, @NonNull DonutProgress participantProgress, @NonNull ProgressBar progressBar, @NonNull TextView rank, @NonNull MaterialButton speedDialTrackAthlete, @NonNull DonutProgress speedDialView, @NonNull RecyclerView splitsRecyclerView, @NonNull TextView startNumber, @NonNull TextView title, @NonNull TextView txLoading) {
    this.rootView = rootView;
    this.arrival = arrival;
    this.cameraEventsView = cameraEventsView;
    this.checkpointView = checkpointView;
    this.container = container;
    this.content = content;
    this.goToProfile = goToProfile;
    this.groupDetails = groupDetails;
    this.groupProfile = groupProfile;
    this.image = image;
    this.initials = initials;
    this.name = name;
    this.noData = noData;
    this.participantProgress = participantProgress;
    this.progressBar = progressBar;
    this.rank = rank;
    this.speedDialTrackAthlete = speedDialTrackAthlete;
    this.speedDialView = speedDialView;
    this.splitsRecyclerView = splitsRecyclerView;
    this.startNumber = startNumber;
    this.title = title;
    this.txLoading = txLoading;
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
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.content;
      FragmentContainerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.goToProfile;
      MaterialButton goToProfile = ViewBindings.findChildViewById(rootView, id);
      if (goToProfile == null) {
        break missingId;
      }
      id = R.id.groupDetails;
      LinearLayout groupDetails = ViewBindings.findChildViewById(rootView, id);
      if (groupDetails == null) {
        break missingId;
      }
      id = R.id.groupProfile;
      View groupProfile = ViewBindings.findChildViewById(rootView, id);
      if (groupProfile == null) {
        break missingId;
      }
      ViewParticipantDetailProfileBinding binding_groupProfile = ViewParticipantDetailProfileBinding.bind(groupProfile);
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
      id = R.id.noData;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      id = R.id.participantProgress;
      DonutProgress participantProgress = ViewBindings.findChildViewById(rootView, id);
      if (participantProgress == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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
      id = R.id.startNumber;
      TextView startNumber = ViewBindings.findChildViewById(rootView, id);
      if (startNumber == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.txLoading;
      TextView txLoading = ViewBindings.findChildViewById(rootView, id);
      if (txLoading == null) {
        break missingId;
      }
      return new FragmentParticipantDetailBottomSheetBinding((CoordinatorLayout) rootView, arrival, cameraEventsView, checkpointView, container, content, goToProfile, groupDetails, binding_groupProfile, image, initials, name, noData, participantProgress, progressBar, rank, speedDialTrackAthlete, speedDialView, splitsRecyclerView, startNumber, title, txLoading);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
