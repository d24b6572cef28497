package weather

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

/**
 * The weather data attribution (source form of ViewUtilsLeftOut's compiled WeatherAttribution): the
 * Apple logo beside "Weather", and below it the underlined "Legal data and sources" link that calls
 * [onDataAttributionUrlClicked].
 */
@Composable
fun DataAttribution(modifier: Modifier, onDataAttributionUrlClicked: () -> Unit) {
    Column(modifier) {
        Row {
            Icon(painterResource(R.drawable.ic_apple_logo), null, Modifier.size(12.dp))
            Text(stringResource(R.string.weather), style = MaterialTheme.typography.subtitle2)
        }
        Spacer(Modifier.height(2.dp))
        Text(
            stringResource(R.string.view_legal_data_and_sources),
            Modifier.clickable(onClick = onDataAttributionUrlClicked),
            fontSize = 8.sp,
            textDecoration = TextDecoration.Underline,
            style = MaterialTheme.typography.subtitle2,
        )
    }
}
