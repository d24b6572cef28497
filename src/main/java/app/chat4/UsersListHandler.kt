package app.chat4

import app.chat.content.PurchasedItemContent
import app.chat.content.UserContactInfo
import app.model.UserKind
import app.model2.User2

/**
 * kind 0 forwards purchased items; any other kind builds contact entries from a user list.
 */
class UsersListHandler(val owner: PurchasesViewModel, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(t: Any?) {
        when (kind) {
            0  -> {
                owner.purchasedItems.postValue(t as List<PurchasedItemContent>)
            }

            else -> {
                owner.users = t as List<User2>

                val appUserId = owner.appUserService.cachedAppUser?.userId
                val items =  mutableListOf<UserContactInfo>()
                owner.users.forEach {
                    val userKind = UserKind.CHAT_USER
                    val userId = it.id
                    // The entry matching the cached app user's id is marked APP_USER; with no
                    // cached user all entries stay CHAT_USER.
                    val kind = if (appUserId != null && appUserId == userId) UserKind.APP_USER else userKind

                    val item = UserContactInfo(it, kind)
                    if (it.phoneNumber != null) {
                        item.phoneContact = null
                    }
                    items.add(item)
                }
                owner.userItems.postValue(items)
            }
        }
    }
}
