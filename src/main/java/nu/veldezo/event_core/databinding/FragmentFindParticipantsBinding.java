package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;
import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventSwipeRefreshLayout;

/**
 * Binding of fragment_find_participants: search bar, race filters, followed participants and search results.
 */
public final class FragmentFindParticipantsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EventActionButton customRaceButton;

  @NonNull
  public final LinearLayout participantFilters;

  @NonNull
  public final TextView participantFiltersShowMore;

  @NonNull
  public final RecyclerView participants;

  @NonNull
  public final CardView scrollToTopButton;

  @NonNull
  public final TextView searchBar;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RecyclerView searchResults;

  @NonNull
  public final EventSwipeRefreshLayout srlRefresh;

  public FragmentFindParticipantsBinding(@NonNull ConstraintLayout rootView, @NonNull EventActionButton customRaceButton, @NonNull LinearLayout participantFilters, @NonNull TextView participantFiltersShowMore, @NonNull RecyclerView participants, @NonNull CardView scrollToTopButton, @NonNull TextView searchBar, @NonNull ImageView searchIcon, @NonNull RecyclerView searchResults, @NonNull EventSwipeRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.customRaceButton = customRaceButton;
    this.participantFilters = participantFilters;
    this.participantFiltersShowMore = participantFiltersShowMore;
    this.participants = participants;
    this.scrollToTopButton = scrollToTopButton;
    this.searchBar = searchBar;
    this.searchIcon = searchIcon;
    this.searchResults = searchResults;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindParticipantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_find_participants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindParticipantsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.customRaceButton;
      EventActionButton customRaceButton = ViewBindings.findChildViewById(rootView, id);
      if (customRaceButton == null) {
        break missingId;
      }
      id = R.id.participantFilters;
      LinearLayout participantFilters = ViewBindings.findChildViewById(rootView, id);
      if (participantFilters == null) {
        break missingId;
      }
      id = R.id.participantFiltersShowMore;
      TextView participantFiltersShowMore = ViewBindings.findChildViewById(rootView, id);
      if (participantFiltersShowMore == null) {
        break missingId;
      }
      id = R.id.participants;
      RecyclerView participants = ViewBindings.findChildViewById(rootView, id);
      if (participants == null) {
        break missingId;
      }
      id = R.id.scrollToTopButton;
      CardView scrollToTopButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollToTopButton == null) {
        break missingId;
      }
      id = R.id.searchBar;
      TextView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }
      id = R.id.searchResults;
      RecyclerView searchResults = ViewBindings.findChildViewById(rootView, id);
      if (searchResults == null) {
        break missingId;
      }
      id = R.id.srlRefresh;
      EventSwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }
      return new FragmentFindParticipantsBinding((ConstraintLayout) rootView, customRaceButton, participantFilters, participantFiltersShowMore, participants, scrollToTopButton, searchBar, searchIcon, searchResults, srlRefresh);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
