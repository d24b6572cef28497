package app.layouts;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the events list screen's root to its list and its loading placeholder list; every view is supplied by the caller and none is looked up here.
 */
public final class EventsListBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView eventsList;

  @NonNull
  public final RecyclerView loadingList;

  public EventsListBinding(@NonNull View rootView,
      @NonNull RecyclerView eventsList,
      @NonNull RecyclerView loadingList) {
    this.rootView = rootView;
    this.eventsList = eventsList;
    this.loadingList = loadingList;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
