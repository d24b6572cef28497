package app.chat4

/**
 * The laps handed to a [app.range.RangeTracker]; the tracker measures and tracks them into a
 * [PoiCacheDao].
 */
interface LapList
