package com.mylaps.eventapp.harmonygenevamarathonforunicef.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/**
 * Binding of item_purchased_property_value_horizontal: a property's name and value side by side.
 */
public final class ItemPurchasedPropertyValueHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView propertyName;

  @NonNull
  public final TextView propertyValue;

  public ItemPurchasedPropertyValueHorizontalBinding(@NonNull LinearLayout rootView, @NonNull TextView propertyName, @NonNull TextView propertyValue) {
    this.rootView = rootView;
    this.propertyName = propertyName;
    this.propertyValue = propertyValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchasedPropertyValueHorizontalBinding bind(@NonNull View rootView) {
    int id_propertyName = R.id.propertyName;
    int id_propertyValue = R.id.propertyValue;
    int id = 0;
    TextView propertyName = ViewBindings.findChildViewById(rootView, id_propertyName);
    if (propertyName == null) {
      id = id_propertyName;
    }
    TextView propertyValue = ViewBindings.findChildViewById(rootView, id_propertyValue);
    if (propertyValue == null) {
      id = id_propertyValue;
    }
    if (id == 0) {
      return new ItemPurchasedPropertyValueHorizontalBinding((LinearLayout) rootView, propertyName, propertyValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
