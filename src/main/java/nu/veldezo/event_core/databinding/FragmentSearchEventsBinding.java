package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;
import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventSwipeRefreshLayout;

/**
 * Binding of fragment_search_events: its root and the views the screen binds by id.
 */
public final class FragmentSearchEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EventActionButton closeButton;

  @NonNull
  public final TextView clearFilters;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final EventSwipeRefreshLayout swipeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FloatingActionButton scrollToTopButton;

  public FragmentSearchEventsBinding(@NonNull ConstraintLayout rootView, @NonNull EventActionButton closeButton, @NonNull TextView clearFilters, @NonNull EditText searchInput, @NonNull EventSwipeRefreshLayout swipeLayout, @NonNull RecyclerView recyclerView, @NonNull FloatingActionButton scrollToTopButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.clearFilters = clearFilters;
    this.searchInput = searchInput;
    this.swipeLayout = swipeLayout;
    this.recyclerView = recyclerView;
    this.scrollToTopButton = scrollToTopButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchEventsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeButton;
      EventActionButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.clearFilters;
      TextView clearFilters = ViewBindings.findChildViewById(rootView, id);
      if (clearFilters == null) {
        break missingId;
      }
      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }
      id = R.id.swipeLayout;
      EventSwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.scrollToTopButton;
      FloatingActionButton scrollToTopButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollToTopButton == null) {
        break missingId;
      }
      return new FragmentSearchEventsBinding((ConstraintLayout) rootView, closeButton, clearFilters, searchInput, swipeLayout, recyclerView, scrollToTopButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
