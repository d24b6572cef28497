/*
 * View binding for a CoordinatorLayout screen with a back button, title and subtitle texts, and
 * two images. It only holds the references given to its constructor and returns the
 * CoordinatorLayout as root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

public final class CoordinatorImageBinding implements ViewBinding {
    public final ImageButton backButton;
    public final ImageView primaryImage;
    public final ImageView secondaryImage;
    public final CoordinatorLayout root;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * titleText and subtitleText are both TextView, and the two images are both ImageView, so
     * swapping same-typed arguments compiles without complaint.
     */
    public CoordinatorImageBinding(CoordinatorLayout root, ImageButton backButton, TextView titleText, ImageView primaryImage, ImageView secondaryImage, TextView subtitleText) {
        this.root = root;
        this.backButton = backButton;
        this.titleText = titleText;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.subtitleText = subtitleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        CoordinatorLayout rootView = this.root;
        return rootView;
    }
}
