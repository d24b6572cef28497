/*
 * Holds a NestedScrollView root with a LinearLayout content container and a title text, and
 * returns the scroll view from getRoot.
 */
package app.layouts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Basic nested scroll with content container
 */
public final class NestedScrollBinding implements ViewBinding {
    public final NestedScrollView nestedScroll;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    /**
     * The references are stored as given. No lookup or null check happens here.
     */
    public NestedScrollBinding(NestedScrollView nestedScroll, LinearLayout contentLayout,
             TextView titleText) {
        this.nestedScroll = nestedScroll;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return nestedScroll;
    }
}
