package newsletter

import analytics.AnalyticsEvent
import analytics.EventProperties
import kotlinx.coroutines.CoroutineScope

/**
 * The newsletter is only dismissed and counted as activated when the update returns data; the
 * dismissal wait runs either way.
 */
internal fun NewsletterPopupCoroutine(viewModel: NewsletterViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.showLoading()
    val updateNewsletterResult =
        viewModel.profileRepository.updateNewsletter(
            value = true,
        )

    if (updateNewsletterResult.data != null) {
        viewModel.analytics.sender.track(
            event = AnalyticsEvent("newsletter_popupclick_activate_newsletter", EventProperties(null, 3)),
        )
        // Marks the sheet dismissed; the "not now" analytics event is only for the skip button.
        viewModel.dismissedFlag.value = true
    }

    viewModel.hideLoading()
}
