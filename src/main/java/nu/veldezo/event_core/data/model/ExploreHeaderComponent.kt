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
    abstract val icon_color: HeaderButtonColor?
    abstract val text_color: HeaderButtonColor?
    abstract val background_color: HeaderButtonColor?
    abstract val button_title: String
    abstract val action: ButtonAction?
    abstract val url: String?

    fun buttonAction(): ButtonAction? = action

    @JsonClass(generateAdapter = true)
    data class Image(
        val image_url: String,
        override val title: String?,
        override val subtitle: String?,
        override val icon: Icon?,
        override val icon_color: HeaderButtonColor?,
        override val text_color: HeaderButtonColor?,
        override val background_color: HeaderButtonColor?,
        override val button_title: String,
        override val action: ButtonAction?,
        override val url: String?,
    ) : ExploreHeaderComponent()

    @JsonClass(generateAdapter = true)
    data class Map(
        val race: Race?,
        override val title: String?,
        override val subtitle: String?,
        override val icon: Icon?,
        override val icon_color: HeaderButtonColor?,
        override val text_color: HeaderButtonColor?,
        override val background_color: HeaderButtonColor?,
        override val button_title: String,
        override val action: ButtonAction?,
        override val url: String?,
    ) : ExploreHeaderComponent()
}
