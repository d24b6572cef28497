/*
 * Holds a ScrollView root containing a ConstraintLayout with an event button, a message text and a
 * nested MarkerBinding, and returns the ScrollView from getRoot.
 */
package app.layouts;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding3.MarkerBinding;

import androidx.viewbinding.ViewBinding;

import nu.veldezo.event_core.components.EventButton;

/**
 * Scroll layout with an action button, message text and an included panel
 */
public final class EventListHeaderBinding implements ViewBinding {
    public final ScrollView rootScroll;
    public final ConstraintLayout contentLayout;
    public final EventButton actionButton;
    public final TextView messageText;
    /**
     * This is a binding object rather than a view. The included panel's views are reached through
     * its fields.
     */
    public final MarkerBinding headerPanel;
    /**
     * Nothing is looked up or checked here. The caller's references, null included, are stored
     * exactly as given.
     */
    public EventListHeaderBinding(ScrollView rootScroll,
             ConstraintLayout contentLayout, EventButton actionButton,
             TextView messageText, MarkerBinding headerPanel) {
        this.rootScroll = rootScroll;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.messageText = messageText;
        this.headerPanel = headerPanel;
    }

    @Override
    public final View getRoot() {
        return rootScroll;
    }
}
