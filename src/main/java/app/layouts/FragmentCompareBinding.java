package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import app.chart.CompareBindingFactory;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventProfileStateButton;

/**
 * Binding of fragment_compare: the toolbar's close button, the selected participant's card, the
 * race replay card over its map, and the compare options (Compose views looked up but not kept).
 */
public final class FragmentCompareBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EventActionButton close;

  @NonNull
  public final EventProfileStateButton followButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView initials;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final MaterialCardView raceReplayCard;

  @NonNull
  public final FrameLayout raceReplayClickTarget;

  @NonNull
  public final MaterialCardView selectedParticipantCard;

  @NonNull
  public final TextView selectedParticipantName;

  @NonNull
  public final TextView selectedParticipantTime;

  @NonNull
  public final LinearLayout toolbar;

  /** The map's container: the same view as {@link #map}. */
  @NonNull
  public final FragmentContainerView mapContainer;

  /** The race content shown only when there is a race: the same view as {@link #raceReplayCard}. */
  @NonNull
  public final MaterialCardView raceContent;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView textCompare;

  public FragmentCompareBinding(@NonNull ScrollView rootView, @NonNull EventActionButton close,
      @NonNull EventProfileStateButton followButton, @NonNull ImageView image,
      @NonNull TextView initials, @NonNull FragmentContainerView map,
      @NonNull MaterialCardView raceReplayCard, @NonNull FrameLayout raceReplayClickTarget,
      @NonNull MaterialCardView selectedParticipantCard, @NonNull TextView selectedParticipantName,
      @NonNull TextView selectedParticipantTime, @NonNull LinearLayout toolbar,
      @NonNull FloatingActionButton fab, @NonNull TextView textCompare) {
    this.rootView = rootView;
    this.close = close;
    this.followButton = followButton;
    this.image = image;
    this.initials = initials;
    this.map = map;
    this.raceReplayCard = raceReplayCard;
    this.raceReplayClickTarget = raceReplayClickTarget;
    this.selectedParticipantCard = selectedParticipantCard;
    this.selectedParticipantName = selectedParticipantName;
    this.selectedParticipantTime = selectedParticipantTime;
    this.toolbar = toolbar;
    this.mapContainer = map;
    this.raceContent = raceReplayCard;
    this.fab = fab;
    this.textCompare = textCompare;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompareBinding bind(@NonNull View rootView) {
    return CompareBindingFactory.INSTANCE.invoke(rootView);
  }
}
