package app.model2

/**
 * Plain value holder for a published image; equality and hashing come from all five fields.
 */
data class PublicImage(
    val imageKey: ImageKey,
    val url: String,
    val width: Long,
    val height: Long,
    val format: String,
)
