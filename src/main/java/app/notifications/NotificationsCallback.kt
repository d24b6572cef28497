/*
 * Turns view model events into updates of the notifications screen, with one instance per event
 * kind picked by type. Type 0 navigates for a tapped notification, type 1 sets the swipe-refresh
 * spinner, and any other type rebuilds the adapter's list, grouping notifications under recent and
 * earlier headers and adding String markers for the empty state and the next page.
 */
package app.notifications

import app.nav.ArticleBottomSheetAction
import app.nav.TrackingAction
import app.navigation.navigateSafe
import app.util.navigateToAction
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.event_core.feature.notifications.NotificationHeader
import nu.veldezo.event_core.feature.notifications.NotificationsFragment
import java.time.ZonedDateTime

/**
 * p1's runtime type must match type: a Notification for 0, a Boolean for 1 and a List otherwise,
 * or the cast throws.
 */
class NotificationsCallback(private val fragment: NotificationsFragment, private val type: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            // Notification clicked
            0 -> {
                val notification = p1 as Notification
                // Other kinds, such as General, do nothing on click.
                when (notification) {
                    is Notification.Article -> fragment.navController.navigateSafe(ArticleBottomSheetAction(notification.articleId))
                    is Notification.OfficialResults -> navigateToAction(R.id.action_notificationsFragment_to_ranking_list, fragment.navController)
                    is Notification.ParticipantFinished -> fragment.navController.navigateSafe(notification.participant.trackingKey)
                    is Notification.ParticipantPassed -> fragment.navController.navigateSafe(
                        TrackingAction(notification.participant.id, notification.participant.raceId, false)
                    )
                    is Notification.ParticipantStarted -> fragment.navController.navigateSafe(
                        TrackingAction(notification.participant.id, notification.participant.raceId, false)
                    )
                    else -> {}
                }
            }

            // Refreshing state changed
            1 -> {
                val refreshing = p1 as Boolean
                fragment.binding.swipeRefresh.isRefreshing = refreshing
            }

            // Notification list changed
            else -> {
                // With no notifications the view model's list is its empty-state card alone.
                if ((p1 as List<*>).firstOrNull() is CardItem) return fragment.adapter.submitList(p1)
                val notifications = p1 as List<Notification>
                // loadPages assigns pagination before updating notificationsMediator, so a list
                // posted from that update sees the new next link.
                val hasNextPage = fragment.viewModel.pagination?.links?.next != null

                fragment.adapter.submitList(buildList<Any> {
                    // An empty list becomes the "empty" marker alone, shown as the adapter's card
                    // type; no "load_next" is added then.
                    if (notifications.isEmpty()) {
                        add("empty")
                    }

                    if (notifications.isNotEmpty()) {
                        // Recent means created within the last hour: a notification 30 minutes old
                        // goes under RECENT and one 2 hours old under EARLIER; both filters keep
                        // input order.
                        val recent = notifications.filter { it.createdAt.isAfter(ZonedDateTime.now().minusHours(1)) }

                        val older = notifications.filter { !it.createdAt.isAfter(ZonedDateTime.now().minusHours(1)) }

                        if (recent.isNotEmpty()) {
                            add(NotificationHeader.RECENT)
                            addAll(recent)
                        }
                        if (older.isNotEmpty()) {
                            add(NotificationHeader.EARLIER)
                            addAll(older)
                        }

                        // Binding the last "load_next" row calls the adapter's emptyListener.
                        if (hasNextPage) {
                            add("load_next")
                        }
                    }
                })
            }
        }
    }
}
