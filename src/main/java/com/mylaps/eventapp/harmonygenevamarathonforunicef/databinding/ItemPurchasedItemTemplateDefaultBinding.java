package com.mylaps.eventapp.harmonygenevamarathonforunicef.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/**
 * Binding of item_purchased_item_template_default: a purchased item's artwork, name, codes, proof image, description and properties.
 */
public final class ItemPurchasedItemTemplateDefaultBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView artworkImageView;

  @NonNull
  public final LinearLayout codeContent;

  @NonNull
  public final TextView humanReadableCode;

  @NonNull
  public final ImageView proofImageView;

  @NonNull
  public final LinearLayout purchaseItemProperties;

  @NonNull
  public final TextView purchasedItemDescription;

  @NonNull
  public final LinearLayout purchasedItemDescriptionContent;

  @NonNull
  public final TextView purchasedItemName;

  @NonNull
  public final TextView scanCode;

  public ItemPurchasedItemTemplateDefaultBinding(@NonNull ScrollView rootView, @NonNull ImageView artworkImageView, @NonNull LinearLayout codeContent, @NonNull TextView humanReadableCode, @NonNull ImageView proofImageView, @NonNull LinearLayout purchaseItemProperties, @NonNull TextView purchasedItemDescription, @NonNull LinearLayout purchasedItemDescriptionContent, @NonNull TextView purchasedItemName, @NonNull TextView scanCode) {
    this.rootView = rootView;
    this.artworkImageView = artworkImageView;
    this.codeContent = codeContent;
    this.humanReadableCode = humanReadableCode;
    this.proofImageView = proofImageView;
    this.purchaseItemProperties = purchaseItemProperties;
    this.purchasedItemDescription = purchasedItemDescription;
    this.purchasedItemDescriptionContent = purchasedItemDescriptionContent;
    this.purchasedItemName = purchasedItemName;
    this.scanCode = scanCode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchasedItemTemplateDefaultBinding bind(@NonNull View rootView) {
    int id_artworkImageView = R.id.artworkImageView;
    int id_codeContent = R.id.codeContent;
    int id_humanReadableCode = R.id.humanReadableCode;
    int id_proofImageView = R.id.proofImageView;
    int id_purchaseItemProperties = R.id.purchaseItemProperties;
    int id_purchasedItemDescription = R.id.purchasedItemDescription;
    int id_purchasedItemDescriptionContent = R.id.purchasedItemDescriptionContent;
    int id_purchasedItemName = R.id.purchasedItemName;
    int id_scanCode = R.id.scanCode;
    int id = 0;
    ImageView artworkImageView = ViewBindings.findChildViewById(rootView, id_artworkImageView);
    if (artworkImageView == null) {
      id = id_artworkImageView;
    }
    LinearLayout codeContent = ViewBindings.findChildViewById(rootView, id_codeContent);
    if (codeContent == null) {
      id = id_codeContent;
    }
    TextView humanReadableCode = ViewBindings.findChildViewById(rootView, id_humanReadableCode);
    if (humanReadableCode == null) {
      id = id_humanReadableCode;
    }
    ImageView proofImageView = ViewBindings.findChildViewById(rootView, id_proofImageView);
    if (proofImageView == null) {
      id = id_proofImageView;
    }
    LinearLayout purchaseItemProperties = ViewBindings.findChildViewById(rootView, id_purchaseItemProperties);
    if (purchaseItemProperties == null) {
      id = id_purchaseItemProperties;
    }
    TextView purchasedItemDescription = ViewBindings.findChildViewById(rootView, id_purchasedItemDescription);
    if (purchasedItemDescription == null) {
      id = id_purchasedItemDescription;
    }
    LinearLayout purchasedItemDescriptionContent = ViewBindings.findChildViewById(rootView, id_purchasedItemDescriptionContent);
    if (purchasedItemDescriptionContent == null) {
      id = id_purchasedItemDescriptionContent;
    }
    TextView purchasedItemName = ViewBindings.findChildViewById(rootView, id_purchasedItemName);
    if (purchasedItemName == null) {
      id = id_purchasedItemName;
    }
    TextView scanCode = ViewBindings.findChildViewById(rootView, id_scanCode);
    if (scanCode == null) {
      id = id_scanCode;
    }
    if (id == 0) {
      return new ItemPurchasedItemTemplateDefaultBinding((ScrollView) rootView, artworkImageView, codeContent, humanReadableCode, proofImageView, purchaseItemProperties, purchasedItemDescription, purchasedItemDescriptionContent, purchasedItemName, scanCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
