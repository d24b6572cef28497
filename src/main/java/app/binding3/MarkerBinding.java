/*
 * Binds small marker and button layouts through one class whose root is a ViewGroup and whose two
 * slots are typed Object, so any view fits. The two inflate methods create a marker layout with no
 * parent and bind it at once, while bind works on a view tree the caller already has. Each path
 * checks its required children, keeps two of them and records a layout value that getRoot uses to
 * cast the root back to its class. A missing child throws with that child's resource name.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;
import com.garnoro.close.ui.chat.detail.view.SurveyActionView;

import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.components.FilledToggle;

public final class MarkerBinding implements ViewBinding {
    public final ViewGroup root;

    public final Object primaryView;

    public final Object secondaryView;

    // Selects which layout this binding wraps; decides the root's type in getRoot().
    public final int switching_field;


    /**
     * Fixes the value at 0. Unlike the four-argument constructor, it stores badge in secondaryView
     * and description in primaryView.
     */
    public MarkerBinding(RelativeLayout rootView, WebView badge, RelativeLayout description) {
        this.switching_field = 0;
        this.root = rootView;
        this.secondaryView = badge;
        this.primaryView = description;
    }

    /**
     * Values 0 to 10 cast to that layout's class, and any other value falls through to the
     * FilledToggle cast. The builders here pass 8 and 9 with FrameLayout roots and 6 with a
     * ConstraintLayout root, matching their cases.
     */
    @Override
    public final View getRoot() {
        switch (this.switching_field) {
            case 0:
                return (RelativeLayout)this.root;
            case 1:
                return (RelativeLayout)this.root;
            case 2:
                return (SurveyActionView)this.root;
            case 3:
                return (RelativeLayout)this.root;
            case 4:
                return (RelativeLayout)this.root;
            case 5:
                return (ConstraintLayout)this.root;
            case 6:
                return (ConstraintLayout)this.root;
            case 7:
                return (LinearLayout)this.root;
            case 8:
                return (FrameLayout)this.root;
            case 9:
                return (FrameLayout)this.root;
            case 10:
                return (LinearLayout)this.root;
            default:
                break;
        }
        return (FilledToggle)this.root;
    }

    public static MarkerBinding inflateParticipantMarker(LayoutInflater inflater) {
        // With no parent given, the inflater has nothing to build layout params from, so the
        // marker's root view comes back without them and is never attached.
        View rootView = inflater.inflate(R.layout.marker_participant, null, false);
        int id = R.id.border;
        ImageView border = (ImageView)ViewBindings.findChildViewById(rootView, id);
        if (border != null) {
            id = R.id.initials;
            TextView initials = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (initials != null) {
                // The border goes to primaryView and the initials to secondaryView. The root must
                // be a FrameLayout, matching case 8.
                return new MarkerBinding((FrameLayout)rootView, border, initials, 8);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static MarkerBinding inflatePoiMarker(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.marker_poi, null, false);
        int id = R.id.background;
        ImageView background = (ImageView)ViewBindings.findChildViewById(rootView, id);
        if (background != null) {
            id = R.id.border;
            // The border is checked but not kept; only the background and icon fill the slots.
            if ((ImageView)ViewBindings.findChildViewById(rootView, id) != null) {
                // This ID is taken from a library's R class instead of the app's.
                // findChildViewById compares integer IDs, so only the resolved value matters.
                id = com.davemorrissey.labs.subscaleview.R.id.icon;
                ImageView icon = (ImageView)ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    return new MarkerBinding((FrameLayout)rootView, background, icon, 9);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Takes the layout value as given and stores badge in primaryView and description in
     * secondaryView.
     */
    public MarkerBinding(ViewGroup rootView, Object badge, Object description, int switching_field) {
        this.switching_field = switching_field;
        this.root = rootView;
        this.primaryView = badge;
        this.secondaryView = description;
    }

    /**
     * Requires the guideline, the three image cards, the subtitle and the title as well as both
     * buttons. It keeps only the find-participants button in primaryView and the scan button in
     * secondaryView, with value 6.
     */
    public static MarkerBinding bind(View rootView) {
        int id = R.id.findParticipantsButton;
        EventButton findParticipantsButton = (EventButton)ViewBindings.findChildViewById(rootView, id);
        if (findParticipantsButton != null) {
            id = R.id.guideCenter;
            if ((Guideline)ViewBindings.findChildViewById(rootView, id) != null) {
                id = R.id.imageCenter;
                if ((CardView)ViewBindings.findChildViewById(rootView, id) != null) {
                    id = R.id.imageLeft;
                    if ((CardView)ViewBindings.findChildViewById(rootView, id) != null) {
                        id = R.id.imageRight;
                        if ((CardView)ViewBindings.findChildViewById(rootView, id) != null) {
                            id = R.id.scanQrButton;
                            EventButton scanQrButton = (EventButton)ViewBindings.findChildViewById(rootView, id);
                            if (scanQrButton != null) {
                                id = R.id.subtitle;
                                if ((TextView)ViewBindings.findChildViewById(rootView, id) != null) {
                                    id = com.davemorrissey.labs.subscaleview.R.id.title;
                                    if ((TextView)ViewBindings.findChildViewById(rootView, id) != null) {
                                        return new MarkerBinding((ConstraintLayout)rootView, findParticipantsButton, scanQrButton, 6);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the ID of the first lookup that returned null, so the message names that
        // view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
