package com.mylaps.eventapp.harmonygenevamarathonforunicef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/**
 * Binding of item_updates_empty: the row shown when the timeline has no updates.
 */
public final class ItemUpdatesEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public ItemUpdatesEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdatesEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_updates_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdatesEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemUpdatesEmptyBinding((FrameLayout) rootView);
  }
}
