package app.resource

import app.data.network.Resource
import network.fetchResource

/**
 * Runs one data-layer call (a fetch coroutine such as RankingBySlugFetchCoroutine) and wraps its
 * outcome: its value on success, the network error otherwise.
 */
suspend fun executeCoroutine(block: suspend () -> Any?): Resource = fetchResource(block)
