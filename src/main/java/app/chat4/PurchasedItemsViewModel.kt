package app.chat4


import android.app.Application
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

/**
 * Dependencies come from the shared component graph at construction.
 */
class PurchasedItemsViewModel(app: Application) : CloseBaseViewModel(app) {

    var itemsData: MediatorLiveData<Any>? = null

    val cache: PurchasedItemsSource
    val useCase: BillingEventService

    init {

        val appComponent = CloseChannelController.graph as AppComponent
        cache = PurchasedItemsSource(24, appComponent.createPurchaseRepository())
        // Two separate image repository instances are created, one for UserServices and one for
        // the billing service.
        useCase = BillingEventService(UserServices(appComponent.surveyDataSource.get() as UserDao, appComponent.createImageRepository(), appComponent.surveyApiFacade.get() as UserApiFacade),
                appComponent.surveyStore.get() as AppUserService, appComponent.createChatRepository(), appComponent.onboardingApiFacade.get() as PhoneContactsLoader, appComponent.createImageRepository())
    }

}
