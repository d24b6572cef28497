/*
 * Holds the views of a ConstraintLayout row as the caller passes them: a divider, a label, three
 * icons, value and footer texts, a nested ConstraintLayout and a constraint Flow helper. kind
 * comes last in the constructor, and getRoot returns the outer layout for every kind value.
 */
package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Row with a label, several icons and texts arranged by a Flow helper
 */
public final class FlowRowBinding implements ViewBinding {
    /**
     * Taken from the constructor's last argument. No branch of getRoot depends on it.
     */
    public final int kind;
    public final ConstraintLayout rootLayout;
    public final View dividerView;
    public final TextView labelText;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final TextView valueText;
    public final ImageView trailingIcon;
    public final TextView footerText;
    /**
     * Shares rootLayout's type, so passing the two layouts in swapped order compiles and makes
     * getRoot return the inner one.
     */
    public final ConstraintLayout innerLayout;
    /**
     * Flow is a ConstraintLayout virtual helper that positions the views it references in rows or
     * chains. It draws nothing itself.
     */
    public final Flow iconFlow;
    /**
     * The three consecutive ImageView parameters share a type, so their order is not checked by
     * the compiler.
     */
    public FlowRowBinding(ConstraintLayout rootLayout, View dividerView,
             TextView labelText, ImageView firstIcon,
             ImageView secondIcon, ImageView thirdIcon,
             TextView valueText, ImageView trailingIcon,
             TextView footerText, ConstraintLayout innerLayout,
             Flow iconFlow, int kind) {
        this.kind = kind;
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.labelText = labelText;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.valueText = valueText;
        this.trailingIcon = trailingIcon;
        this.footerText = footerText;
        this.innerLayout = innerLayout;
        this.iconFlow = iconFlow;
    }

    @Override
    public final View getRoot() {
        switch (kind) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }
}
