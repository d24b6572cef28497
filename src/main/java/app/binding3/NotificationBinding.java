/*
 * Wraps the views of a chat message detail layout and two notification item layouts in six View
 * fields plus a root ViewGroup, with an int tag that getRoot maps to the root's class.
 * bindChatMessageDetail wraps an existing view as tag 0, while inflateGeneral and
 * inflateParticipant inflate an item layout without attaching it and store tags 10 and 12. Each
 * factory fetches its children by ID in a fixed order and throws NullPointerException naming the
 * first one missing. Four of the five constructors take the tag as an argument and differ only in
 * parameter types and order, so the static types of a call's arguments decide which field receives
 * which view.
 */
package app.binding3;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;
import com.garnoro.close.ui.chat.detail.view.ShopProductActionBar;
import com.garnoro.close.ui.chat.detail.view.SurveyActionView;
import com.garnoro.close.ui.chat.detail.view.WebPageActionBar;
import com.garnoro.close.ui.onboarding.view.VerificationCodeView;

public final class NotificationBinding implements ViewBinding {
  // Selects which layout this binding holds and so the type of the root view.
  public final int layoutType;

  public final ViewGroup rootView;

  /**
   * Holds a shop product action bar only for tag 0; inflateGeneral puts a Space here and
   * inflateParticipant a TextView.
   */
  public final View chatMessageDetailShopProductActionBar;

  public final View chatMessageDetailSurveyActionView;

  public final View chatMessageDetailWebPageActionBar;

  public final View chatMessageDetailDescription;

  public final View chatMessageDetailImage;

  public final View chatMessageDetailTitle;

  /**
   * Most general form: every view parameter is a View, and the order is description, title, image.
   * Java picks this form only when no narrower constructor fits the argument types.
   */
  public NotificationBinding(ViewGroup rootView, View chatMessageDetailDescription,
      View chatMessageDetailTitle, View chatMessageDetailImage,
      View chatMessageDetailShopProductActionBar, View chatMessageDetailSurveyActionView,
      View chatMessageDetailWebPageActionBar, int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.chatMessageDetailDescription = chatMessageDetailDescription;
    this.chatMessageDetailTitle = chatMessageDetailTitle;
    this.chatMessageDetailImage = chatMessageDetailImage;
    this.chatMessageDetailShopProductActionBar = chatMessageDetailShopProductActionBar;
    this.chatMessageDetailSurveyActionView = chatMessageDetailSurveyActionView;
    this.chatMessageDetailWebPageActionBar = chatMessageDetailWebPageActionBar;
  }

  /**
   * Selected by inflateParticipant because its third argument is an ImageView and its sixth a
   * TextView; this form fits those types more narrowly than the all-View form. Note that image
   * comes before title here, the reverse of the all-View form.
   */
  public NotificationBinding(ViewGroup rootView, View chatMessageDetailDescription,
      ImageView chatMessageDetailImage, View chatMessageDetailTitle,
      View chatMessageDetailShopProductActionBar, TextView chatMessageDetailSurveyActionView,
      View chatMessageDetailWebPageActionBar, int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.chatMessageDetailDescription = chatMessageDetailDescription;
    this.chatMessageDetailImage = chatMessageDetailImage;
    this.chatMessageDetailTitle = chatMessageDetailTitle;
    this.chatMessageDetailShopProductActionBar = chatMessageDetailShopProductActionBar;
    this.chatMessageDetailSurveyActionView = chatMessageDetailSurveyActionView;
    this.chatMessageDetailWebPageActionBar = chatMessageDetailWebPageActionBar;
  }

  /**
   * Selected by inflateGeneral: an ImageView first view argument rules out the forms whose second
   * parameter is not an ImageView-compatible View, and this form is narrower than the all-View
   * one.
   */
  public NotificationBinding(ViewGroup rootView, ImageView chatMessageDetailImage,
      View chatMessageDetailDescription, View chatMessageDetailTitle,
      View chatMessageDetailShopProductActionBar, TextView chatMessageDetailSurveyActionView,
      TextView chatMessageDetailWebPageActionBar, int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.chatMessageDetailImage = chatMessageDetailImage;
    this.chatMessageDetailDescription = chatMessageDetailDescription;
    this.chatMessageDetailTitle = chatMessageDetailTitle;
    this.chatMessageDetailShopProductActionBar = chatMessageDetailShopProductActionBar;
    this.chatMessageDetailSurveyActionView = chatMessageDetailSurveyActionView;
    this.chatMessageDetailWebPageActionBar = chatMessageDetailWebPageActionBar;
  }

  /**
   * The only form that requires a RelativeLayout root, an AppCompatButton title and a LinearLayout
   * in chatMessageDetailShopProductActionBar. getRoot casts to RelativeLayout only for tags 1, 3
   * and 4, so any other tag with this root fails there.
   */
  public NotificationBinding(RelativeLayout rootView, View chatMessageDetailDescription,
      AppCompatButton chatMessageDetailTitle, LinearLayout chatMessageDetailShopProductActionBar,
      ImageView chatMessageDetailImage, View chatMessageDetailSurveyActionView,
      View chatMessageDetailWebPageActionBar, int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.chatMessageDetailDescription = chatMessageDetailDescription;
    this.chatMessageDetailTitle = chatMessageDetailTitle;
    this.chatMessageDetailShopProductActionBar = chatMessageDetailShopProductActionBar;
    this.chatMessageDetailImage = chatMessageDetailImage;
    this.chatMessageDetailSurveyActionView = chatMessageDetailSurveyActionView;
    this.chatMessageDetailWebPageActionBar = chatMessageDetailWebPageActionBar;
  }

  /**
   * Chat message detail form: fixes the tag at 0, whose getRoot case casts to NestedScrollView,
   * and stores each view in the field of its own name.
   */
  public NotificationBinding(NestedScrollView rootView,
      MaterialTextView chatMessageDetailDescription, ImageView chatMessageDetailImage,
      ShopProductActionBar chatMessageDetailShopProductActionBar,
      SurveyActionView chatMessageDetailSurveyActionView, MaterialTextView chatMessageDetailTitle,
      WebPageActionBar chatMessageDetailWebPageActionBar) {
    this.layoutType = 0;
    this.rootView = rootView;
    this.chatMessageDetailDescription = chatMessageDetailDescription;
    this.chatMessageDetailImage = chatMessageDetailImage;
    this.chatMessageDetailShopProductActionBar = chatMessageDetailShopProductActionBar;
    this.chatMessageDetailSurveyActionView = chatMessageDetailSurveyActionView;
    this.chatMessageDetailTitle = chatMessageDetailTitle;
    this.chatMessageDetailWebPageActionBar = chatMessageDetailWebPageActionBar;
  }

  @Override
  public final View getRoot() {
    // Both tags set by the factories here, 10 and 12, map to CardView. Any tag not listed,
    // including any above 12, falls to the MaterialCardView cast.
    switch (layoutType) {
      case 0:
        return (NestedScrollView) rootView;
      case 1:
        return (RelativeLayout) rootView;
      case 2:
        return (ConstraintLayout) rootView;
      case 3:
        return (RelativeLayout) rootView;
      case 4:
        return (RelativeLayout) rootView;
      case 5:
        return (VerificationCodeView) rootView;
      case 6:
        return (LinearLayout) rootView;
      case 7:
        return (ConstraintLayout) rootView;
      case 8:
        return (ConstraintLayout) rootView;
      case 9:
        return (ConstraintLayout) rootView;
      case 10:
        return (CardView) rootView;
      case 11:
        return (CardView) rootView;
      case 12:
        return (CardView) rootView;
      default:
        return (MaterialCardView) rootView;
    }
  }

  /**
   * Wraps an inflated chat message detail view. rootView must be a NestedScrollView, or the cast
   * after the six lookups throws ClassCastException.
   */
  public static NotificationBinding bindChatMessageDetail(View rootView) {
    int id;
    // A null lookup leaves the block with id still naming that view, so the message reports the
    // first missing one in the order below.
    missingId: {
      id = R.id.chatMessageDetailDescription;
      MaterialTextView chatMessageDetailDescription = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (chatMessageDetailDescription == null) {
        break missingId;
      }

      id = R.id.chatMessageDetailImage;
      ImageView chatMessageDetailImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chatMessageDetailImage == null) {
        break missingId;
      }

      id = R.id.chatMessageDetailShopProductActionBar;
      ShopProductActionBar chatMessageDetailShopProductActionBar = (ShopProductActionBar) ViewBindings.findChildViewById(rootView, id);
      if (chatMessageDetailShopProductActionBar == null) {
        break missingId;
      }

      id = R.id.chatMessageDetailSurveyActionView;
      SurveyActionView chatMessageDetailSurveyActionView = (SurveyActionView) ViewBindings.findChildViewById(rootView, id);
      if (chatMessageDetailSurveyActionView == null) {
        break missingId;
      }

      id = R.id.chatMessageDetailTitle;
      MaterialTextView chatMessageDetailTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (chatMessageDetailTitle == null) {
        break missingId;
      }

      id = R.id.chatMessageDetailWebPageActionBar;
      WebPageActionBar chatMessageDetailWebPageActionBar = (WebPageActionBar) ViewBindings.findChildViewById(rootView, id);
      if (chatMessageDetailWebPageActionBar == null) {
        break missingId;
      }

      return new NotificationBinding((NestedScrollView) rootView, chatMessageDetailDescription,
          chatMessageDetailImage, chatMessageDetailShopProductActionBar,
          chatMessageDetailSurveyActionView, chatMessageDetailTitle,
          chatMessageDetailWebPageActionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates item_notification_general unattached, so the caller is responsible for adding
   * getRoot() to a container; parent only supplies layout parameters.
   */
  public static NotificationBinding inflateGeneral(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_notification_general, parent, false);
    int id;
    missingId: {
      // The image, message, time and title IDs come from a different R class than the indicator
      // and space IDs, and the lookup matches only a view carrying that exact ID value.
      id = com.davemorrissey.labs.subscaleview.R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(root, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = (ImageView) ViewBindings.findChildViewById(root, id);
      if (indicator == null) {
        break missingId;
      }

      id = com.davemorrissey.labs.subscaleview.R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(root, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) ViewBindings.findChildViewById(root, id);
      if (space == null) {
        break missingId;
      }

      id = com.davemorrissey.labs.subscaleview.R.id.time;
      TextView time = (TextView) ViewBindings.findChildViewById(root, id);
      if (time == null) {
        break missingId;
      }

      id = com.davemorrissey.labs.subscaleview.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // The casts fix the static argument types, so the ImageView-first constructor is chosen.
      // Image goes to chatMessageDetailImage, indicator to chatMessageDetailDescription, message
      // to chatMessageDetailTitle and space to chatMessageDetailShopProductActionBar; time and
      // title fill the survey and web page fields. Tag 10 makes getRoot cast the root to CardView.
      return new NotificationBinding((ViewGroup) (CardView) root, image, (View) indicator,
          (View) message, (View) space, time, title, 10);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Same pattern for item_notification_participant: seven IDs must all be found, in the order
   * below, before the binding is built.
   */
  public static NotificationBinding inflateParticipant(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_notification_participant, parent, false);
    int id;
    missingId: {
      id = R.id.button;
      AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(root, id);
      if (button == null) {
        break missingId;
      }

      id = com.davemorrissey.labs.subscaleview.R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(root, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      CardView imageContainer = (CardView) ViewBindings.findChildViewById(root, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = (ImageView) ViewBindings.findChildViewById(root, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.initials;
      TextView initials = (TextView) ViewBindings.findChildViewById(root, id);
      if (initials == null) {
        break missingId;
      }

      id = com.davemorrissey.labs.subscaleview.R.id.time;
      TextView time = (TextView) ViewBindings.findChildViewById(root, id);
      if (time == null) {
        break missingId;
      }

      id = com.davemorrissey.labs.subscaleview.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // With a CardView root, an AppCompatButton second and an ImageView third, this call resolves
      // to the description-image-title constructor. button, image, indicator, initials, time and
      // title fill the description, image, title, shop product, survey and web page fields in that
      // order. Tag 12 makes getRoot cast the root to CardView.
      return new NotificationBinding((CardView) root, button, image, indicator, initials, time,
          title, 12);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
