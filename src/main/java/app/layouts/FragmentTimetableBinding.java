package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventButton;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/**
 * Binding of fragment_timetable: its root and the views the screen binds by id.
 */
public final class FragmentTimetableBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EventActionButton close;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final CardView mapCard;

  @NonNull
  public final FrameLayout mapLoadingOverlay;

  @NonNull
  public final TextView raceDate;

  @NonNull
  public final ComposeView raceInfo;

  @NonNull
  public final TextView raceName;

  @NonNull
  public final ComposeView raceTicker;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EventButton shareButton;

  @NonNull
  public final TextView showOnMapButton;

  @NonNull
  public final LinearLayout toolbar;

  public FragmentTimetableBinding(@NonNull CoordinatorLayout rootView, @NonNull EventActionButton close, @NonNull ConstraintLayout content, @NonNull FragmentContainerView map, @NonNull CardView mapCard, @NonNull FrameLayout mapLoadingOverlay, @NonNull TextView raceDate, @NonNull ComposeView raceInfo, @NonNull TextView raceName, @NonNull ComposeView raceTicker, @NonNull RecyclerView recycler, @NonNull NestedScrollView scrollView, @NonNull EventButton shareButton, @NonNull TextView showOnMapButton, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.map = map;
    this.mapCard = mapCard;
    this.mapLoadingOverlay = mapLoadingOverlay;
    this.raceDate = raceDate;
    this.raceInfo = raceInfo;
    this.raceName = raceName;
    this.raceTicker = raceTicker;
    this.recycler = recycler;
    this.scrollView = scrollView;
    this.shareButton = shareButton;
    this.showOnMapButton = showOnMapButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimetableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_timetable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimetableBinding bind(@NonNull View rootView) {
    return app.timetable.TimetableBindingFunction.INSTANCE.invoke(rootView);
  }
}
