package app.event.model

/**
 * Load state of a screen's content; while it is [ContentLoading] the empty state and the weather
 * block stay hidden.
 */
sealed class ContentState

object ContentLoading : ContentState()
