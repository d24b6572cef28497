package app.chat5

import app.di.factory.LocalOnboardingStateDao
import com.garnoro.close.api.facade.OnboardingApiFacade

/**
 * Holds the onboarding API facade and AppUserService. The other constructor parameters are
 * accepted but not stored.
 */
class OnboardingService(
    private val onboardingApiFacade: OnboardingApiFacade,
    private val appUserService: AppUserService,
    showService: ShowService,
    chatService: ChatManager,
    eventTypeService: EventTypeTranslationSync,
    invitationService: InvitationSynchronizer,
    publisherService: PublisherSynchronizer,
    purchasedItemCollectionService: PurchasedItemImageSync,
    localOnboardingStateDao: LocalOnboardingStateDao
)
