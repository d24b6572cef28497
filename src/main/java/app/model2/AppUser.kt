package app.model2


import event.model.PermissionState
import java.util.Date

/**
 * Identity is internalAppUserId alone; every other field is mutable and ignored by equals and
 * hashCode.
 */
class AppUser(val internalAppUserId: Byte) {

    var userId: Long? = null
    var firstName: String? = null
    var birthDate: Date? = null
    var lastName: String? = null
    var email: String? = null
    var phoneNumber: String? = null
    var tags: MutableList<Pair<Byte, Byte?>>? = null
    var language: String? = null
    var timezone: String? = null
    var country: String? = null
    var avatarUrl: String? = null
    var createdAt: Date? = null
    var updatedAt: Date? = null
    var lastSeenAt: Date? = null
    var deletedAt: Date? = null
    var note: String? = null

    var emailState: PermissionState = PermissionState.UNKNOWN
    var phoneState: PermissionState = PermissionState.UNKNOWN
    var marketingState: PermissionState = PermissionState.UNKNOWN
    var pushState: PermissionState = PermissionState.UNKNOWN
    var smsState: PermissionState = PermissionState.UNKNOWN
    var termsState: PermissionState = PermissionState.UNKNOWN
    var privacyState: PermissionState = PermissionState.UNKNOWN

    /**
     * Sets firstChanged only when the values differ by equals; it never clears the flag, so
     * callers reset it.
     */
    fun markFirstChanged(oldValue: Any?, newValue: Any?) {
        if (oldValue != newValue) {
            this.firstChanged = true
        }
    }

    /**
     * Same rule as markFirstChanged but for secondChanged; passing equal values, including two
     * nulls, leaves it untouched.
     */
    fun markSecondChanged(oldValue: Any?, newValue: Any?) {
        if (oldValue != newValue) {
            this.secondChanged = true
        }
    }

    var firstChanged: Boolean = false
    var secondChanged: Boolean = false

    /**
     * Two instances with the same internalAppUserId are equal even if all profile fields differ,
     * keeping hash-based sets and maps stable while fields change.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppUser) return false

        return internalAppUserId == other.internalAppUserId
    }
    override fun hashCode(): Int {
        return internalAppUserId.hashCode()
    }
    override fun toString(): String {
        val description = "AppUser(internalAppUserId=$internalAppUserId)"
        return description
    }
}
