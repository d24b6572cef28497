package kg

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.race.SelectableItem
import app.repository.RaceRepository
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Icon
import nu.veldezo.event_core.data.model.PoiCache

/**
 * The race detail sheet's view model: the race's points of interest grouped by their group name,
 * each group expanded or not.
 */
class Navigator(
    savedStateHandle: SavedStateHandle,
    private val raceRepository: RaceRepository,
) : BaseViewModel() {

    private val raceId: Long = savedStateHandle.get<Long>("raceId")
        ?: throw IllegalArgumentException("Required argument \"raceId\" is missing and does not have an android:defaultValue")

    private val loadingPois = MutableLiveData(true)

    /** True while the points of interest are loading. */
    val race: LiveData<Boolean> = loadingPois

    /** The groups the user expanded. */
    val expandedGroups = MutableStateFlow<List<PoiGroup>>(emptyList())

    /** Every group, selected when expanded. */
    val state: LiveData<List<SelectableItem<PoiGroup>>> = combine(
        raceRepository.getPoiCache(raceId),
        expandedGroups,
    ) { cache: PoiCache?, expanded ->
        groupPois(cache).map { SelectableItem(it, expanded.contains(it)) }
    }.asLiveData()

    init {
        viewModelScope.launch {
            raceRepository.loadPoiCacheBlock(raceId)
            loadingPois.value = false
        }
    }

    private fun groupPois(cache: PoiCache?): List<PoiGroup> =
        cache?.pois.orEmpty()
            .groupBy { it.group.orEmpty() }
            .map { (name, pois) ->
                PoiGroup(
                    icon = pois.firstNotNullOfOrNull { it.icon } ?: Icon.POI,
                    name = name,
                    pois = pois.map { SelectableItem(it, false) },
                )
            }
}
