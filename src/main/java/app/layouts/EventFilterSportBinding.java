package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/**
 * Binding of item_event_filter_sport: the sport section's header (primaryView), its plus/minus
 * icon (imageView) and the list of sports (secondaryView), as MultiClickListener case 2 reads them.
 */
public final class EventFilterSportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout primaryView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView secondaryView;

  public EventFilterSportBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout primaryView,
      @NonNull ImageView imageView, @NonNull RecyclerView secondaryView) {
    this.rootView = rootView;
    this.primaryView = primaryView;
    this.imageView = imageView;
    this.secondaryView = secondaryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventFilterSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_event_filter_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventFilterSportBinding bind(@NonNull View rootView) {
    int id = R.id.sportHeader;
    LinearLayout primaryView = rootView.findViewById(id);
    if (primaryView != null) {
      id = R.id.plusMinusIcon;
      ImageView imageView = rootView.findViewById(id);
      if (imageView != null) {
        id = R.id.sportRecycler;
        RecyclerView secondaryView = rootView.findViewById(id);
        if (secondaryView != null) {
          return new EventFilterSportBinding((LinearLayout) rootView, primaryView, imageView, secondaryView);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
