/*
 * View binding for a CoordinatorLayout screen with a title, two images in an image container,
 * three Material buttons in a button container, and a progress bar. It only stores the references
 * given to its constructor; nothing here inflates the views or looks them up. getRoot returns the
 * CoordinatorLayout for the host to attach.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class CoordinatorActionBinding implements ViewBinding {
    public final FrameLayout buttonContainer;
    public final MaterialButton firstButton;
    public final FrameLayout imageContainer;
    public final ImageView primaryImage;
    public final ProgressBar progressBar;
    public final CoordinatorLayout root;
    public final ImageView secondaryImage;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final TextView titleText;

    /**
     * Parameter order differs from field order: progressBar sits between secondButton and
     * thirdButton, and titleText comes last. Several neighbouring parameters share a type, so a
     * swapped argument still compiles.
     */
    public CoordinatorActionBinding(CoordinatorLayout root, FrameLayout imageContainer, ImageView primaryImage, ImageView secondaryImage, FrameLayout buttonContainer, MaterialButton firstButton, MaterialButton secondButton, ProgressBar progressBar, MaterialButton thirdButton, TextView titleText) {
        this.root = root;
        this.imageContainer = imageContainer;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.buttonContainer = buttonContainer;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.progressBar = progressBar;
        this.thirdButton = thirdButton;
        this.titleText = titleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        CoordinatorLayout rootView = this.root;
        return rootView;
    }
}
