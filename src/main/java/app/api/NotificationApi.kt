/*
 * Retrofit interface for an event's notifications: a paged listing, an unread summary, and marking
 * one or all as read. getNotifications returns the first page, and getNotificationsPage fetches a
 * further page by its whole URL. The two read calls return Unit, so success is known only by the
 * call not throwing.
 */
package app.api

import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.event_core.data.model.NotificationsUnread
import nu.veldezo.shared.data.model.PagedCollection
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface NotificationApi {

    @GET
    suspend fun getNotificationsPage(@Url url: String): PagedCollection<Notification>

    @GET("events/{eventId}/notifications")
    suspend fun getNotifications(@Path("eventId") eventId: Long): PagedCollection<Notification>

    @GET("events/{eventId}/notifications/unread")
    suspend fun getUnreadNotifications(@Path("eventId") eventId: Long): NotificationsUnread

    @POST("events/{eventId}/notifications/{id}/read")
    suspend fun markNotificationRead(
        @Path("id") notificationId: Long,
        @Path("eventId") eventId: Long
    )

    @POST("events/{eventId}/notifications/read-all")
    suspend fun markAllNotificationsRead(
        @Path("eventId") eventId: Long
    )
}
