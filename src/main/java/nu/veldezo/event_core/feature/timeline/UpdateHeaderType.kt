package nu.veldezo.event_core.feature.timeline

import androidx.annotation.StringRes
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

/**
 * Section headers of the timeline: the event info shortcuts, the updates feed and the partners.
 * A header with [directions] shows a "see all" action that opens the full list.
 */
enum class UpdateHeaderType(
    @StringRes val titleRes: Int,
    @StringRes val actionTextRes: Int?,
    val directions: NavDirections?,
) {
    INFO(R.string.timeline_header_info, R.string.timeline_header_see_all, ActionOnlyNavDirections(R.id.shortcutListFragment)),
    UPDATES(R.string.timeline_header_updates, null, null),
    PARTNERS(R.string.timeline_header_partners, R.string.timeline_header_see_all, ActionOnlyNavDirections(R.id.sponsorListBottomSheetFragment)),
}
