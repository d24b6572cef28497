package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * A component shown above the timeline: a countdown counter, a button or a statistics block.
 * The JSON "type" ("counter", "button" or "statistics") picks the subtype.
 */
@JsonClass(generateAdapter = true)
sealed interface TimelineHeaderComponent {

    @JsonClass(generateAdapter = true)
    data class Counter(
        val title: String,
        val date: ZonedDateTime,
    ) : TimelineHeaderComponent

    @JsonClass(generateAdapter = true)
    data class Button(
        val text: String,
        val textColor: HeaderButtonColor = HeaderButtonColor.DEFAULT,
        val icon: Icon? = null,
        val iconTintColor: HeaderButtonColor = HeaderButtonColor.DEFAULT,
        val backgroundColor: HeaderButtonColor = HeaderButtonColor.DEFAULT,
        val action: ButtonAction? = null,
        /** The page opened when the action has no directions (a registration button). */
        val url: String? = null,
    ) : TimelineHeaderComponent

    @JsonClass(generateAdapter = true)
    data class Statistics(
        val title: String?,
        val items: List<String> = emptyList(),
    ) : TimelineHeaderComponent
}
