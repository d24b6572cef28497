/*
 * Holds one app user's profile, consent and permission states, plus two change flags. Profile
 * fields start null and every permission state starts UNKNOWN. Callers pass an old and a new value
 * to markFirstChanged or markSecondChanged, which raise the matching flag when the two values
 * differ. Nothing in this class lowers a flag again. Identity rests only on internalAppUserId, so
 * equals, hashCode and toString ignore every mutable field.
 */
package app.model2


import event.model.PermissionState
import java.util.Date

class AppUser(val internalAppUserId: Byte = 0) {

    @JvmField var userId: Long? = null
    @JvmField var firstName: String? = null
    @JvmField var birthDate: Date? = null
    @JvmField var lastName: String? = null
    @JvmField var email: String? = null
    @JvmField var phoneNumber: String? = null
    @JvmField var tags: MutableList<String>? = null
    @JvmField var language: String? = null
    @JvmField var timezone: String? = null
    @JvmField var country: String? = null
    @JvmField var avatarUrl: String? = null
    @JvmField var createdAt: Date? = null
    @JvmField var updatedAt: Date? = null
    @JvmField var lastSeenAt: Date? = null
    @JvmField var deletedAt: Date? = null
    @JvmField var note: String? = null

    @JvmField var emailState: PermissionState = PermissionState.UNKNOWN
    @JvmField var phoneState: PermissionState = PermissionState.UNKNOWN
    @JvmField var marketingState: PermissionState = PermissionState.UNKNOWN
    @JvmField var pushState: PermissionState = PermissionState.UNKNOWN
    @JvmField var smsState: PermissionState = PermissionState.UNKNOWN
    @JvmField var termsState: PermissionState = PermissionState.UNKNOWN
    @JvmField var privacyState: PermissionState = PermissionState.UNKNOWN
    @JvmField var locationPermission: PermissionState = PermissionState.UNKNOWN
    @JvmField var preciseLocationPermission: PermissionState = PermissionState.UNKNOWN
    @JvmField var locationPermissionRequestDate: Date? = null

    /**
     * Compares the values with equals, so null to null counts as unchanged, while "a" to "b" or
     * null to "a" sets firstChanged.
     */
    fun markFirstChanged(oldValue: Any?, newValue: Any?) {
        if (oldValue != newValue) {
            this.firstChanged = true
        }
    }

    fun markSecondChanged(oldValue: Any?, newValue: Any?) {
        if (oldValue != newValue) {
            this.secondChanged = true
        }
    }

    @JvmField var firstChanged: Boolean = false
    @JvmField var secondChanged: Boolean = false

    /**
     * Two instances created without an argument both carry 0, so they compare equal whatever their
     * userId or email.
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
