package app.chat4

/**
 * The cache filled for a lap.
 */
data class PoiCacheResult(val cache: PoiCacheDao)
