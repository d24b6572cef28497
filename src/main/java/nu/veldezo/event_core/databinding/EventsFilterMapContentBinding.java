package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/**
 * Binding of events_filter_map_content: its root and the views the screen binds by id.
 */
public final class EventsFilterMapContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView eventsAmount;

  @NonNull
  public final RecyclerView chipsList;

  @NonNull
  public final RecyclerView eventsList;

  public EventsFilterMapContentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull TextView eventsAmount, @NonNull RecyclerView chipsList, @NonNull RecyclerView eventsList) {
    this.rootView = rootView;
    this.title = title;
    this.eventsAmount = eventsAmount;
    this.chipsList = chipsList;
    this.eventsList = eventsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventsFilterMapContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventsFilterMapContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.events_filter_map_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventsFilterMapContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.eventsAmount;
      TextView eventsAmount = ViewBindings.findChildViewById(rootView, id);
      if (eventsAmount == null) {
        break missingId;
      }
      id = R.id.chipsList;
      RecyclerView chipsList = ViewBindings.findChildViewById(rootView, id);
      if (chipsList == null) {
        break missingId;
      }
      id = R.id.eventsList;
      RecyclerView eventsList = ViewBindings.findChildViewById(rootView, id);
      if (eventsList == null) {
        break missingId;
      }
      return new EventsFilterMapContentBinding((ConstraintLayout) rootView, title, eventsAmount, chipsList, eventsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
