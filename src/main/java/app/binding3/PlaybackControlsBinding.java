/*
 * Binds layouts whose root is a ConstraintLayout and stores up to eight child views in generic
 * slots whose meaning depends on which constructor filled them. Each constructor fixes its own
 * layout value, 0 through 4, and differs from the others by parameter types, so Java picks one
 * from the static types of the arguments. bind checks nine child views of a playback controls
 * layout and passes seven of them to the value-4 constructor.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;
import com.garnoro.close.ui.library.CloseVerticalViewPager;
import com.garnoro.close.utils.ImageSelectorScrollView;

import nu.veldezo.event_core.components.EventProfileStateButton;

public final class PlaybackControlsBinding implements ViewBinding {
    // Selects which layout this binding wraps.
    public final int switching_field;

    /**
     * Typed as ConstraintLayout, so every constructor takes a ConstraintLayout root and getRoot
     * needs no cast.
     */
    public final ConstraintLayout rootView;

    /**
     * The slots are typed View or TextView so each constructor can put different widget types in
     * them. For example, thirdView is an ImageView under value 0 but a Slider under value 4.
     */
    public final View firstView;

    public final View fourthView;

    public final View fifthView;

    public final View secondView;

    public final TextView firstText;

    public final View thirdView;

    public final TextView secondText;


    /**
     * Sets value 0. The ImageSelectorScrollView and CloseVerticalViewPager parameters are what
     * tell this overload apart from the others.
     */
    public PlaybackControlsBinding(ConstraintLayout rootView, ImageView firstView, ImageSelectorScrollView fourthView, CloseVerticalViewPager fifthView, ImageView secondView, TextView firstText, ImageView thirdView, TextView secondText) {
        this.switching_field = 0;
        this.rootView = rootView;
        this.firstView = firstView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.secondView = secondView;
        this.firstText = firstText;
        this.thirdView = thirdView;
        this.secondText = secondText;
    }

    /**
     * The Flow helper and counterDescription are only checked for presence, and the other seven
     * views are kept. The argument types are TextView, MaterialButton, MaterialButton, Slider,
     * TextView, TextView, MaterialButton, so the call resolves to the constructor that sets value
     * 4.
     */
    public static PlaybackControlsBinding bind(View rootView) {
        int id = R.id.controlsFlow;
        if ((Flow)ViewBindings.findChildViewById(rootView, id) != null) {
            id = R.id.counter;
            TextView counter = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (counter != null) {
                id = R.id.counterDescription;
                if ((TextView)ViewBindings.findChildViewById(rootView, id) != null) {
                    id = R.id.fastButton;
                    MaterialButton fastButton = (MaterialButton)ViewBindings.findChildViewById(rootView, id);
                    if (fastButton != null) {
                        id = R.id.playPauseButton;
                        MaterialButton playPauseButton = (MaterialButton)ViewBindings.findChildViewById(rootView, id);
                        if (playPauseButton != null) {
                            id = R.id.seekbar;
                            Slider seekbar = (Slider)ViewBindings.findChildViewById(rootView, id);
                            if (seekbar != null) {
                                id = R.id.seekbarMax;
                                TextView seekbarMax = (TextView)ViewBindings.findChildViewById(rootView, id);
                                if (seekbarMax != null) {
                                    id = R.id.seekbarMin;
                                    TextView seekbarMin = (TextView)ViewBindings.findChildViewById(rootView, id);
                                    if (seekbarMin != null) {
                                        id = R.id.slowButton;
                                        MaterialButton slowButton = (MaterialButton)ViewBindings.findChildViewById(rootView, id);
                                        if (slowButton != null) {
                                            // Maps counter to firstText, the fast and play-pause
                                            // buttons to firstView and secondView, and seekbar to
                                            // thirdView. It also maps seekbarMax to secondText,
                                            // seekbarMin to fourthView and the slow button to
                                            // fifthView.
                                            return new PlaybackControlsBinding((ConstraintLayout)rootView, counter, fastButton, playPauseButton, seekbar, seekbarMax, seekbarMin, slowButton);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id names that view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Every branch returns the same field, so the layout value has no effect on the result.
     */
    @Override
    public final View getRoot() {
        switch (this.switching_field) {
            case 0:
                return this.rootView;
            case 1:
                return this.rootView;
            case 2:
                return this.rootView;
            case 3:
                return this.rootView;
            default:
                return this.rootView;
        }
    }

    /**
     * Sets value 2. The CardView second parameter distinguishes it from the other constructors.
     */
    public PlaybackControlsBinding(ConstraintLayout rootView, CardView secondView, ImageView firstView, ConstraintLayout thirdView, TextView firstText, TextView secondText, TextView fourthView, TextView fifthView) {
        this.switching_field = 2;
        this.rootView = rootView;
        this.secondView = secondView;
        this.firstView = firstView;
        this.thirdView = thirdView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }

    /**
     * Sets value 4; this is the constructor bind calls.
     */
    public PlaybackControlsBinding(ConstraintLayout rootView, TextView firstText, MaterialButton firstView, MaterialButton secondView, Slider thirdView, TextView secondText, TextView fourthView, MaterialButton fifthView) {
        this.switching_field = 4;
        this.rootView = rootView;
        this.firstText = firstText;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.secondText = secondText;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }

    /**
     * Sets value 3. The EventProfileStateButton in secondView and the DonutProgress in fourthView
     * are typed only as View here, so callers need a cast to use their own methods.
     */
    public PlaybackControlsBinding(ConstraintLayout rootView, EventProfileStateButton secondView, ImageView firstView, TextView firstText, AppCompatButton thirdView, DonutProgress fourthView, TextView secondText, TextView fifthView) {
        this.switching_field = 3;
        this.rootView = rootView;
        this.secondView = secondView;
        this.firstView = firstView;
        this.firstText = firstText;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.secondText = secondText;
        this.fifthView = fifthView;
    }

    /**
     * Sets value 1. firstView is a Space, and the last five slots all hold TextViews.
     */
    public PlaybackControlsBinding(ConstraintLayout rootView, Space firstView, TextView firstText, TextView secondText, TextView secondView, TextView thirdView, TextView fourthView, TextView fifthView) {
        this.switching_field = 1;
        this.rootView = rootView;
        this.firstView = firstView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }
}
