package register

import analytics2.Analytics
import analytics.AnalyticsEvent
import android.text.style.ClickableSpan
import android.view.View
import nu.veldezo.sportid.register.MaterialRegisterFragment
import ui.openLink

/**
 * Clickable spans embedded in the terms text view.
 * Used for opening the privacy policy and terms links.
 * @param action 0 = privacy policy, otherwise terms.
 */
class RegisterLinkSpan(
    val self: MaterialRegisterFragment,
    val url: String,
    val action: Int,
) : ClickableSpan() {

    override fun onClick(clickedView: View) {
        val fragment = self
        when (action) {
            0 -> {
                (fragment.analytics.value as Analytics).track(AnalyticsEvent("registration_click_privacy_policy"))
                fragment.openLink(url)
            }

            else -> {
                (fragment.analytics.value as Analytics).track(AnalyticsEvent("registration_click_terms"))
                fragment.openLink(url)
            }
        }
    }
}
