package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import nu.veldezo.event_core.components.EventButton;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/**
 * Binding of article_featured: its root and the views the screen binds by id.
 */
public final class ArticleFeaturedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EventButton actionButton;

  @NonNull
  public final TextView articleText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final EventButton shareButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  public ArticleFeaturedBinding(@NonNull ConstraintLayout rootView, @NonNull EventButton actionButton, @NonNull TextView articleText, @NonNull ImageView image, @NonNull EventButton shareButton, @NonNull TextView subtitle, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.articleText = articleText;
    this.image = image;
    this.shareButton = shareButton;
    this.subtitle = subtitle;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleFeaturedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.article_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleFeaturedBinding bind(@NonNull View rootView) {
    return app.article.ArticleFeaturedBinder.INSTANCE.invoke(rootView);
  }
}
