package weather

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.event.ui.TitleText

/**
 * The row of the weather card: the temperature beside the precipitation icon, the wind speed
 * beside the gust icon turned to the wind [direction] (degrees), then the humidity.
 */
@Composable
fun WeatherInfoContent(
    precipitationIcon: Int,
    isLight: Boolean,
    temperature: String,
    direction: Long,
    windSpeed: String,
    gustIcon: Int,
    humidity: String,
) {
    val iconColor = if (isLight) Color.DarkGray else Color.LightGray
    Row(
        modifier = Modifier.fillMaxWidth().padding(12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TitleText(precipitationIcon, iconColor, temperature)
        TitleText(gustIcon, iconColor, windSpeed, direction.toFloat())
        Text(
            humidity,
            color = if (isLight) Color.Black else Color.LightGray,
            fontWeight = FontWeight.Bold,
        )
    }
}
