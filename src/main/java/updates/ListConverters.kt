package updates

import nu.veldezo.event_core.data.model.Sponsor

/**
 * A timeline update that shows a row of sponsors (the partners and sponsors updates).
 */
interface ListConverters {
    val sponsors: List<Sponsor>
}
