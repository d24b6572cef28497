package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;
import nu.veldezo.event_core.components.EventSwipeRefreshLayout;

/**
 * Binding of fragment_events_overview: its root and the views the screen binds by id.
 */
public final class FragmentEventsOverviewBinding implements ViewBinding {
  @NonNull
  private final EventSwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ViewStub competitiveTiming;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final EditText searchBarInput;

  @NonNull
  public final CoordinatorLayout snackbarAnchor;

  @NonNull
  public final EventSwipeRefreshLayout swipeRefresh;

  public FragmentEventsOverviewBinding(@NonNull EventSwipeRefreshLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull ViewStub competitiveTiming, @NonNull ConstraintLayout header, @NonNull RecyclerView recycler, @NonNull LinearLayout searchBar, @NonNull EditText searchBarInput, @NonNull CoordinatorLayout snackbarAnchor, @NonNull EventSwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.competitiveTiming = competitiveTiming;
    this.header = header;
    this.recycler = recycler;
    this.searchBar = searchBar;
    this.searchBarInput = searchBarInput;
    this.snackbarAnchor = snackbarAnchor;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public EventSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_events_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsOverviewBinding bind(@NonNull View rootView) {
    return (FragmentEventsOverviewBinding) app.eventlist.EventsOverviewBindingFactory.INSTANCE.invoke(rootView);
  }
}
