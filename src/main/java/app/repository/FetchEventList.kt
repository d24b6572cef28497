package app.repository

/**
 * Featured updates come from the active event only.
 */
suspend fun EventRepository.fetchEventList() =
    eventApi.getFeaturedUpdates(ActiveEventHolder.activeEventId())
