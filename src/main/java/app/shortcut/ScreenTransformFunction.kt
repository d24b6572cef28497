package app.shortcut

/**
 * One function object for many call sites: kind picks which of the transforms in
 * ScreenTransform.kt runs, so each kind's input type is fixed by its caller.
 */
@Suppress("UNCHECKED_CAST")
class ScreenTransform(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val transform: Function1<*, *> = when (kind) {
            0 -> shortcutUrl
            1 -> clearSponsorListBinding
            2 -> clearMaterialRegisterBinding
            3 -> clearVeldezoRegisterBinding
            4 -> zeroForItem
            5 -> clearFindParticipantsBinding
            6 -> toSelectableRaces
            7 -> ignoreValue
            8 -> clearSearchParticipantsBinding
            9 -> ignoreChannelError
            10 -> filterTimelineUpdates
            11 -> toProfileState
            12 -> hasTimelineContent
            13 -> ignoreParticipant
            14 -> intToHex
            15 -> ignoreTimetableToggle
            16 -> raceName
            17 -> raceSectionsAndLoops
            18 -> raceTimetable
            19 -> feedEntryId
            // The race chain of MapViewModel reads kind 21 and the participant chain kind 20.
            20 -> trackingParticipantId
            21 -> trackingRaceId
            22 -> startLocation
            23 -> isMarkerActive
            24 -> ignoreNetworkError
            25 -> mergeLists
            26 -> toPoiData
            27 -> showEmptyState
            28 -> showWeather
            else -> cachedPois
        }
        return (transform as Function1<Any?, Any?>).invoke(p1)
    }
}
