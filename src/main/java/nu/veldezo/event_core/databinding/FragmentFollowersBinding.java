package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;
import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventSwipeRefreshLayout;

/**
 * Binding of fragment_followers: the close button, the follower list and its refresh layout.
 */
public final class FragmentFollowersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EventActionButton backButton;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final EventSwipeRefreshLayout loadRefresh;

  public FragmentFollowersBinding(@NonNull CoordinatorLayout rootView, @NonNull EventActionButton backButton, @NonNull RecyclerView recycler, @NonNull EventSwipeRefreshLayout loadRefresh) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recycler = recycler;
    this.loadRefresh = loadRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_followers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowersBinding bind(@NonNull View rootView) {
    return followers.FollowersBinder.INSTANCE.invoke(rootView);
  }
}
