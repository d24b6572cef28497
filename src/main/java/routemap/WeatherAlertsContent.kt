package routemap

import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import app.repository.formatDate
import app.ui2.WeatherAlertBadge
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import java.time.ZonedDateTime
import nu.veldezo.event_core.feature.route.RouteMapFragment
import theme.AppTheme

/**
 * The weather alert over the route map (the compiled form's RouteMapContent, type 0): nothing
 * shows while the event has no active alert (the repository's empty placeholder row has no
 * description); otherwise the first alert's severity badge and description, and a click opens the
 * alert detail sheet for today, its date sent as the forecast sheet sends it.
 */
@Composable
fun WeatherAlertsContent(fragment: RouteMapFragment) {
    val alerts by fragment.viewModel.weatherAlerts.collectAsState()
    val alert = alerts.firstOrNull { it.description.isNotEmpty() } ?: return
    AppTheme {
        Row(
            Modifier
                .clickable {
                    val bundle = Bundle()
                    bundle.putString("date", formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", ZonedDateTime.now()))
                    fragment.findNavController().navigate(R.id.action_to_weatherAlertDetail, bundle, null)
                }
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            WeatherAlertBadge(Modifier, R.drawable.ic_alert_outline_24px, alert.severity)
            Text(alert.description, maxLines = 1)
        }
    }
}
