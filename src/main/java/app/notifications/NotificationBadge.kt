package app.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The unread notifications count of the active event, shown as the badge on the notifications
 * entry. Screens that refresh the count write it here; the badge observes [unreadCount].
 */
object NotificationBadge {

    private val mutableUnreadCount = MutableLiveData(0)

    @JvmField
    val unreadCount: LiveData<Int> = mutableUnreadCount

    @JvmStatic
    fun setUnreadCount(count: Int) {
        mutableUnreadCount.postValue(count)
    }
}
