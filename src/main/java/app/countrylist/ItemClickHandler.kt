/*
 * Turns a clicked adapter position into the object passed to the adapter's callback: the
 * ExpandingContinent itself for type 0, otherwise the Country inside the CountryCount. The
 * position must be a valid index into currentList.
 */
package app.countrylist

import nu.veldezo.event_core.data.model.CountryCount

public class ItemClickHandler(
    public val adapter: CountryListAdapter,
    public val type: Int,
) : Function1<Int, Unit> {

    override fun invoke(position: Int) {
        when (type) {
            0 -> {
                val continent = adapter.currentList[position] as ExpandingContinent
                adapter.onItemClick.invoke(continent)
            }
            else -> {
                val country = adapter.currentList[position] as CountryCount
                adapter.onItemClick.invoke(country.country)
            }
        }
    }
}
