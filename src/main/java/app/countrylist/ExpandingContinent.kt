/*
 * Holds the row state for one continent: its country counts and whether those rows are shown under
 * it.
 */
package app.countrylist

import nu.veldezo.event_core.data.model.Continent
import nu.veldezo.event_core.data.model.CountryCount

public class ExpandingContinent(
    public val continent: Continent,
    public val countries: List<CountryCount>,
    public val expanded: Boolean,
)
