package app.timeline

import nu.veldezo.event_core.data.model.TimelineHeaderComponent

/**
 * Called with the header item whose button was clicked (see TimelineHeaderAdapter.callbacks).
 */
typealias TimelineListener = (TimelineHeaderComponent) -> Unit
