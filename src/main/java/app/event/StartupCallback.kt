package app.event

import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment

/**
 * Callbacks of the event detail sheet, selected by [type]; type 3 receives the races (with their
 * routes) loaded for the event and lists them in the sheet.
 */
class StartupCallback(
    private val fragment: EventDetailBottomSheetFragment,
    private val type: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (type) {
            else -> fragment.showRaces((value as List<*>).filterIsInstance<Race>())
        }
        return Unit
    }
}
