/*
 * Fetches the explore header for the event whose id ActiveEventHolder currently holds.
 */
package app.repository

import event.ActiveEventHolder

suspend fun EventRepository.fetchCurrentEvent() = eventApi.getExploreHeader(ActiveEventHolder.activeEventId())
