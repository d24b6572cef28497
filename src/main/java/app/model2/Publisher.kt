/*
 * Publisher record in which privacyUrl is the only nullable property.
 */
package app.model2

data class Publisher(
    @JvmField val id: Long,
    @JvmField val uuid: String,
    @JvmField val name: String,
    @JvmField val privacyUrl: String?,
)
