package nu.veldezo.event_core.data.model

import android.os.Parcelable

/**
 * Where a tapped notification leads (an article, live tracking, a participant, a race, or
 * nowhere). Actions travel to the main screen as the parcelable extra "extra_notification_action".
 */
interface NotificationAction : Parcelable
