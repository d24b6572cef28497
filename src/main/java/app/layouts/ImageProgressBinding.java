package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import androidx.viewbinding.ViewBinding;

/**
 * The root is a plain View, so no container type is assumed for it.
 */
public final class ImageProgressBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ProgressBar progressBar;

  public ImageProgressBinding(@NonNull View rootView, @NonNull ImageView imageOverlay,
      @NonNull ImageView image, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    // imageOverlay is stored as firstImage and image as secondImage.
    this.firstImage = imageOverlay;
    this.secondImage = image;
    this.progressBar = progress;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_event_profile_state_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageProgressBinding bind(@NonNull View rootView) {
    int id = R.id.imageOverlay;
    ImageView imageOverlay = ViewBindings.findChildViewById(rootView, id);
    if (imageOverlay != null) {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image != null) {
        id = R.id.progress;
        ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
        if (progress != null) {
          return new ImageProgressBinding(rootView, imageOverlay, image, progress);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
