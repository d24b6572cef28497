package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the chat info-space LinkedIn item (layout item_chat_linkedin): its content column and
 * login button.
 */
public final class LinkedInBinding implements ViewBinding {
  public final int layoutType;

  public final RelativeLayout rootView;

  public final LinearLayout content;

  public final AppCompatButton loginButton;

  public LinkedInBinding(RelativeLayout rootView, LinearLayout content, AppCompatButton loginButton, int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.content = content;
    this.loginButton = loginButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
