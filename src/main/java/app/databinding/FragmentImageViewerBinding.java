package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/**
 * Binding of fragment_image_viewer: the media pager, the close button, the share and save controls
 * and the container of the paging selector.
 */
public final class FragmentImageViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final HorizontalScrollView imagePagingSelectorContainer;

  @NonNull
  public final ViewPager imagesViewPager;

  @NonNull
  public final ImageButton saveButton;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final TextView shareText;

  public FragmentImageViewerBinding(@NonNull FrameLayout rootView, @NonNull ImageButton closeButton,
      @NonNull HorizontalScrollView imagePagingSelectorContainer, @NonNull ViewPager imagesViewPager,
      @NonNull ImageButton saveButton, @NonNull TextView saveText, @NonNull ImageButton shareButton,
      @NonNull TextView shareText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.imagePagingSelectorContainer = imagePagingSelectorContainer;
    this.imagesViewPager = imagesViewPager;
    this.saveButton = saveButton;
    this.saveText = saveText;
    this.shareButton = shareButton;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageViewerBinding bind(@NonNull View rootView) {
    int id = R.id.closeButton;
    ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
    if (closeButton != null) {
      id = R.id.imagePagingSelectorContainer;
      HorizontalScrollView imagePagingSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (imagePagingSelectorContainer != null) {
        id = R.id.imagesViewPager;
        ViewPager imagesViewPager = ViewBindings.findChildViewById(rootView, id);
        if (imagesViewPager != null) {
          id = R.id.saveButton;
          ImageButton saveButton = ViewBindings.findChildViewById(rootView, id);
          if (saveButton != null) {
            id = R.id.saveText;
            TextView saveText = ViewBindings.findChildViewById(rootView, id);
            if (saveText != null) {
              id = R.id.shareButton;
              ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
              if (shareButton != null) {
                id = R.id.shareText;
                TextView shareText = ViewBindings.findChildViewById(rootView, id);
                if (shareText != null) {
                  return new FragmentImageViewerBinding((FrameLayout) rootView, closeButton,
                      imagePagingSelectorContainer, imagesViewPager, saveButton, saveText,
                      shareButton, shareText);
                }
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
