/*
 * Declares a class with no body; only onboardingApiFacade and appUserService become properties,
 * and the other constructor arguments are accepted but not stored.
 */
package app.chat5

import app.di.factory.LocalOnboardingStateDao
import com.garnoro.close.api.facade.OnboardingApiFacade

class OnboardingService(
    val onboardingApiFacade: OnboardingApiFacade,
    val appUserService: AppUserService,
    showService: ShowService,
    chatService: ChatManager,
    eventTypeService: EventTypeTranslationSync,
    invitationService: InvitationSynchronizer,
    publisherService: PublisherSynchronizer,
    purchasedItemCollectionService: PurchasedItemImageSync,
    localOnboardingStateDao: LocalOnboardingStateDao
)
