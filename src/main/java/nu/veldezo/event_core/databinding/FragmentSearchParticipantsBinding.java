package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
 * Binding of fragment_search_participants: the search field with its back and clear buttons, and the results list.
 */
public final class FragmentSearchParticipantsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EventActionButton searchBack;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RecyclerView searchResults;

  @NonNull
  public final EventSwipeRefreshLayout srlRefresh;

  @NonNull
  public final CardView scrollToTopButton;

  public FragmentSearchParticipantsBinding(@NonNull ConstraintLayout rootView, @NonNull EventActionButton searchBack, @NonNull ImageView searchClear, @NonNull EditText searchEdit, @NonNull ImageView searchIcon, @NonNull RecyclerView searchResults, @NonNull EventSwipeRefreshLayout srlRefresh, @NonNull CardView scrollToTopButton) {
    this.rootView = rootView;
    this.searchBack = searchBack;
    this.searchClear = searchClear;
    this.searchEdit = searchEdit;
    this.searchIcon = searchIcon;
    this.searchResults = searchResults;
    this.srlRefresh = srlRefresh;
    this.scrollToTopButton = scrollToTopButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchParticipantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_participants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchParticipantsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.searchBack;
      EventActionButton searchBack = ViewBindings.findChildViewById(rootView, id);
      if (searchBack == null) {
        break missingId;
      }
      id = R.id.searchClear;
      ImageView searchClear = ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }
      id = R.id.searchEdit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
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
      id = R.id.scrollToTopButton;
      CardView scrollToTopButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollToTopButton == null) {
        break missingId;
      }
      return new FragmentSearchParticipantsBinding((ConstraintLayout) rootView, searchBack, searchClear, searchEdit, searchIcon, searchResults, srlRefresh, scrollToTopButton);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
