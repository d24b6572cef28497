package app.di3

import app.channel.ChannelMapper
import app.chat5.AppUserService
import app.chat5.EventTypeTranslationSync
import com.garnoro.close.api.facade.ChatApiFacade
import com.garnoro.close.api.facade.OnboardingApiFacade
import com.garnoro.close.api.facade.PaymentApiFacade
import com.garnoro.close.api.facade.PhotoFilterApiFacade
import com.garnoro.close.api.facade.PurchasedItemCollectionApiFacade
import com.garnoro.close.api.facade.ShopProductApiFacade
import com.garnoro.close.api.facade.ShowApiFacade
import com.garnoro.close.api.facade.SurveyApiFacade
import com.garnoro.close.api.facade.TimetableApiFacade
import com.garnoro.close.api.facade.UserApiFacade

/**
 * The chat SDK's object graph as its classes see it (CloseChannelController.graph): the services the
 * controller takes and the member injection of the API facades. Built by
 * di.DaggerAppComponent.appDependencies.
 */
interface AppGraph {
    val appUserService: AppUserService
    val eventTypeTranslationService: EventTypeTranslationSync
    val channelMappingService: ChannelMapper

    fun inject(facade: ChatApiFacade)
    fun inject(facade: OnboardingApiFacade)
    fun inject(facade: PaymentApiFacade)
    fun inject(facade: PhotoFilterApiFacade)
    fun inject(facade: PurchasedItemCollectionApiFacade)
    fun inject(facade: ShopProductApiFacade)
    fun inject(facade: ShowApiFacade)
    fun inject(facade: SurveyApiFacade)
    fun inject(facade: TimetableApiFacade)
    fun inject(facade: UserApiFacade)
}
