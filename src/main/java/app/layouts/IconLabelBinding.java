/*
 * Holds a ConstraintLayout root with a label and an icon. The two constructors differ only in
 * argument order: text first gives kind 0, icon first gives kind 1.
 */
package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class IconLabelBinding implements ViewBinding {
    public final int kind;
    public final ConstraintLayout rootLayout;
    public final TextView labelText;
    public final ImageView iconImage;
    public IconLabelBinding(ConstraintLayout rootLayout, TextView labelText,
             ImageView iconImage) {
        this.kind = 0;
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.iconImage = iconImage;
    }

    @Override
    public final View getRoot() {
        // Every kind returns rootLayout, so kind only records which constructor ran.
        switch (kind) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

    /**
     * This is the kind 1 overload, with the ImageView before the TextView. Passing null for both
     * remaining arguments would not compile, because both overloads would match equally.
     */
    public IconLabelBinding(ConstraintLayout rootLayout, ImageView iconImage,
             TextView labelText) {
        this.kind = 1;
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }
}
