package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/**
 * The header of an event's explore page: an image card or a race map, each with a button. The
 * JSON "type" ("image" or "map") picks the subtype.
 */
@JsonClass(generateAdapter = true)
sealed class ExploreHeaderComponent {
    abstract val title: String?
    abstract val subtitle: String?
    abstract val icon: Icon?
    abstract val iconColor: HeaderButtonColor?
    abstract val textColor: HeaderButtonColor?
    abstract val backgroundColor: HeaderButtonColor?
    abstract val buttonTitle: String
    abstract val action: ButtonAction?
    abstract val url: String?

    fun buttonAction(): ButtonAction? = action

    @JsonClass(generateAdapter = true)
    data class Image(
        val imageUrl: String,
        override val title: String?,
        override val subtitle: String?,
        override val icon: Icon?,
        override val iconColor: HeaderButtonColor?,
        override val textColor: HeaderButtonColor?,
        override val backgroundColor: HeaderButtonColor?,
        override val buttonTitle: String,
        override val action: ButtonAction?,
        override val url: String?,
    ) : ExploreHeaderComponent()

    @JsonClass(generateAdapter = true)
    data class Map(
        val race: Race?,
        override val title: String?,
        override val subtitle: String?,
        override val icon: Icon?,
        override val iconColor: HeaderButtonColor?,
        override val textColor: HeaderButtonColor?,
        override val backgroundColor: HeaderButtonColor?,
        override val buttonTitle: String,
        override val action: ButtonAction?,
        override val url: String?,
    ) : ExploreHeaderComponent()
}
