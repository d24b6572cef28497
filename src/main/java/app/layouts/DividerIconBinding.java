/*
 * Holds a ConstraintLayout root with an icon, a label and an extra view, and getRoot returns that
 * root for every kind. One constructor takes the label before the extra view and an explicit kind.
 * The other takes them in the opposite order and fixes kind to 1.
 */
package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Icon, label and an additional view
 */
public final class DividerIconBinding implements ViewBinding {
    /**
     * Records which constructor or caller built the binding. It never changes what getRoot
     * returns.
     */
    public final int kind;
    public final ConstraintLayout rootLayout;
    public final ImageView iconImage;
    public final View dividerView;
    public final TextView labelText;
    public DividerIconBinding(ConstraintLayout rootLayout, ImageView iconImage,
             TextView labelText, View dividerView, int kind) {
        this.kind = kind;
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.dividerView = dividerView;
    }

    @Override
    public final View getRoot() {
        switch (kind) {
            case 0:
                return rootLayout;
            case 1:
                return rootLayout;
            case 2:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

    /**
     * This overload applies when the View argument comes before the TextView and no kind is given.
     * Passing 1 to the other constructor gives the same kind.
     */
    public DividerIconBinding(ConstraintLayout rootLayout, ImageView iconImage,
             View dividerView, TextView labelText) {
        this.kind = 1;
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.dividerView = dividerView;
        this.labelText = labelText;
    }
}
