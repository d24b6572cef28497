package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/**
 * Binding of fragment_shortcut_list: its root and the views the screen binds by id.
 */
public final class FragmentShortcutListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MaterialCardView mcBackground;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvShortcuts;

  public FragmentShortcutListBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnRetry, @NonNull ImageButton ibBack, @NonNull ImageView ivBack, @NonNull MaterialCardView mcBackground, @NonNull NestedScrollView nsvContent, @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvShortcuts) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.ibBack = ibBack;
    this.ivBack = ivBack;
    this.mcBackground = mcBackground;
    this.nsvContent = nsvContent;
    this.pbLoading = pbLoading;
    this.rvShortcuts = rvShortcuts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortcutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortcutListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shortcut_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortcutListBinding bind(@NonNull View rootView) {
    int id = 0;
    id = R.id.btnRetry;
    MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
    if (btnRetry == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.ibBack;
    ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
    if (ibBack == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.ivBack;
    ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
    if (ivBack == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.mcBackground;
    MaterialCardView mcBackground = ViewBindings.findChildViewById(rootView, id);
    if (mcBackground == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.nsvContent;
    NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
    if (nsvContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.pbLoading;
    ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
    if (pbLoading == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.rvShortcuts;
    RecyclerView rvShortcuts = ViewBindings.findChildViewById(rootView, id);
    if (rvShortcuts == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new FragmentShortcutListBinding((ConstraintLayout) rootView, btnRetry, ibBack, ivBack, mcBackground, nsvContent, pbLoading, rvShortcuts);
  }
}
