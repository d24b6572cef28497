package app.layouts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.binding3.PlaybackControlsBinding;
import androidx.viewbinding.ViewBinding;
import nu.veldezo.event_core.components.EventActionButton;

/**
 * Binding for a ScrollView root that holds an action button, an included playback controls
 * binding, a primary button, a fragment container, a list and a footer.
 */
public final class ScrollActionBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final EventActionButton actionButton;

  /**
   * This is a nested binding rather than a view, so its own views are reached through it.
   */
  @NonNull
  public final PlaybackControlsBinding playbackControls;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout footerLayout;

  public ScrollActionBinding(@NonNull ScrollView rootView,
      @NonNull EventActionButton actionButton, @NonNull PlaybackControlsBinding playbackControls,
      @NonNull MaterialButton primaryButton, @NonNull FragmentContainerView fragmentContainer,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout footerLayout) {
    // Constructor arguments are stored in their declared order; getRoot returns the ScrollView.
    this.rootScrollView = rootView;
    this.actionButton = actionButton;
    this.playbackControls = playbackControls;
    this.primaryButton = primaryButton;
    this.fragmentContainer = fragmentContainer;
    this.recyclerView = recyclerView;
    this.footerLayout = footerLayout;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootScrollView;
  }
}
