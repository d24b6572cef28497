/*
 * Wraps a root view and one required child from an inflated layout, with an int tag that decides
 * which class getRoot casts the root to. inflate builds one from item_loader with tag 9, and bind
 * wraps an already inflated view with tag 2. Each looks up its child by ID and throws
 * NullPointerException naming the resource when the child is absent.
 */
package app.binding3;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.canhub.cropper.CropImageView;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;
import com.garnoro.close.ui.chat.detail.view.ProductQuantityView;
import com.garnoro.close.ui.chat.detail.view.WebPageActionBar;
import com.garnoro.close.ui.view.WrapContentViewPager;

public final class ItemLoaderBinding implements ViewBinding {
  // Selects which layout this binding holds and so the type of the root view.
  public final int layoutType;

  public final ViewGroup rootView;

  /**
   * Typed Object so it can hold whichever child the layout requires: inflate stores a ProgressBar
   * here and bind a RelativeLayout.
   */
  public final Object progress;

  /**
   * Stores the values as given, with no check that layoutType matches the class of rootView, so a
   * mismatch only shows up later as a ClassCastException in getRoot.
   */
  public ItemLoaderBinding(int layoutType, ViewGroup rootView, Object progress) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.progress = progress;
  }

  public static ItemLoaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Passing false inflates without attaching to parent, so the caller must add getRoot() to a
    // container itself; parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.item_loader, parent, false);
    int id;
    // A null lookup breaks out of this labeled block with id still holding the failed ID, which
    // the code after the block turns into a resource name for the message.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(root, id);
      if (progress == null) {
        break missingId;
      }

      // Tag 9 selects getRoot's FrameLayout case; this cast throws ClassCastException if
      // item_loader's root is another class.
      return new ItemLoaderBinding(9, (FrameLayout) root, progress);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Binds item_purchased_item_placeholder: the page root and the container its template is put in.
   */
  public static ItemLoaderBinding bind(View root) {
    int id = R.id.purchasedItemContainer;
    RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(root, id);
    if (container == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    // The value 2 makes b() cast the root back to a RelativeLayout.
    return new ItemLoaderBinding(2, (RelativeLayout) root, container);
  }

  /** The view kept in [progress]: the loader's progress bar, or the placeholder's container. */
  public final Object getProgressBar() {
    return progress;
  }

  @Override
  public final View getRoot() {
    // Returns the same rootView object for every tag, only cast differently; any tag outside 0 to
    // 15 falls to the CropImageView cast.
    switch (layoutType) {
      case 0:
        return (WrapContentViewPager) rootView;
      case 1:
        return (ConstraintLayout) rootView;
      case 2:
        return (RelativeLayout) rootView;
      case 3:
        return (FrameLayout) rootView;
      case 4:
        return (RelativeLayout) rootView;
      case 5:
        return (ProductQuantityView) rootView;
      case 6:
        return (WebPageActionBar) rootView;
      case 7:
        return (RelativeLayout) rootView;
      case 8:
        return (CardView) rootView;
      case 9:
        return (FrameLayout) rootView;
      case 10:
        return (LinearLayoutCompat) rootView;
      case 11:
        return (CardView) rootView;
      case 12:
        return (FrameLayout) rootView;
      case 13:
        return (LinearLayout) rootView;
      case 14:
        return (LinearLayout) rootView;
      case 15:
        return (ConstraintLayout) rootView;
      default:
        return (CropImageView) rootView;
    }
  }
}
