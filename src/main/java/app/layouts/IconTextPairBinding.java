/*
 * Holds a ConstraintLayout root, an icon and two texts, and getRoot returns the root for every
 * kind. The two constructors take the icon and first text in opposite order. Both take kind from
 * the caller, so kind does not reveal which overload was used.
 */
package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Icon with two text views
 */
public final class IconTextPairBinding implements ViewBinding {
    public final int kind;
    public final ConstraintLayout rootLayout;
    public final ImageView iconImage;
    public final TextView firstText;
    /**
     * firstText and secondText share a type, so swapping them in either constructor call compiles
     * silently.
     */
    public final TextView secondText;
    public IconTextPairBinding(ConstraintLayout rootLayout,
             ImageView iconImage, TextView firstText, TextView secondText,
            int kind) {
        this.kind = kind;
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.firstText = firstText;
        this.secondText = secondText;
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
            case 3:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

    /**
     * This overload applies when a TextView is the second argument and an ImageView the third, the
     * reverse of the other constructor.
     */
    public IconTextPairBinding(ConstraintLayout rootLayout,
             TextView firstText, ImageView iconImage, TextView secondText,
            int kind) {
        this.kind = kind;
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.iconImage = iconImage;
        this.secondText = secondText;
    }
}
