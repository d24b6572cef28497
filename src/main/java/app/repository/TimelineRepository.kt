package app.repository

import app.api.TimelineApi
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import app.data.dao.TimelineDao
import event.ActiveEventHolder
import kotlinx.coroutines.flow.map
import network.fetchResource
import nu.veldezo.event_core.data.model.Timeline

/**
 * Reads come from the DAO; clearTimeline deletes every stored timeline row.
 */
class TimelineRepository(val timelineDao: TimelineDao, val timelineApi: TimelineApi) {
    fun observeTimeline() = timelineDao.observeTimeline()

    /** The updates of the cached timeline (empty when none is cached), as LiveData. */
    fun getTimeline() = timelineDao.observeTimeline().map { it?.updates.orEmpty() }.asLiveData()

    /**
     * Fetches the active event's timeline and emits true once when its updates differ from the
     * first ones of the given (cached) timeline, whose further pages, merged in after the first,
     * are not compared; a failed fetch emits nothing.
     */
    fun hasUpdates(timeline: Any?) = liveData {
        // The shown event becomes active once its fetch is back (EventViewModel.loadEvent); a cached timeline
        // that comes first has no event to be compared with yet, and the timeline stored after that fetch comes again.
        if (!ActiveEventHolder.hasActiveEvent()) return@liveData
        val remote = fetchResource { timelineApi.getTimeline(ActiveEventHolder.requireActiveEventId()) }.data as Timeline?
        if (remote != null && remote.updates != (timeline as? Timeline)?.updates?.take(remote.updates.size)) emit(true)
    }

    suspend fun clearTimeline() = timelineDao.deleteAll()
}
