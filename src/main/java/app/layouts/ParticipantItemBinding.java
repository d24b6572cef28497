package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.common.util.concurrent.b_2;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import nu.veldezo.event_core.components.EventProfileStateButton;

import c3.a_2;

/**
 * Participant row with position and status
 */
public final class ParticipantItemBinding implements a_2 {
    /**
     * kind is 0 from the first constructor and 1 from the second; b() returns rootLayout for both.
     */
    public final int kind;
    public final ConstraintLayout rootLayout;
    public final View dividerView;
    public final EventProfileStateButton followButton;
    public final ImageView avatarImage;
    public final TextView initialsText;
    public final TextView nameText;
    public final TextView positionText;
    public final DonutProgress progressRing;
    public final TextView statusText;
    public final TextView timeText;
    /**
     * Used by bind() with kind 0. avatarImage receives the view found by the image id.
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
        int id = R.id.divider;
        View divider = b_2.o(R.id.divider, rootView);
        if (divider != null) {
            id = R.id.followButton;
            EventProfileStateButton followButton = (EventProfileStateButton) b_2.o(R.id.followButton, rootView);
            if (followButton != null) {
                id = R.id.followContainer;
                CardView followContainer = (CardView) b_2.o(R.id.followContainer, rootView);
                if (followContainer != null) {
                    id = R.id.followImage;
                    ImageView followImage = (ImageView) b_2.o(R.id.followImage, rootView);
                    if (followImage != null) {
                        id = R.id.followProgress;
                        ProgressBar followProgress = (ProgressBar) b_2.o(R.id.followProgress, rootView);
                        if (followProgress != null) {
                            // The image and time ids are taken from the subscaleview library's R
                            // class rather than the app's R, so lookup depends on those ids
                            // matching the layout's children.
                            id = com.davemorrissey.labs.subscaleview.R.id.image;
                            ImageView image = (ImageView) b_2.o(com.davemorrissey.labs.subscaleview.R.id.image,
                                    rootView);
                            if (image != null) {
                                id = R.id.imageContainer;
                                CardView imageContainer = (CardView) b_2.o(R.id.imageContainer, rootView);
                                if (imageContainer != null) {
                                    id = R.id.initials;
                                    TextView initials = (TextView) b_2.o(R.id.initials, rootView);
                                    if (initials != null) {
                                        id = R.id.name;
                                        TextView name = (TextView) b_2.o(R.id.name, rootView);
                                        if (name != null) {
                                            id = R.id.position;
                                            TextView position = (TextView) b_2.o(R.id.position, rootView);
                                            if (position != null) {
                                                id = R.id.progress;
                                                DonutProgress progress = (DonutProgress) b_2.o(R.id.progress, rootView);
                                                if (progress != null) {
                                                    id = R.id.status;
                                                    TextView status = (TextView) b_2.o(R.id.status, rootView);
                                                    if (status != null) {
                                                        id = com.davemorrissey.labs.subscaleview.R.id.time;
                                                        TextView time = (TextView) b_2.o(com.davemorrissey.labs.subscaleview.R.id.time,
                                                                rootView);
                                                        if (time != null) {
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
        // Reached only after a null lookup; id holds the resource id of the first missing view,
        // for example R.id.status when status is absent but everything before it is found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View b() {
        switch (kind) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

    /**
     * Sets kind 1 and takes the same ten values as the first constructor in a different order.
     * Several arguments are TextView (initials, name, position, status, time), so swapping them
     * compiles but binds the wrong text.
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
