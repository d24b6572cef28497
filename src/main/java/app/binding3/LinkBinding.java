package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the chat info-space link item (layout item_chat_link): its content column, logo
 * image and message text.
 */
public final class LinkBinding implements ViewBinding {
  public final int layoutType;

  public final RelativeLayout rootView;

  public final LinearLayout content;

  public final ImageView image;

  public final TextView message;

  public LinkBinding(RelativeLayout rootView, LinearLayout content, ImageView image, TextView message, int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.content = content;
    this.image = image;
    this.message = message;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
