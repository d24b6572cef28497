/*
 * Keeps the continent list as LiveData and rewrites one entry at a time as continents are
 * expanded, collapsed or loaded.
 */
package app.countrylist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.repository.CountryRepository
import app.viewmodel.BaseViewModel
import nu.veldezo.event_core.data.model.Continent
import nu.veldezo.event_core.data.model.CountryCount

public class CountryListViewModel public constructor(
    public val countryRepository: CountryRepository,
) : BaseViewModel() {

    public val mutableItems = MutableLiveData<List<ExpandingContinent>>()

    public val items: LiveData<List<ExpandingContinent>>
        get() = mutableItems

    public fun updateContinent(
        continent: Continent,
        countries: List<CountryCount>,
        expanded: Boolean,
    ) {
        val newItem = ExpandingContinent(
            continent = continent,
            countries = countries,
            expanded = expanded,
        )
        // Copies the current list so the list already given to observers is not changed, then
        // publishes the copy even when no entry matched.
        val list = (mutableItems.value?.toMutableList() ?: mutableListOf())
        val i = list.indexOfFirst { it.continent == continent }
        if (i != -1) {
            list[i] = newItem
        }
        mutableItems.value = list
    }

    init {
        // This runs after mutableItems is initialised because it is declared later, and it starts
        // with one collapsed, empty entry per Continent value in enum order.
        mutableItems.value = Continent.values().map { continent ->
            ExpandingContinent(
                continent = continent,
                countries = listOf(),
                expanded = false,
            )
        }
    }
}
