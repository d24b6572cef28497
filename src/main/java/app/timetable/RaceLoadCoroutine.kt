/*
 * Calls loadPoiCache, for the race id fixed at construction, on the repository reached through the
 * given ContactsRepository.
 */
package app.timetable

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the race data through the repository.
 */
class RaceLoadCoroutine(
    private val viewModel: ContactsRepository,
    private val raceId: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        repository.loadPoiCache(raceId)
    }
}
