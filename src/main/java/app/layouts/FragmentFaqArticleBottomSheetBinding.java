package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.core.widget.NestedScrollView;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/**
 * Binding of fragment_faq_article_bottom_sheet: its root, the content container and the progress
 * bar shown while the FAQ loads.
 */
public final class FragmentFaqArticleBottomSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ProgressBar progressBar;

  public FragmentFaqArticleBottomSheetBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout contentContainer, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqArticleBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqArticleBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_faq_article_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqArticleBottomSheetBinding bind(@NonNull View rootView) {
    return faqarticle.FaqArticleBottomSheetBinder.INSTANCE.invoke(rootView);
  }
}
