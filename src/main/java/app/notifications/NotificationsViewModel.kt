package app.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import event.ActiveEventHolder
import app.result.dataOrNull
import app.repository.NotificationRepository
import app.eventfilter.RoleSelectionTracker
import app.util.debounce
import app.viewmodel.BaseViewModel
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import kotlinx.coroutines.launch
import nu.veldezo.shared.data.model.Pagination
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.event_core.data.model.NotificationsUnread

/**
 * Builds the notifications screen list from the local cache and starts the network loads once,
 * when the view model is created.
 */
class NotificationsViewModel(
    private val notificationsRepository: NotificationRepository,
    private val tracker: RoleSelectionTracker,
) : BaseViewModel() {
    /**
     * Current pagination data
     */
    var pagination: Pagination? = null

    private val _notifications = MediatorLiveData<List<Any>>()

    /** The list's source, which loadPages appends further pages to. */
    internal val notificationsMediator: MediatorLiveData<List<Any>> get() = _notifications

    /** The notifications repository, as loadPages reads it. */
    internal val repository: NotificationRepository get() = notificationsRepository

    /**
     * List of notifications
     */
    val notifications: LiveData<List<Any>> = _notifications

    /**
     * The cached list is the only source of the list, so network results reach the screen only by
     * updating the cache.
     */
    init {
        _notifications.addSource(
            notificationsRepository.notificationsCacheDao.getCache(ActiveEventHolder.activeEventId())
                .map { list ->
                    buildList {
                        val items = list?.notifications
                        // A null cache entry and an empty list both show the single empty-state
                        // card instead of an empty list.
                        if (items.isNullOrEmpty()) {
                            add(
                                CardItem(
                                    itemId = R.id.navNotifications,
                                    leadingIcon = R.drawable.ic_alert_outline_24px,
                                    title = R.string.noun_notifications,
                                    description = R.string.notifications_empty_notifications_message,
                                )
                            )
                        } else {
                            items.forEach { notification ->
                                add(notification.castToUi())
                            }
                        }
                    }
                }
                // Wait 200 ms for cache updates to settle before publishing
                .debounce(viewModelScope, 200L)
        ) { _notifications.value = it }

        // The steps run in order, so the pagination read and the refresh start only after the
        // first page request has returned.
        viewModelScope.launch {
            fetchFirstPage()

            // A failed request leaves pagination unchanged, null if nothing has loaded yet.
            notificationsRepository.loadPagedNotifications().dataOrNull()?.let { page ->
                pagination = (page as PagedCollection<*>).pagination
            }

            // Refresh notifications
            notificationsRepository.refreshNotifications()

            // The inbox is open: the event's notifications are marked read and the badge goes to 0.
            network.fetchResource { app.repository.NotificationsSyncCoroutine(notificationsRepository)() }

            updateNotificationsOverview()
        }
    }

    /**
     * Pull-to-refresh: loads the list again from the first page, and the unread count.
     */
    fun loadNotifications() {
        viewModelScope.launch {
            showLoading()
            updateNotificationsOverview()
            hideLoading()
        }
    }

    /**
     * Loads the first page of the active event's notifications into the cache, which the list
     * observes, and starts paging from it; the loading flag is shown until the request has returned.
     */
    private suspend fun fetchFirstPage() {
        showLoading()
        notificationsRepository.loadPagedNotifications().dataOrNull()?.let { page ->
            pagination = (page as PagedCollection<*>).pagination
        }
        hideLoading()
    }

    /**
     * Rebuilds the overview after the cache was cleared: the first page goes into the cache again
     * (paging restarts from it), and the unread count the notifications badge shows is refreshed.
     * A failed request leaves the list, the paging and the badge as they were.
     */
    private suspend fun updateNotificationsOverview() {
        notificationsRepository.loadPagedNotifications().dataOrNull()?.let { page ->
            pagination = (page as PagedCollection<*>).pagination
        }
        (notificationsRepository.syncTimestampsNow().dataOrNull() as? NotificationsUnread)?.let {
            NotificationBadge.setUnreadCount(it.count)
        }
    }
}
