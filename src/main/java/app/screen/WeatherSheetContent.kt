package app.screen

import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.event.model.WeatherAlert2
import app.repository.formatDate
import app.ui2.UiHelpers
import app.ui2.WeatherAlertBadge
import app.util2.WeatherAlertsSection
import app.weather.WeatherForecastViewModel
import app.weather2.WeatherViewModel
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import kotlinx.coroutines.flow.update
import nu.veldezo.event_core.feature.weather.WeatherForecastOption
import theme.AppTheme
import weather.DataAttribution
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** Where the weather data's attribution link leads (as the sheets' LazyFragmentAction kinds 2 and 3 open). */
private const val WEATHER_ATTRIBUTION_URL = "https://developer.apple.com/weatherkit/data-source-attribution/"

/**
 * Content of the weather forecast sheet (the compiled form's content lambda 11): the day picker over
 * the event's days, the forecast option and sport chips, the summary and conditions of the selected
 * day, its alerts (opening the alert detail sheet for the day) and the data attribution. Picking a
 * day, option or sport updates the state, which reloads the forecast.
 */
@Composable
fun WeatherForecastContent(viewModel: WeatherForecastViewModel, sheet: Fragment) {
    val state by viewModel.state.collectAsState()
    AppTheme {
        Column(
            Modifier
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            val selectedDay = ZonedDateTime.parse(state.selectedDay)
            Text(
                selectedDay.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)),
                style = MaterialTheme.typography.h6,
            )
            Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                state.displayDates.forEach { date ->
                    val selected = date.toLocalDate() == selectedDay.toLocalDate()
                    Text(
                        date.format(DateTimeFormatter.ofPattern("EEE d")),
                        Modifier.clickable {
                            viewModel._state.update { it.copy(selectedDay = date.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)) }
                        },
                        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                    )
                }
            }
            Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                WeatherForecastOption.entries.forEach { option ->
                    Row(
                        Modifier.clickable { viewModel._state.update { it.copy(selectedForecastOption = option) } },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(painterResource(option.resId), null, Modifier.size(16.dp))
                        Text(
                            stringResource(option.stringRes),
                            fontWeight = if (option == state.selectedForecastOption) FontWeight.Bold else FontWeight.Normal,
                        )
                    }
                }
            }
            Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                state.availableSports.forEach { sport ->
                    Row(
                        Modifier.clickable { viewModel._state.update { it.copy(selectedSport = sport) } },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(painterResource(sport.resId), null, Modifier.size(16.dp))
                        Text(
                            stringResource(sport.stringRes),
                            fontWeight = if (sport == state.selectedSport) FontWeight.Bold else FontWeight.Normal,
                        )
                    }
                }
            }
            if (state.isLoading) {
                CircularProgressIndicator()
            }
            state.error?.let { Text(it, color = MaterialTheme.colors.error) }
            if (state.summary.isNotEmpty()) {
                Text(state.summary, style = MaterialTheme.typography.body1)
            }
            state.weatherConditions.forEach { info ->
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Icon(painterResource(info.resId), null, Modifier.size(24.dp))
                    Text(stringResource(info.title), Modifier.weight(1f))
                    Text(info.subtitle, fontWeight = FontWeight.Bold)
                }
            }
            // The alerts open the alert detail sheet for the selected day, its date sent as an
            // ISO-style timestamp under "date".
            state.weatherAlerts.filterIsInstance<WeatherAlert2>().forEach { alert ->
                Column(Modifier.fillMaxWidth().clickable {
                    val bundle = Bundle()
                    bundle.putString("date", formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", selectedDay))
                    sheet.findNavController().navigate(R.id.action_to_weatherAlertDetail, bundle, null)
                }) {
                    WeatherAlertBadge(Modifier, R.drawable.ic_alert_outline_24px, alert.severity)
                    Text(alert.description, maxLines = 2)
                }
            }
            Spacer(Modifier.height(8.dp))
            DataAttribution(Modifier.fillMaxWidth()) { UiHelpers.openStoreLink(sheet, WEATHER_ATTRIBUTION_URL) }
        }
    }
}

/**
 * Content of the weather alert detail sheet (the compiled form's content lambda 13): the event's
 * alerts in [WeatherAlertsSection], each by its severity and description as the forecast sheet's alert
 * row shows them; an alert opens its details URL, the attribution its URL.
 */
@Composable
fun WeatherAlertDetailContent(viewModel: WeatherViewModel, sheet: Fragment) {
    val state by viewModel.uiFlow.collectAsState()
    AppTheme {
        WeatherAlertsSection(
            state.weatherAlerts.filterIsInstance<WeatherAlert2>().map { AlertWords(it, stringResource(it.severity.stringRes)) },
            { alert -> UiHelpers.openStoreLink(sheet, (alert as? AlertWords)?.alert?.detailsUrl) },
            { UiHelpers.openStoreLink(sheet, WEATHER_ATTRIBUTION_URL) },
        )
    }
}

/** An alert as the alert sheet writes it (the section shows an alert's toString()): its severity over its description. */
private class AlertWords(val alert: WeatherAlert2, private val severity: String) {
    override fun toString() = "$severity\n${alert.description}"
}
