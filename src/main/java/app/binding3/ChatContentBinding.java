package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a chat message's content part; the chat layout of MultiLayoutBinding keeps it in one
 * of its slots.
 */
public final class ChatContentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ChatContentBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
