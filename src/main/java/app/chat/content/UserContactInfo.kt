/*
 * Describes a user as a contact: the user, its kind, an optional image and an optional phone
 * contact, compared and hashed by all four, with null values hashing to 0. The companion object
 * holds one comparator that every caller shares.
 */
package app.chat.content

import app.model.UserKind
import app.model2.ImageMeta
import app.model2.User
import com.garnoro.close.model.transfer.PhoneContact
import app.chat.SortComparator
import app.sort.SortComparator as SortComparatorAdapter
import collation.NameComparator
import app.imaging2.MixedComparator

class UserContactInfo(
    val user: User,
    @JvmField val type: UserKind
) {

    companion object {
        /**
         * Built once, when the companion object is first used, and shared by all callers.
         */
        val userSorter = SortComparator(
            5,
            MixedComparator(
                SortComparatorAdapter(15),
                NameComparator(24)
            )
        )
    }

    var imageMeta: ImageMeta? = null
    @JvmField var phoneContact: PhoneContact? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserContactInfo) return false

        if (user != other.user) return false
        if (type != other.type) return false
        if (imageMeta != other.imageMeta) return false
        if (phoneContact != other.phoneContact) return false

        return true
    }

    override fun hashCode(): Int {
        var result = user.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (imageMeta?.hashCode() ?: 0)
        result = 31 * result + (phoneContact?.hashCode() ?: 0)
        return result
    }
}
