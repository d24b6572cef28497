package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_video_viewer: the frame root holding the video player view
 * (videoViewerExoPlayer). The fragment inflates the layout and looks the player up itself.
 */
public final class FragmentVideoViewerBinding implements ViewBinding {
  /** Layout selector kept from the merged binding; the video viewer passes 3. */
  public final int kind;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View videoPlayer;

  public FragmentVideoViewerBinding(int kind, @NonNull FrameLayout rootView, @NonNull View videoPlayer) {
    this.kind = kind;
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
