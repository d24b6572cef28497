package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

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
}
