package app.repository

import app.data.network.Resource
import network.fetchResource

/** Fetches one event and stores it; the result carries the event or the failure. */
suspend fun EventRepository.loadEvent(eventId: Long): Resource = fetchResource { loadEventAndNotify(eventId) }
