package nu.veldezo.event_core.data.model

import java.time.ZonedDateTime

/**
 * A component shown above the timeline: a countdown counter, a button or a statistics block.
 */
sealed interface TimelineHeaderComponent {

    data class Counter(
        val title: String,
        val date: ZonedDateTime,
    ) : TimelineHeaderComponent

    data class Button(
        val text: String,
        val textColor: HeaderButtonColor = HeaderButtonColor.DEFAULT,
        val icon: Icon? = null,
        val iconTintColor: HeaderButtonColor = HeaderButtonColor.DEFAULT,
        val backgroundColor: HeaderButtonColor = HeaderButtonColor.DEFAULT,
        val action: ButtonAction? = null,
    ) : TimelineHeaderComponent

    data class Statistics(
        val title: String?,
        val items: List<String> = emptyList(),
    ) : TimelineHeaderComponent
}
