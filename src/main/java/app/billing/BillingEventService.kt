package app.billing

import app.chat5.AppUserService
import app.chat5.ChatManager
import app.chat5.ImageRepository
import app.chat5.PhoneContactsLoader
import app.chat5.UserServices

/**
 * The ticket viewer's sources for the people its purchased items belong to: the chat's users (and
 * their images), the app user, the chat, the phone's contacts and the image repository.
 * PurchasedItemsViewModel builds it once from the component graph.
 */
class BillingEventService(
    val userServices: UserServices,
    val appUserService: AppUserService,
    val chatService: ChatManager,
    val phoneContactsLoader: PhoneContactsLoader,
    val imageService: ImageRepository,
)
