package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;
import nu.veldezo.event_core.components.EventSwipeRefreshLayout;

/**
 * Binding of fragment_events_list: its root and the views the screen binds by id.
 */
public final class FragmentEventsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView filterPresets;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final EventSwipeRefreshLayout swipeRefresh;

  public FragmentEventsListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView filterPresets, @NonNull RecyclerView recycler, @NonNull EventSwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.filterPresets = filterPresets;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_events_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsListBinding bind(@NonNull View rootView) {
    return (FragmentEventsListBinding) app.eventfilter.EventsListBindingFunction.Companion.getInstance().invoke(rootView);
  }
}
