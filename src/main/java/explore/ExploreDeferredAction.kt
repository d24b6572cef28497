/*
 * Runs a deferred action for the Explore fragment, chosen by the kind fixed at construction. Kind
 * 0 shows a "subscribed" snackbar anchored in the fragment's layout, and any other kind opens the
 * weather forecast for today. invoke returns whatever the chosen branch produces.
 */
package explore

import com.google.common.reflect.AppUtils
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.nav.WeatherForecastAction
import app.repository.formatDate
import datetime.normalize
import java.time.LocalDate
import java.time.ZoneId
import app.navigation.navigateSafe
import nu.veldezo.event_core.feature.explore.ExploreFragment

class ExploreDeferredAction(val fragment: ExploreFragment, val kind: Int) : Function0<Any?> {
    override fun invoke() = when (kind) {
        // The drawable is forced with !!, so a missing email icon throws here.
        0 -> AppUtils.showSnackbar(
            fragment.binding.snackbarAnchor,
            fragment.requireContext().getDrawable(R.drawable.ic_email)!!,
            fragment.requireContext().getColor(R.color.colorBlack),
            fragment.getString(R.string.subscribed),
            ""
        ).apply { showMessage("") }

        else -> {
            fragment.navArgs.navigateSafe(
                WeatherForecastAction(
                    formatDate(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        LocalDate.now().atStartOfDay(ZoneId.systemDefault()).normalize()
                    )
                )
            )
        }
    }
}
