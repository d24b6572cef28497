package nu.veldezo.event_core.data.model

import android.os.Parcelable

/**
 * What a tapped notification opens (a race, a participant, live tracking, or nothing); it travels
 * in the notification's intent as a Parcelable extra.
 */
interface NotificationAction : Parcelable
