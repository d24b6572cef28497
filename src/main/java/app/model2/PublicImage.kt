/*
 * Image record whose equality compares all five properties, including imageKey.
 */
package app.model2

data class PublicImage(
    @JvmField val imageKey: ImageKey,
    @JvmField val url: String,
    @JvmField val width: Long,
    @JvmField val height: Long,
    @JvmField val format: String,
)
