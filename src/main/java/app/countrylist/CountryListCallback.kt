package app.countrylist

import androidx.lifecycle.viewModelScope
import app.result.dataOrNull
import app.nav.EventsFilterMapAction
import app.race.ui.ContextUtils
import country.Country
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.ContinentCountries
import nu.veldezo.event_core.data.model.CountryFilterPreset
import nu.veldezo.event_core.feature.country_list.CountryListFragment

/**
 * Type 0 handles row clicks, where a continent toggles its expansion and a country opens the
 * events map; any other type receives the continent list to display.
 */
public class CountryListCallback(
    public val fragment: CountryListFragment,
    public val type: Int,
) : Function1<Any, Unit> {

    override fun invoke(item: Any) {
        when (type) {
            0 -> {
                if (item is ExpandingContinent) {
                    val viewModel = fragment.viewModel
                    // Collapsing keeps the already loaded countries, so a later expand shows them
                    // again until the fetch result replaces them.
                    if (item.expanded) {
                        viewModel.updateContinent(
                            continent = item.continent,
                            countries = item.countries,
                            expanded = false,
                        )
                    } else {
                        viewModel.viewModelScope.launch {
                            val result = viewModel.countryRepository.fetchCountries(item.continent)
                            // A failed fetch still expands the continent, showing whatever
                            // countries it held before.
                            val list = dataOrNull(result) as List<*>?
                            if (list == null) {
                                viewModel.updateContinent(
                                    continent = item.continent,
                                    countries = item.countries,
                                    expanded = true,
                                )
                            } else {
                                // Only the first ContinentCountries entry is used; an empty result
                                // expands with no countries.
                                val first = list.firstOrNull() as ContinentCountries?
                                viewModel.updateContinent(
                                    continent = item.continent,
                                    countries = first?.countries ?: listOf(),
                                    expanded = true,
                                )
                            }
                        }
                    }
                } else if (item is Country) {
                    val navController = fragment.navArgs.value
                    val filter = CountryFilterPreset(
                        country = item.alpha2,
                    )
                    ContextUtils.navigate(
                        navController,
                        EventsFilterMapAction(
                            filterPreset = filter,
                            requestFocus = false,
                        ),
                    )
                }
            }
            else -> {
                // For example, continents A (expanded, 2 countries) and B (collapsed) become the
                // rows A, its two countries, B.
                val list = item as List<ExpandingContinent>
                // expanded continents are followed by their countries
                fragment.adapter.submitList(list.flatMap { continent ->
                    listOf<Any>(continent) + (if (continent.expanded) continent.countries else listOf())
                })
            }
        }
    }
}
