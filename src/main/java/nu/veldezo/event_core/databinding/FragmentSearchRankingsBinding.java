package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;
import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventSwipeRefreshLayout;
import participants.ui.SearchParticipantsBindingFunction;

/**
 * Binding of fragment_search_rankings: the toolbar with back button and search bar, the results
 * list in its swipe refresh, and the scroll-to-top button with its arrow.
 */
public final class FragmentSearchRankingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final EventActionButton back;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final CardView scrollToTopButton;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final EventSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayout toolbar;

  public FragmentSearchRankingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow, @NonNull EventActionButton back, @NonNull RecyclerView recycler, @NonNull CardView scrollToTopButton, @NonNull EditText searchBar, @NonNull EventSwipeRefreshLayout swipeRefresh, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.back = back;
    this.recycler = recycler;
    this.scrollToTopButton = scrollToTopButton;
    this.searchBar = searchBar;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchRankingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchRankingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_rankings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchRankingsBinding bind(@NonNull View rootView) {
    return SearchParticipantsBindingFunction.INSTANCE.invoke(rootView);
  }
}
