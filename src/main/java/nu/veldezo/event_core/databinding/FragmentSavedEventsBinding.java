package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;
import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.components.EventSwipeRefreshLayout;

/**
 * Binding of fragment_saved_events: its root and the views the screen binds by id.
 */
public final class FragmentSavedEventsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout emptyState;

  @NonNull
  public final EventButton emptyStateButton;

  @NonNull
  public final FrameLayout emptyStateImageContainer;

  @NonNull
  public final TextView eventsAmount;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final EventSwipeRefreshLayout swipeRefresh;

  public FragmentSavedEventsBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout emptyState, @NonNull EventButton emptyStateButton, @NonNull FrameLayout emptyStateImageContainer, @NonNull TextView eventsAmount, @NonNull RecyclerView recycler, @NonNull EventSwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.emptyState = emptyState;
    this.emptyStateButton = emptyStateButton;
    this.emptyStateImageContainer = emptyStateImageContainer;
    this.eventsAmount = eventsAmount;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_saved_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedEventsBinding bind(@NonNull View rootView) {
    return saved.events.ui.SavedEventsBinder.Companion.bind(rootView);
  }
}
