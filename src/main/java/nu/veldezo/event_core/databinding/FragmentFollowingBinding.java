package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.binding3.MarkerBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;
import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventSwipeRefreshLayout;

/**
 * Binding of fragment_following: toolbar buttons, the followed list, its refresh layout and the
 * empty state.
 */
public final class FragmentFollowingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EventActionButton addButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EventActionButton closeButton;

  @NonNull
  public final MarkerBinding emptyView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final EventActionButton scanQrButton;

  @NonNull
  public final FrameLayout scrollContainer;

  @NonNull
  public final EventSwipeRefreshLayout loadRefresh;

  public FragmentFollowingBinding(@NonNull CoordinatorLayout rootView, @NonNull EventActionButton addButton, @NonNull AppBarLayout appBarLayout, @NonNull EventActionButton closeButton, @NonNull MarkerBinding emptyView, @NonNull RecyclerView recycler, @NonNull EventActionButton scanQrButton, @NonNull FrameLayout scrollContainer, @NonNull EventSwipeRefreshLayout loadRefresh) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.appBarLayout = appBarLayout;
    this.closeButton = closeButton;
    this.emptyView = emptyView;
    this.recycler = recycler;
    this.scanQrButton = scanQrButton;
    this.scrollContainer = scrollContainer;
    this.loadRefresh = loadRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_following, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowingBinding bind(@NonNull View rootView) {
    return app.following.FollowingBindingFunction.Companion.getBINDING_FUNCTION().invoke(rootView);
  }
}
