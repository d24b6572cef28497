/*
 * Loads what the purchases viewer shows: the items bought with a chat message and the users of
 * that chat, each published to its own live data. Callers must set messageUuid and chatId first;
 * while either is null, its load returns at once. Items are posted twice, first without images and
 * then after their proof and artwork images are fetched. Users are read on the IO dispatcher. Both
 * kinds of post go through UsersListHandler, which for users also decides between app user and
 * chat user.
 */
package app.chat4


import android.app.Application
import android.util.Log
import androidx.lifecycle.MediatorLiveData
import ui.fragment.CloseBaseViewModel
import app.chat.content.PurchasedItemContent
import app.chat.content.UserContactInfo
import app.chat.dao.UserDao
import app.chat5.AppUserService
import app.chat5.ChatSyncCoordinator
import app.chat5.PhoneContactsLoader
import app.chat5.UserServices
import app.di3.AppComponent
import app.model2.User
import app.purchase2.PurchaseTracker
import com.garnoro.close.api.facade.UserApiFacade
import com.garvizo.close.channel.sdk.CloseChannelController
import androidx.lifecycle.viewModelScope
import app.model2.ImageKey
import event.model.ImageType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PurchasesViewModel(app: Application) : CloseBaseViewModel(app) {

    val purchasedItems: MediatorLiveData<List<PurchasedItemContent>> = MediatorLiveData()
    val userItems: MediatorLiveData<List<UserContactInfo>> = MediatorLiveData()
    /**
     * UsersListHandler replaces this on each users load, before it posts userItems.
     */
    var users: List<User> = listOf()
    var messageUuid: String? = null
    var chatId: Long? = null

    lateinit var appUserService: AppUserService
    val contentRepository: PurchasedItemsSource
    val purchaseRepository: UserServices
    lateinit var purchaseTracker: PurchaseTracker

    init {
        val appComponent = CloseChannelController.graph as AppComponent

        contentRepository = PurchasedItemsSource(24, appComponent.createPurchaseRepository())
        val channelControler = appComponent.channelSender.get() as ChatSyncCoordinator
        appComponent.createImageRepository()
        val imageRepository = appComponent.createImageRepository()
        purchaseRepository = UserServices(appComponent.surveyDataSource.get() as UserDao, imageRepository, appComponent.surveyApiFacade.get() as UserApiFacade)
        val userService = appComponent.surveyStore.get() as AppUserService
        val contactsRepository = appComponent.onboardingApiFacade.get() as PhoneContactsLoader
        appUserService = appComponent.surveyStore.get() as AppUserService
        appComponent.createPurchaseRepository()
        purchaseTracker = appComponent.purchaseRepository.get() as PurchaseTracker
    }

    /**
     * Fetches the collection purchased with the message [messageUuid] (stored on the way) and
     * publishes its items; once their proof and artwork images are read they are published again
     * with the images, keyed by image type.
     */
    fun loadPurchasedItems() {
        val uuid = messageUuid ?: return
        val itemService = contentRepository.purchasedItemService
        itemService.getPurchasedItemCollection(uuid, { collection ->
            val items = collection.purchasedItems.map { PurchasedItemContent(it) }
            // Posting before the images arrive lets the pages show their text at once. The same
            // list objects are filled with images below and posted again.
            UsersListHandler(this, 0).invoke(items)
            // Each item gets two keys, one per image type, both holding the item's uuid. Three
            // items give six keys.
            val imageKeys = ArrayList<ImageKey>()
            items.forEach {
                imageKeys.add(ImageKey(ImageType.PURCHASED_ITEM_PROOF, it.purchasedItemFull.purchasedItem.uuid))
                imageKeys.add(ImageKey(ImageType.PURCHASED_ITEM_ARTWORK, it.purchasedItemFull.purchasedItem.uuid))
            }
            // Each returned image meta is matched to its item by uuid and stored under its type.
            // Metas with no matching item are skipped. On failure the first post remains the final
            // state.
            itemService.imageService.fetchImages(imageKeys, { metas ->
                metas.forEach { meta ->
                    items.find { it.purchasedItemFull.purchasedItem.uuid == meta.imageKey.id }?.imageMetaMap?.put(meta.imageKey.type, meta)
                }
                UsersListHandler(this, 0).invoke(items)
            }, { Log.w("PurchasesViewModel", "Purchased item images not read", it) })
        }, { Log.w("PurchasesViewModel", "Purchased items not loaded: $it") })
    }

    /** Reads the stored users of the chat [chatId] and publishes them as contact entries. */
    fun loadUsers() {
        val id = chatId ?: return
        val userDao = purchaseRepository.userDao
        val chatDao = (CloseChannelController.graph as AppComponent).createChatRepository().chatDao
        viewModelScope.launch(Dispatchers.IO) {
            // A chat missing from storage ends the load without a post, so userItems keeps its
            // earlier value.
            val userIds = chatDao.findById(id)?.userIds ?: return@launch
            // Ids with no stored user are dropped before the handler builds the entries.
            UsersListHandler(this@PurchasesViewModel, 1).invoke(userIds.mapNotNull { userDao.findById(it) })
        }
    }
}
