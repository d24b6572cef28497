package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.RangeSlider;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/**
 * Binding of item_event_filter_distance: the distance filter row's range text and its range
 * slider.
 */
public final class EventFilterDistanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView primary;

  @NonNull
  public final RangeSlider slider;

  public EventFilterDistanceBinding(@NonNull LinearLayout rootView, @NonNull TextView primary,
      @NonNull RangeSlider slider) {
    this.rootView = rootView;
    this.primary = primary;
    this.slider = slider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventFilterDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_event_filter_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventFilterDistanceBinding bind(@NonNull View rootView) {
    int id = R.id.distance_value;
    TextView primary = rootView.findViewById(id);
    if (primary != null) {
      id = R.id.distance_slider;
      RangeSlider slider = rootView.findViewById(id);
      if (slider != null) {
        return new EventFilterDistanceBinding((LinearLayout) rootView, primary, slider);
      }
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
