/*
 * Holds a ScrollView root, an event button and a second ScrollView, and getRoot returns the first
 * one.
 */
package app.layouts;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import nu.veldezo.event_core.components.EventButton;

/**
 * Scrollable layout with a main action button
 */
public final class EventScrollBinding implements ViewBinding {
    public final ScrollView scrollView;
    public final EventButton actionButton;
    /**
     * Shares scrollView's type, so swapping the first and third constructor arguments compiles but
     * changes which view getRoot returns.
     */
    public final ScrollView contentScroll;
    public EventScrollBinding(ScrollView scrollView, EventButton actionButton,
             ScrollView contentScroll) {
        this.scrollView = scrollView;
        this.actionButton = actionButton;
        this.contentScroll = contentScroll;
    }

    @Override
    public final View getRoot() {
        return scrollView;
    }
}
