package routemap

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.asFlow
import app.ui.compose.RouteMapSupplier
import nu.veldezo.event_core.feature.route.RouteMapFragment
import theme.AppTheme

/**
 * The current weather card over the route map (the compiled form's RouteMapContent, other type):
 * nothing shows until the current weather has loaded and the selected race's route is shown; a
 * click opens the current weather sheet (RouteMapSupplier 2).
 */
@Composable
fun WeatherContent(fragment: RouteMapFragment) {
    val viewModel = fragment.viewModel
    val weather by viewModel.weather.collectAsState()
    val routeShown by remember(viewModel) { viewModel.showRoute.asFlow() }.collectAsState(null)
    val current = weather ?: return
    // A null route flag counts as no route, so the card stays hidden until the route is known.
    if (routeShown != true) return
    val context = LocalContext.current
    AppTheme {
        Row(
            Modifier
                .clickable { RouteMapSupplier(2, fragment)() }
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(painterResource(current.conditionCode.iconRes), null, Modifier.size(24.dp))
            Text(current.formatTemperature(), style = MaterialTheme.typography.subtitle1)
            Text(stringResource(current.conditionCode.description), style = MaterialTheme.typography.body2)
            Text(current.formatWindSpeed(context), style = MaterialTheme.typography.body2)
        }
    }
}
