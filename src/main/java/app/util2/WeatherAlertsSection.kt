package app.util2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import weather.DataAttribution

@Composable
fun WeatherAlertsSection(
    weatherAlerts: List<Any?>,
    onMoreDetailsClicked: (Any?) -> Unit,
    onDataAttributionUrlClicked: () -> Unit,
) {
    Column(
        Modifier
            .nestedScroll(rememberNestedScrollInteropConnection())
            .background(MaterialTheme.colors.secondary.copy(alpha = 0.12f))
            .padding(16.dp),
    ) {
        Text(text = "Weather Alerts", style = MaterialTheme.typography.h6)
        // Padding applies on every side, so this spacer is 32dp tall; the one below is 64dp.
        Spacer(Modifier.padding(16.dp))
        LazyColumn(verticalArrangement = Arrangement.spacedBy(32.dp)) {
            items(weatherAlerts) { alert ->
                Text(
                    text = alert.toString(),
                    modifier = Modifier.clickable { onMoreDetailsClicked(alert) },
                )
            }
        }
        Spacer(Modifier.padding(32.dp))
        DataAttribution(Modifier.fillMaxWidth(), onDataAttributionUrlClicked)
    }
}
