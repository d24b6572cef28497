package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.layouts.RouteBottomSheetBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/**
 * Binding for fragment_route_map: the map, its buttons, the weather views, the bottom navigation and the route bottom sheet.
 */
public final class FragmentRouteMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView mapContainer;

  @NonNull
  public final View backButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View infoButton;

  @NonNull
  public final ImageView layersButton;

  @NonNull
  public final ImageView myLocationButton;

  @NonNull
  public final ComposeView weatherView;

  @NonNull
  public final ComposeView weatherAlertsView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final RouteBottomSheetBinding bottomSheet;

  @NonNull
  public final LinearLayout content;

  private FragmentRouteMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView mapContainer,
      @NonNull View backButton,
      @NonNull ImageView closeButton,
      @NonNull View infoButton,
      @NonNull ImageView layersButton,
      @NonNull ImageView myLocationButton,
      @NonNull ComposeView weatherView,
      @NonNull ComposeView weatherAlertsView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull RouteBottomSheetBinding bottomSheet,
      @NonNull LinearLayout content) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.infoButton = infoButton;
    this.layersButton = layersButton;
    this.myLocationButton = myLocationButton;
    this.weatherView = weatherView;
    this.weatherAlertsView = weatherAlertsView;
    this.bottomNavigation = bottomNavigation;
    this.bottomSheet = bottomSheet;
    this.content = content;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_route_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteMapBinding bind(@NonNull View rootView) {
    // The id of the view looked up last names the missing view in the exception.
    int id;
    missingId: {
      id = R.id.mapContainer;
      FragmentContainerView mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.backButton;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.infoButton;
      View infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.layersButton;
      ImageView layersButton = ViewBindings.findChildViewById(rootView, id);
      if (layersButton == null) {
        break missingId;
      }

      id = R.id.myLocationButton;
      ImageView myLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (myLocationButton == null) {
        break missingId;
      }

      id = R.id.weatherView;
      ComposeView weatherView = ViewBindings.findChildViewById(rootView, id);
      if (weatherView == null) {
        break missingId;
      }

      id = R.id.weatherAlertsView;
      ComposeView weatherAlertsView = ViewBindings.findChildViewById(rootView, id);
      if (weatherAlertsView == null) {
        break missingId;
      }

      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      View bottomSheetView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetView == null) {
        break missingId;
      }
      RouteBottomSheetBinding bottomSheet = RouteBottomSheetBinding.bind(bottomSheetView);

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new FragmentRouteMapBinding((CoordinatorLayout) rootView, mapContainer, backButton, closeButton, infoButton, layersButton, myLocationButton, weatherView, weatherAlertsView, bottomNavigation, bottomSheet, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
