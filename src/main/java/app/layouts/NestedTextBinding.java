package app.layouts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a NestedScrollView root wrapping a ConstraintLayout with three text views.
 */
public final class NestedTextBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView footerText;

  public NestedTextBinding(@NonNull NestedScrollView rootView, @NonNull TextView header,
      @NonNull ConstraintLayout content, @NonNull TextView description,
      @NonNull TextView footer) {
    this.rootScrollView = rootView;
    // header is stored as titleText, content as contentLayout, and footer as footerText.
    this.titleText = header;
    this.contentLayout = content;
    this.descriptionText = description;
    this.footerText = footer;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootScrollView;
  }
}
