package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/**
 * Binding of fragment_purchases_viewer: the pager of purchased items, the close button and the
 * container of the paging selector.
 */
public final class FragmentPurchasesViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton purchasesCloseButton;

  @NonNull
  public final HorizontalScrollView purchasesPagingSelectorContainer;

  @NonNull
  public final ViewPager purchasesViewPager;

  public FragmentPurchasesViewerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton purchasesCloseButton,
      @NonNull HorizontalScrollView purchasesPagingSelectorContainer,
      @NonNull ViewPager purchasesViewPager) {
    this.rootView = rootView;
    this.purchasesCloseButton = purchasesCloseButton;
    this.purchasesPagingSelectorContainer = purchasesPagingSelectorContainer;
    this.purchasesViewPager = purchasesViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchasesViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_purchases_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchasesViewerBinding bind(@NonNull View rootView) {
    int id = R.id.purchasesCloseButton;
    ImageButton purchasesCloseButton = ViewBindings.findChildViewById(rootView, id);
    if (purchasesCloseButton != null) {
      id = R.id.purchasesPagingSelectorContainer;
      HorizontalScrollView purchasesPagingSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (purchasesPagingSelectorContainer != null) {
        id = R.id.purchasesViewPager;
        ViewPager purchasesViewPager = ViewBindings.findChildViewById(rootView, id);
        if (purchasesViewPager != null) {
          return new FragmentPurchasesViewerBinding((FrameLayout) rootView, purchasesCloseButton,
              purchasesPagingSelectorContainer, purchasesViewPager);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
