package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.binding3.ItemLoaderBinding;
import app.replay2.RaceReplayFullScreenBinder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import nu.veldezo.event_core.components.EventActionButton;

/**
 * Binding of fragment_race_replay_full_screen: the map, the close button, the participant pager
 * with its indicator, the controls button and the controls bottom sheet.
 */
public final class FragmentRaceReplayFullScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /** The close button (R.id.close). */
  @NonNull
  public final EventActionButton actionButton;

  /** The controls bottom sheet with its playback controls (R.id.controlsBottomSheet). */
  @NonNull
  public final ItemLoaderBinding contentState;

  /** The controls button (R.id.controlsButton). */
  @NonNull
  public final FloatingActionButton fab;

  /** The map fragment's container (R.id.map). */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final IndefinitePagerIndicator participantIndicator;

  /** The participant pager (R.id.participant_pager). */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final FrameLayout participantPagerContainer;

  public FragmentRaceReplayFullScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EventActionButton close, @NonNull ItemLoaderBinding controlsBottomSheet,
      @NonNull FloatingActionButton controlsButton, @NonNull FragmentContainerView map,
      @NonNull IndefinitePagerIndicator participantIndicator, @NonNull ViewPager2 participantPager,
      @NonNull FrameLayout participantPagerContainer) {
    this.rootView = rootView;
    this.actionButton = close;
    this.contentState = controlsBottomSheet;
    this.fab = controlsButton;
    this.fragmentContainer = map;
    this.participantIndicator = participantIndicator;
    this.viewPager = participantPager;
    this.participantPagerContainer = participantPagerContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRaceReplayFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRaceReplayFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_race_replay_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRaceReplayFullScreenBinding bind(@NonNull View rootView) {
    return RaceReplayFullScreenBinder.INSTANCE.invoke(rootView);
  }
}
