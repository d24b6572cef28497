/*
 * One class serves five layouts whose child views differ in type. The root is kept as a ViewGroup,
 * four children as plain View, and statusIcon as an ImageView. kind (0 to 4) is fixed by whichever
 * of the five constructors runs, and each constructor maps its arguments to the same fields in a
 * different order. The static bind method finds the children of a ConstraintLayout root by id and
 * builds a kind 4 binding. getRoot casts the stored root back to the type its kind implies.
 */
package app.layouts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.lzyzsd.circleprogress.DonutProgress;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import androidx.viewbinding.ViewBinding;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.components.EventProfileStateButton;

/**
 * Binding shared by several layouts; kind selects the root view type
 */
public final class EventItemBinding  implements ViewBinding {
    /**
     * Set only by the constructors: 0 for the EventProfileStateButton and DonutProgress overload,
     * 1 for the LinearLayout root, 2 for the overload taking a plain View, 3 for the ScrollView
     * root, and 4 for the views found by bind.
     */
    public final int kind;
    public final ViewGroup rootLayout;
    public final ImageView statusIcon;
    /**
     * Typed View because the concrete type follows kind: EventProfileStateButton for 0, EditText
     * for 1, View for 2, EventActionButton for 3 and FrameLayout for 4. Callers must cast
     * according to kind.
     */
    public final View primaryView;
    /**
     * Holds a TextView for kinds 0, 2 and 4, an ImageView for kind 1 and an AppCompatCheckBox for
     * kind 3.
     */
    public final View secondaryTextView;
    public final View tertiaryView;
    public final View trailingView;
    /**
     * Kind 1 has a LinearLayout root. Overloads are told apart by the static types of the
     * arguments, so a differently typed view either selects another kind or fails to compile.
     */
    public EventItemBinding(LinearLayout rootLayout,
                            ImageView statusIcon, EditText primaryView,
                            ImageView secondaryTextView,
                            RelativeLayout tertiaryView,
                            LinearLayout trailingView) {
        this.kind = 1;
        this.rootLayout = rootLayout;
        this.statusIcon = statusIcon;
        this.primaryView = primaryView;
        this.secondaryTextView = secondaryTextView;
        this.tertiaryView = tertiaryView;
        this.trailingView = trailingView;
    }
    /**
     * Kind 3 has a ScrollView root. Here statusIcon is the fourth argument, not the second.
     */
    public EventItemBinding(ScrollView rootLayout,
                            EventActionButton primaryView,
                            AppCompatCheckBox secondaryTextView,
                            ImageView statusIcon,
                            EventButton tertiaryView,
                            EventButton trailingView) {
        this.kind = 3;
        this.rootLayout = rootLayout;
        this.primaryView = primaryView;
        this.secondaryTextView = secondaryTextView;
        this.statusIcon = statusIcon;
        this.tertiaryView = tertiaryView;
        this.trailingView = trailingView;
    }
    /**
     * Kind 4 is the overload bind calls. The TextView comes before the FrameLayout, so the
     * argument order differs from the field order.
     */
    public EventItemBinding(ConstraintLayout rootLayout,
                        TextView secondaryTextView,
                        FrameLayout primaryView,
                        CardView tertiaryView,
                        AppCompatEditText trailingView,
                        ImageView statusIcon) {
        this.kind = 4;
        this.rootLayout = rootLayout;
        this.secondaryTextView = secondaryTextView;
        this.primaryView = primaryView;
        this.tertiaryView = tertiaryView;
        this.trailingView = trailingView;
        this.statusIcon = statusIcon;
    }
    /**
     * Looks up the required child views; throws if one of them is missing.
     */
    public static EventItemBinding bind(View rootView) {
        // id always holds the id of the lookup in progress, and each lookup runs only if the
        // previous one found its view. When a lookup returns null, the error below therefore names
        // that first missing view, checked in the order description, eventName, iconContainer,
        // startNumberCard, startNumberInput, statusIcon.
        int id = R.id.description;
        TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
        if (description != null) {
            id = R.id.eventName;
            TextView eventName = (TextView) ViewBindings.findChildViewById(rootView, R.id.eventName);
            if (eventName != null) {
                id = R.id.iconContainer;
                FrameLayout iconContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.iconContainer);
                if (iconContainer != null) {
                    id = R.id.startNumberCard;
                    CardView startNumberCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.startNumberCard);
                    if (startNumberCard != null) {
                        id = R.id.startNumberInput;
                        AppCompatEditText startNumberInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.startNumberInput);
                        if (startNumberInput != null) {
                            id = R.id.statusIcon;
                            ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.statusIcon);
                            if (statusIcon != null) {
                                // Resolves to the kind 4 constructor, because a TextView followed
                                // by a FrameLayout, CardView, AppCompatEditText and ImageView fits
                                // no other overload. The cast throws ClassCastException if
                                // rootView is not a ConstraintLayout.
                                return new EventItemBinding((ConstraintLayout) rootView, description, iconContainer, startNumberCard, startNumberInput,
                                        statusIcon);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returns null. getResourceName turns the int id into its full
        // package:type/entry name, so a missing startNumberCard is reported by name rather than by
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    /**
     * Kind 0 has a ConstraintLayout root. It is the only overload that takes an
     * EventProfileStateButton and a DonutProgress.
     */
    public EventItemBinding(ConstraintLayout rootLayout,
                            EventProfileStateButton primaryView,
                            ImageView statusIcon,
                            TextView secondaryTextView,
                            TextView tertiaryView,
                            DonutProgress trailingView) {
        this.kind = 0;
        this.rootLayout = rootLayout;
        this.primaryView = primaryView;
        this.statusIcon = statusIcon;
        this.secondaryTextView = secondaryTextView;
        this.tertiaryView = tertiaryView;
        this.trailingView = trailingView;
    }
    /**
     * Kind 2 has a ConstraintLayout root. It is chosen when the second argument is an ImageView,
     * and primaryView then accepts any View.
     */
    public EventItemBinding(ConstraintLayout rootLayout, ImageView statusIcon,
            View primaryView, ImageView trailingView,
            TextView secondaryTextView, TextView tertiaryView) {
        this.kind = 2;
        this.rootLayout = rootLayout;
        this.statusIcon = statusIcon;
        this.primaryView = primaryView;
        this.trailingView = trailingView;
        this.secondaryTextView = secondaryTextView;
        this.tertiaryView = tertiaryView;
    }

    @Override
    public final View getRoot() {
        // Each cast only checks the stored ViewGroup against its kind's root type. Kind 4, the
        // value bind produces, falls to default and is cast to ConstraintLayout.
        switch (kind) {
            case 0:
                return (ConstraintLayout) rootLayout;
            case 1:
                return (LinearLayout) rootLayout;
            case 2:
                return (ConstraintLayout) rootLayout;
            case 3:
                return (ScrollView) rootLayout;
            default:
                return (ConstraintLayout) rootLayout;
        }
    }
}
