/*
 * Holds a FrameLayout root, a ProgressBar and a second FrameLayout, and returns the root from
 * getRoot.
 */
package app.layouts;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

public final class FrameProgressBinding implements ViewBinding {
    public final FrameLayout rootFrame;
    public final ProgressBar progressBar;
    /**
     * Shares rootFrame's type, so swapping the first and third constructor arguments still
     * compiles but changes the root.
     */
    public final FrameLayout overlayFrame;
    public FrameProgressBinding(FrameLayout rootFrame, ProgressBar progressBar,
             FrameLayout overlayFrame) {
        this.rootFrame = rootFrame;
        this.progressBar = progressBar;
        this.overlayFrame = overlayFrame;
    }

    @Override
    public final View getRoot() {
        return rootFrame;
    }
}
