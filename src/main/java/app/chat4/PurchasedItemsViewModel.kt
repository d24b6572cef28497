/*
 * Backs the ticket list of a purchase. load fetches the collection of purchased items for a chat
 * message, reads the chat's users from local storage on the IO dispatcher, and posts each item as
 * ticket view data with its owner, sorted. The live data is created once per view model and cached
 * in itemsData. The first call's arguments therefore decide the content, and later calls return
 * the same object.
 */
package app.chat4


import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.chat.content.UserContactInfo
import app.chat.content.UsersInfoContent
import app.model.UserKind
import app.sort.SortComparator
import app.sort.TicketItemViewData
import app.sort.ticketOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.MediatorLiveData
import ui.fragment.CloseBaseViewModel
import app.billing.BillingEventService
import app.chat.dao.UserDao
import app.chat5.AppUserService
import app.chat5.PhoneContactsLoader
import app.chat5.UserServices
import app.di3.AppComponent
import com.garnoro.close.api.facade.UserApiFacade
import com.garvizo.close.channel.sdk.CloseChannelController

class PurchasedItemsViewModel(app: Application) : CloseBaseViewModel(app) {

    /**
     * Typed as Any and cast to a ticket list when returned. loadTickets posts a list of
     * TicketItemViewData into it.
     */
    var itemsData: MediatorLiveData<Any>? = null

    val cache: PurchasedItemsSource
    val useCase: BillingEventService

    init {

        val appComponent = CloseChannelController.graph as AppComponent
        cache = PurchasedItemsSource(24, appComponent.createPurchaseRepository())
        useCase = BillingEventService(UserServices(appComponent.surveyDataSource.get() as UserDao, appComponent.createImageRepository(), appComponent.surveyApiFacade.get() as UserApiFacade),
                appComponent.surveyStore.get() as AppUserService, appComponent.createChatRepository(), appComponent.onboardingApiFacade.get() as PhoneContactsLoader, appComponent.createImageRepository())
    }

    /**
     * The tickets of the collection bought with the chat message [chatMessageUuid] in the chat
     * [chatId], each with its owner from the chat's users (the app user named [you]). The data is
     * made on the first call; later calls return the same live data.
     */
    fun load(chatMessageUuid: String, chatId: Long, you: String): LiveData<List<TicketItemViewData>> {
        itemsData?.let { return it as LiveData<List<TicketItemViewData>> }
        val data = MediatorLiveData<Any>()
        itemsData = data
        useCase.loadTickets(chatMessageUuid, chatId, you, data)
        return data as LiveData<List<TicketItemViewData>>
    }

    /**
     * As an extension on BillingEventService, the names appUserService, chatService and
     * userServices resolve against useCase.
     */
    private fun BillingEventService.loadTickets(chatMessageUuid: String, chatId: Long, you: String, data: MediatorLiveData<Any>) {
        cache.purchasedItemService.getPurchasedItemCollection(chatMessageUuid, { collection ->
            viewModelScope.launch(Dispatchers.IO) {
                val appUserId = appUserService.cachedAppUser?.userId
                // A chat that is not in storage gives no users, so each ticket's owner is resolved
                // from an empty user list.
                val userIds = chatService.chatDao.findById(chatId)?.userIds ?: emptyList<Long>()
                val users = userIds.mapNotNull { userServices.userDao.findById(it) }.map {
                    // The cached app user, when present, is marked APP_USER and all others
                    // CHAT_USER. Ids with no stored user are dropped by mapNotNull.
                    UserContactInfo(it, if (appUserId != null && appUserId == it.id) UserKind.APP_USER else UserKind.CHAT_USER)
                }
                val usersInfo = UsersInfoContent(ArrayList(users), HashMap<Any, Any>())
                // postValue is used because this runs on an IO thread. Observers receive the list
                // on the main thread.
                data.postValue(collection.purchasedItems.map {
                    TicketItemViewData(it, null, null, ticketOwner(usersInfo, it.purchasedItem.receiver, you))
                }.sortedWith(SortComparator(0)))
            }
        }, { Log.w("PurchasedItemsViewModel", "Tickets not loaded: $it") })
    }
}
