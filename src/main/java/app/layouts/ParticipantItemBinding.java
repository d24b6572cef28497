/*
 * Binds a participant row laid out in a ConstraintLayout: a divider, a follow button, an avatar
 * image, initials, name, position, a donut progress ring, status and time. The static bind method
 * finds each child of the root by id, stops at the first one missing, and builds the binding
 * through the kind 0 constructor. A second constructor takes the same views in another order and
 * sets kind to 1. getRoot returns the root layout whatever kind holds.
 */
package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.lzyzsd.circleprogress.DonutProgress;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import nu.veldezo.event_core.components.EventProfileStateButton;

import androidx.viewbinding.ViewBinding;

/**
 * Participant row with position and status
 */
public final class ParticipantItemBinding implements ViewBinding {
    /**
     * kind is 0 when built by bind or the first constructor and 1 when built by the second. It
     * never changes the returned root.
     */
    public final int kind;
    public final ConstraintLayout rootLayout;
    public final View dividerView;
    public final EventProfileStateButton followButton;
    /**
     * bind fills this with the view whose id is image, an id read from the subscaleview library's
     * R class.
     */
    public final ImageView avatarImage;
    public final TextView initialsText;
    public final TextView nameText;
    public final TextView positionText;
    /**
     * DonutProgress is a circular progress view from the circleprogress library.
     */
    public final DonutProgress progressRing;
    public final TextView statusText;
    public final TextView timeText;
    /**
     * This is the kind 0 constructor, and its arguments follow the field declaration order. The
     * three TextViews after avatarImage and the two after progressRing share a type, so swapping
     * any of them compiles.
     */
    public ParticipantItemBinding(ConstraintLayout rootLayout, View dividerView,
             EventProfileStateButton followButton, ImageView avatarImage,
             TextView initialsText, TextView nameText,
             TextView positionText, DonutProgress progressRing,
             TextView statusText, TextView timeText) {
        this.kind = 0;
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.followButton = followButton;
        this.avatarImage = avatarImage;
        this.initialsText = initialsText;
        this.nameText = nameText;
        this.positionText = positionText;
        this.progressRing = progressRing;
        this.statusText = statusText;
        this.timeText = timeText;
    }
    /**
     * Looks up the required child views; throws if one of them is missing.
     */
    public static ParticipantItemBinding bind(View rootView) {
        // id always holds the lookup in progress, and the nested ifs run thirteen lookups in a
        // fixed order. When several views are absent, the message names the first one checked:
        // with name and status both missing, it reports name.
        int id = R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
        if (divider != null) {
            id = R.id.followButton;
            EventProfileStateButton followButton = (EventProfileStateButton) ViewBindings.findChildViewById(rootView, R.id.followButton);
            if (followButton != null) {
                // followContainer, followImage, followProgress and imageContainer must also be
                // found for bind to return, even though the constructor call does not take them.
                id = R.id.followContainer;
                CardView followContainer = (CardView) ViewBindings.findChildViewById(rootView, R.id.followContainer);
                if (followContainer != null) {
                    id = R.id.followImage;
                    ImageView followImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.followImage);
                    if (followImage != null) {
                        id = R.id.followProgress;
                        ProgressBar followProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.followProgress);
                        if (followProgress != null) {
                            // The image and time ids come from
                            // com.davemorrissey.labs.subscaleview.R instead of the app's R class.
                            // That holds both for the lookup and for the id reported on failure.
                            id = com.davemorrissey.labs.subscaleview.R.id.image;
                            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, com.davemorrissey.labs.subscaleview.R.id.image);
                            if (image != null) {
                                id = R.id.imageContainer;
                                CardView imageContainer = (CardView) ViewBindings.findChildViewById(rootView, R.id.imageContainer);
                                if (imageContainer != null) {
                                    id = R.id.initials;
                                    TextView initials = (TextView) ViewBindings.findChildViewById(rootView, R.id.initials);
                                    if (initials != null) {
                                        id = R.id.name;
                                        TextView name = (TextView) ViewBindings.findChildViewById(rootView, R.id.name);
                                        if (name != null) {
                                            id = R.id.position;
                                            TextView position = (TextView) ViewBindings.findChildViewById(rootView, R.id.position);
                                            if (position != null) {
                                                id = R.id.progress;
                                                DonutProgress progress = (DonutProgress) ViewBindings.findChildViewById(rootView, R.id.progress);
                                                if (progress != null) {
                                                    id = R.id.status;
                                                    TextView status = (TextView) ViewBindings.findChildViewById(rootView, R.id.status);
                                                    if (status != null) {
                                                        id = com.davemorrissey.labs.subscaleview.R.id.time;
                                                        TextView time = (TextView) ViewBindings.findChildViewById(rootView, com.davemorrissey.labs.subscaleview.R.id.time);
                                                        if (time != null) {
                                                            // Matches the kind 0 constructor, because divider is
                                                            // typed View and followButton
                                                            // EventProfileStateButton, which fit its second and
                                                            // third parameters but not the other overload's
                                                            // TextView and View. The cast throws
                                                            // ClassCastException if the root is not a
                                                            // ConstraintLayout.
                                                            return new ParticipantItemBinding((ConstraintLayout) rootView, divider, followButton, image,
                                                                    initials, name, position, progress, status, time);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returns null. getResourceName turns the int id into its full
        // resource name, so a missing progress view is reported by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout lacking a required view fails here, at bind time, rather than later when a
        // field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        // Both branches return rootLayout, so kind 0 and kind 1 give the same root.
        switch (kind) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

    /**
     * This is the kind 1 constructor. It takes the same views as kind 0, ordered initials,
     * divider, name, follow button, avatar, then position. The differing types in the second to
     * fifth positions decide which overload a call resolves to.
     */
    public ParticipantItemBinding(ConstraintLayout rootLayout,
             TextView initialsText, View dividerView,
             TextView nameText, EventProfileStateButton followButton,
             ImageView avatarImage, TextView positionText,
             DonutProgress progressRing, TextView statusText,
             TextView timeText) {
        this.kind = 1;
        this.rootLayout = rootLayout;
        this.initialsText = initialsText;
        this.dividerView = dividerView;
        this.nameText = nameText;
        this.followButton = followButton;
        this.avatarImage = avatarImage;
        this.positionText = positionText;
        this.progressRing = progressRing;
        this.statusText = statusText;
        this.timeText = timeText;
    }
}
