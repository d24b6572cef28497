package nu.veldezo.event_core.feature.notifications

import androidx.annotation.StringRes
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

/**
 * Section headers of the notifications list: notifications of the last hour, then the older ones.
 */
enum class NotificationHeader(@StringRes val textRes: Int) {
    RECENT(R.string.notifications_header_recent),
    EARLIER(R.string.notifications_header_earlier),
}
