package app.chat4

/**
 * The result when there is no lap, so nothing was cached.
 */
object EmptyPoi
