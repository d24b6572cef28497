package app.event.model

/**
 * Entry of the events overview list that stands for the newsletter block; it is shown just
 * before the last row.
 */
object EventsOverviewItemsKind : ListMarker()
