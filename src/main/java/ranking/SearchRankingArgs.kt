package ranking

import android.os.Bundle
import androidx.navigation.NavArgs

/** The ranking search's arguments: the race, the ranking searched and the filters in force. */
data class SearchRankingArgs(
    val raceId: Long,
    val rankingId: Long,
    val filters: Map<String, String>,
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        fun fromBundle(bundle: Bundle): SearchRankingArgs {
            bundle.classLoader = SearchRankingArgs::class.java.classLoader
            require(bundle.containsKey("rankingId")) { "Required argument \"rankingId\" is missing and does not have an android:defaultValue" }
            return SearchRankingArgs(
                bundle.getLong("raceId", -1L),
                bundle.getLong("rankingId"),
                (bundle.getSerializable("filters") as Map<String, String>?) ?: emptyMap(),
            )
        }
    }
}
