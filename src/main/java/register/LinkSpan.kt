/*
 * Makes a piece of text clickable: a tap logs an analytics event and then opens this span's url
 * through the fragment.
 */
package register

import analytics.AnalyticsEvent
import extensions.intentUrl
import nu.veldezo.sportid.register.VeldezoRegisterFragment

class LinkSpan(
    val fragment: VeldezoRegisterFragment,
    val url: String,
    val index: Int,
) : android.text.style.ClickableSpan() {
    override fun onClick(widget: android.view.View) {
        // Index 0 logs the privacy-policy click, and every other index, including negatives, logs
        // the terms click.
        when (index) {
            0 -> {
                fragment.tracker.track(AnalyticsEvent("registration_click_privacy_policy"))
                fragment.intentUrl(url)
            }
            else -> {
                fragment.tracker.track(AnalyticsEvent("registration_click_terms"))
                fragment.intentUrl(url)
            }
        }
    }
}
