package nu.veldezo.event_core.feature.timeline

import androidx.lifecycle.viewModelScope
import app.timeline.EventViewModel
import app.timeline.RefreshCoordinator
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Reloads the shown event and everything on the timeline (RefreshCoordinator: the event, then the
 * live tracking, metadata, server time, pages and badge fetches, then the timelines).
 */
fun EventViewModel.refresh(): Job = viewModelScope.launch { RefreshCoordinator(this@refresh)(this) }
