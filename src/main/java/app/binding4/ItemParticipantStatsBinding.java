/*
 * Wraps several inflated list-item layouts in one binding type, with variant telling which layout
 * it holds. The static bind, inflate and inflateIntoLayout methods look up required children one
 * at a time by ID and stop at the first missing one, throwing a NullPointerException that names
 * it; when all are present they pass them to a constructor that sets the variant. The other
 * constructors are for callers that already hold the views and fix the variant themselves. getRoot
 * later relies on variant to cast rootView back to its concrete layout class.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import nu.veldezo.event_core.components.EventButton;

public final class ItemParticipantStatsBinding implements ViewBinding {
    // Selects which layout this binding wraps and thereby the type of rootView
    public final int variant;
    /**
     * Typed as ViewGroup so every variant fits; getRoot narrows it using variant.
     */
    public final ViewGroup rootView;
    /**
     * The four slots hold different children per variant because each constructor fills them in
     * its own order; for example variant 14 keeps the image in firstView and the divider in
     * fourthView, while variant 13 keeps the divider in secondView.
     */
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;

    /**
     * Stores the views in argument order and takes the variant from the caller, so the caller must
     * pick one whose getRoot cast matches the class of viewGroup.
     */
    public ItemParticipantStatsBinding(ViewGroup viewGroup, View view0, View view1, View view2, View view3, int i) {
        this.variant = i;
        this.rootView = viewGroup;
        this.firstView = view0;
        this.secondView = view1;
        this.thirdView = view2;
        this.fourthView = view3;
    }

    /**
     * Binds an already-inflated view; the RelativeLayout cast runs first, so a root of another
     * class fails with ClassCastException before any child lookup.
     */
    public static ItemParticipantStatsBinding bind(View view) {
        RelativeLayout relativeLayout = (RelativeLayout) view;
        // id always holds the ID being looked up, so when a lookup returns null the exception
        // below names exactly that view.
        int id = R.id.divider;
        View dividerIncludeView = ViewBindings.findChildViewById(view, R.id.divider);
        if (dividerIncludeView != null) {
            id = com.davemorrissey.labs.subscaleview.R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, com.davemorrissey.labs.subscaleview.R.id.icon);
            if (icon != null) {
                id = com.davemorrissey.labs.subscaleview.R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(view, com.davemorrissey.labs.subscaleview.R.id.title);
                if (title != null) {
                    id = R.id.toggle;
                    SwitchMaterial toggle = (SwitchMaterial) ViewBindings.findChildViewById(view, R.id.toggle);
                    if (toggle != null) {
                        // SwitchMaterial is a TextView, so this resolves to the ImageView/TextView
                        // constructor: icon to firstView, divider to secondView, title to
                        // thirdView, toggle to fourthView, with variant 13.
                        return new ItemParticipantStatsBinding(relativeLayout, dividerIncludeView, icon, title, toggle, 13);
                    }
                }
            }
        }
        // Example: if divider and icon are found but title is missing, id is left at the title ID,
        // and the message ends in its full resource name such as package:id/title.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates item_empty with attachToRoot false, so parent only supplies layout parameters and
     * the caller must add the root itself; the root must be a ConstraintLayout for the cast at
     * construction.
     */
    public static ItemParticipantStatsBinding inflate(LayoutInflater layoutInflater, ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.item_empty, parent, false);
        int i = R.id.button;
        EventButton imageButton = (EventButton) ViewBindings.findChildViewById(view, R.id.button);
        if (imageButton != null) {
            i = com.davemorrissey.labs.subscaleview.R.id.content;
            // The content layout has to exist but is not kept in the binding.
            if ((LinearLayout) ViewBindings.findChildViewById(view, com.davemorrissey.labs.subscaleview.R.id.content) != null) {
                i = com.davemorrissey.labs.subscaleview.R.id.icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, com.davemorrissey.labs.subscaleview.R.id.icon);
                if (imageView != null) {
                    i = com.davemorrissey.labs.subscaleview.R.id.message;
                    TextView messageTextView = (TextView) ViewBindings.findChildViewById(view, com.davemorrissey.labs.subscaleview.R.id.message);
                    if (messageTextView != null) {
                        i = com.davemorrissey.labs.subscaleview.R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(view, com.davemorrissey.labs.subscaleview.R.id.title);
                        if (title != null) {
                            // Resolves to the ImageView/TextView constructor: button to
                            // secondView, icon to firstView, message to thirdView, title to
                            // fourthView, with variant 3.
                            return new ItemParticipantStatsBinding((ConstraintLayout) view, imageButton, imageView, messageTextView, title, 3);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Adds the inflated item to linearLayout before checking its children, so if a required child
     * is missing the exception is thrown after the item is already in the layout.
     */
    public static ItemParticipantStatsBinding inflateIntoLayout(LayoutInflater layoutInflater, LinearLayout linearLayout) {
        View v = layoutInflater.inflate(R.layout.item_social_link, linearLayout, false);
        linearLayout.addView(v);
        RelativeLayout relativeLayout = (RelativeLayout) v;
        int id = R.id.divider;
        View dividerIncludeView = ViewBindings.findChildViewById(v, R.id.divider);
        if (dividerIncludeView != null) {
            id = com.davemorrissey.labs.subscaleview.R.id.image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(v, com.davemorrissey.labs.subscaleview.R.id.image);
            if (imageView != null) {
                id = R.id.linkImage;
                // linkImage is required but not stored.
                if (((ImageView) ViewBindings.findChildViewById(v, R.id.linkImage)) != null) {
                    id = R.id.name;
                    TextView name = (TextView) ViewBindings.findChildViewById(v, R.id.name);
                    if (name != null) {
                        // The root is passed twice, as rootView and as the container slot, and
                        // this constructor fixes variant 14.
                        return new ItemParticipantStatsBinding(relativeLayout, relativeLayout, dividerIncludeView, imageView, name);
                    }
                }
            }
        }
        String resourceName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Each cast is checked at run time, so a variant that disagrees with the class of rootView
     * throws ClassCastException; values outside 0 to 15 fall to the ConstraintLayout cast.
     */
    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return (FrameLayout) this.rootView;
            case 1:
                return (ConstraintLayout) this.rootView;
            case 2:
                return (ConstraintLayout) this.rootView;
            case 3:
                return (ConstraintLayout) this.rootView;
            case 4:
                return (LinearLayout) this.rootView;
            case 5:
                return (LinearLayout) this.rootView;
            case 6:
                return (LinearLayout) this.rootView;
            case 7:
                return (LinearLayout) this.rootView;
            case 8:
                return (FrameLayout) this.rootView;
            case 9:
                return (LinearLayout) this.rootView;
            case 10:
                return (ConstraintLayout) this.rootView;
            case 11:
                return (ConstraintLayout) this.rootView;
            case 12:
                return (ConstraintLayout) this.rootView;
            case 13:
                return (RelativeLayout) this.rootView;
            case 14:
                return (RelativeLayout) this.rootView;
            case 15:
                return (LinearLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    /**
     * The order is crossed: view goes to secondView and imageView to firstView, so callers pass
     * the other view ahead of the image yet still get the image in the first slot.
     */
    public ItemParticipantStatsBinding(ViewGroup viewGroup, View view, ImageView imageView, TextView textView, TextView textView2, int i) {
        this.variant = i;
        this.rootView = viewGroup;
        this.secondView = view;
        this.firstView = imageView;
        this.thirdView = textView;
        this.fourthView = textView2;
    }

    /**
     * Unlike the previous constructor, the trailing View argument fills secondView here; the root
     * must be a ConstraintLayout.
     */
    public ItemParticipantStatsBinding(ConstraintLayout l2, ImageView image, TextView textView, TextView textView2, View view, int i) {
        this.variant = i;
        this.rootView = l2;
        this.firstView = image;
        this.thirdView = textView;
        this.fourthView = textView2;
        this.secondView = view;
    }

    /**
     * Constructors from here on fix the variant themselves, each matching the class getRoot casts
     * to for that number: 9, 15 and 7 are LinearLayout, 14 RelativeLayout, 8 FrameLayout, 11
     * ConstraintLayout.
     */
    public ItemParticipantStatsBinding(LinearLayout l2, TextView textView, Space space, Space space2, Space space3) {
        this.variant = 9;
        this.rootView = l2;
        this.thirdView = textView;
        this.firstView = space;
        this.secondView = space2;
        this.fourthView = space3;
    }

    public ItemParticipantStatsBinding(LinearLayout l2, TextView textView, LinearProgressIndicator progressBar, TextView textView2, TextView title) {
        this.variant = 15;
        this.rootView = l2;
        this.thirdView = textView;
        this.firstView = progressBar;
        this.fourthView = textView2;
        this.secondView = title;
    }

    public ItemParticipantStatsBinding(RelativeLayout l2, RelativeLayout container, View divider, ImageView imageView, TextView name) {
        this.variant = 14;
        this.rootView = l2;
        this.secondView = container;
        this.fourthView = divider;
        this.firstView = imageView;
        this.thirdView = name;
    }

    public ItemParticipantStatsBinding(FrameLayout l2, ImageView imageView, ProgressBar pb, ImageView image, FrameLayout imageContainer) {
        this.variant = 8;
        this.rootView = l2;
        this.firstView = imageView;
        this.thirdView = pb;
        this.secondView = image;
        this.fourthView = imageContainer;
    }

    public ItemParticipantStatsBinding(ConstraintLayout l2, ImageView imageView, View view, ImageView image, TextView textView) {
        this.variant = 11;
        this.rootView = l2;
        this.firstView = imageView;
        this.fourthView = view;
        this.secondView = image;
        this.thirdView = textView;
    }

    /**
     * Variant 7 stores an EditText in secondView and a LinearLayout in fourthView, so code reading
     * these slots must cast to those classes.
     */
    public ItemParticipantStatsBinding(LinearLayout l2, ImageView image, EditText subtitleTextView, LinearLayout headerLayout, TextView errorTextView) {
        this.variant = 7;
        this.rootView = l2;
        this.firstView = image;
        this.secondView = subtitleTextView;
        this.fourthView = headerLayout;
        this.thirdView = errorTextView;
    }
}
