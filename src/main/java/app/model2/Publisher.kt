package app.model2

/**
 * Plain value holder; privacyUrl may be null, so callers must handle its absence.
 */
data class Publisher(
    val id: Long,
    val uuid: String,
    val name: String,
    val privacyUrl: String?,
)
