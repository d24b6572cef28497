package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/**
 * Binding for item_event_filter_date_range: the date section of the event filter, a header with
 * the plus/minus icon over the expandable content (the preset ranges and the custom range field
 * with its picker and clear icons).
 */
public final class ItemEventFilterDateRangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dateHeader;

  @NonNull
  public final ImageView plusMinusIcon;

  @NonNull
  public final LinearLayout dateContent;

  @NonNull
  public final RecyclerView dateRanges;

  @NonNull
  public final LinearLayout customRangeContainer;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ImageView clearIconImageView;

  private ItemEventFilterDateRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dateHeader, @NonNull ImageView plusMinusIcon,
      @NonNull LinearLayout dateContent, @NonNull RecyclerView dateRanges,
      @NonNull LinearLayout customRangeContainer, @NonNull TextView dateText,
      @NonNull ImageView iconImageView, @NonNull ImageView clearIconImageView) {
    this.rootView = rootView;
    this.dateHeader = dateHeader;
    this.plusMinusIcon = plusMinusIcon;
    this.dateContent = dateContent;
    this.dateRanges = dateRanges;
    this.customRangeContainer = customRangeContainer;
    this.dateText = dateText;
    this.iconImageView = iconImageView;
    this.clearIconImageView = clearIconImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventFilterDateRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_event_filter_date_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventFilterDateRangeBinding bind(@NonNull View rootView) {
    // The id of the view looked up last names the missing view in the exception.
    int id;
    missingId: {
      id = R.id.dateHeader;
      LinearLayout dateHeader = ViewBindings.findChildViewById(rootView, id);
      if (dateHeader == null) {
        break missingId;
      }

      id = R.id.plusMinusIcon;
      ImageView plusMinusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusMinusIcon == null) {
        break missingId;
      }

      id = R.id.dateContent;
      LinearLayout dateContent = ViewBindings.findChildViewById(rootView, id);
      if (dateContent == null) {
        break missingId;
      }

      id = R.id.dateRanges;
      RecyclerView dateRanges = ViewBindings.findChildViewById(rootView, id);
      if (dateRanges == null) {
        break missingId;
      }

      id = R.id.customRangeContainer;
      LinearLayout customRangeContainer = ViewBindings.findChildViewById(rootView, id);
      if (customRangeContainer == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.clearIconImageView;
      ImageView clearIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (clearIconImageView == null) {
        break missingId;
      }

      return new ItemEventFilterDateRangeBinding((ConstraintLayout) rootView, dateHeader,
          plusMinusIcon, dateContent, dateRanges, customRangeContainer, dateText, iconImageView,
          clearIconImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
