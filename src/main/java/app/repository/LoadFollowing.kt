package app.repository

import app.data.network.Resource
import network.fetchResource

/** Fetches the followed participants of one event (-1: of all events); see [FollowingLoader]. */
suspend fun ParticipantRepository.loadFollowing(eventId: Long): Resource = fetchResource { FollowingLoader(eventId, this).load() }
