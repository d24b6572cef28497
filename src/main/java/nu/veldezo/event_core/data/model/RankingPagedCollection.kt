package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import nu.veldezo.shared.data.model.Pagination

/**
 * @property pagination Page-pagination info.
 * @property rankingMeta Metadata for a ranking.
 * @property items (Optional) Items in this page.
 **/
@JsonClass(generateAdapter = true)
data class RankingPagedCollection(
    val pagination: Pagination?,
    val rankingMeta: RankingMeta,
    val items: List<Participant> = emptyList()
)
