package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;
import nu.veldezo.event_core.components.EventButton;

/**
 * Binding of fragment_event_filter_bottom_sheet: its root and the views the screen binds by id.
 */
public final class FragmentEventFilterBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dateRangeContainer;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView clearFiltersButton;

  @NonNull
  public final EventButton applyFiltersButton;

  @NonNull
  public final RecyclerView filterList;

  public FragmentEventFilterBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dateRangeContainer, @NonNull ProgressBar loadingView, @NonNull TextView clearFiltersButton, @NonNull EventButton applyFiltersButton, @NonNull RecyclerView filterList) {
    this.rootView = rootView;
    this.dateRangeContainer = dateRangeContainer;
    this.loadingView = loadingView;
    this.clearFiltersButton = clearFiltersButton;
    this.applyFiltersButton = applyFiltersButton;
    this.filterList = filterList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_event_filter_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventFilterBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dateRangeContainer;
      LinearLayout dateRangeContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeContainer == null) {
        break missingId;
      }
      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      id = R.id.clearFiltersButton;
      TextView clearFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (clearFiltersButton == null) {
        break missingId;
      }
      id = R.id.applyFiltersButton;
      EventButton applyFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFiltersButton == null) {
        break missingId;
      }
      id = R.id.filterList;
      RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }
      return new FragmentEventFilterBottomSheetBinding((LinearLayout) rootView, dateRangeContainer, loadingView, clearFiltersButton, applyFiltersButton, filterList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
