package app.layouts;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a layout whose root is a FrameLayout; only the background image is kept,
 * though binding also requires the subsampling image view.
 */
public final class BackgroundImageBinding implements ViewBinding {
  /**
   * Set to 0 by bind and 1 by bindVariant; getRoot returns the same root for either value.
   */
  public final int variant;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView backgroundImage;

  public BackgroundImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView background, int variant) {
    this.variant = variant;
    this.rootLayout = rootView;
    this.backgroundImage = background;
  }

  @NonNull
  @Override
  public View getRoot() {
    switch (variant) {
      case 0:
        return rootLayout;
      default:
        return rootLayout;
    }
  }

  @NonNull
  public static BackgroundImageBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before searching, so on failure id names the first view not found.
    int id = R.id.background;
    // The search is recursive, so the view may sit at any depth below rootView, not only as a
    // direct child.
    ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (background != null) {
      id = com.davemorrissey.labs.subscaleview.R.id.image;
      // This view must exist for binding to succeed, yet it is not stored in the binding.
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image != null) {
        // The cast throws ClassCastException if rootView is not a FrameLayout.
        return new BackgroundImageBinding((FrameLayout) rootView, background, 0);
      }
    }
    // Reached when either lookup returns null; the resource name of that view goes into the
    // exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BackgroundImageBinding bindVariant(@NonNull View rootView) {
    int id = R.id.background;
    ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (background != null) {
      id = com.davemorrissey.labs.subscaleview.R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image != null) {
        // Same checks as bind; only the stored variant differs.
        return new BackgroundImageBinding((FrameLayout) rootView, background, 1);
      }
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
