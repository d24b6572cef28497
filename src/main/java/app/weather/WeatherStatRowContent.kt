/*
 * Draws one weather statistic as a column. The column holds a title, a 32.dp icon tinted with the
 * active event's colour, and a row that pairs an up arrow with the high value and a down arrow
 * with the low value. Both values arrive as finished strings, so the caller does any unit
 * conversion or formatting. The arrows use the theme's primary colour at 70% opacity, which sets
 * them apart from the event-coloured main icon.
 */
package app.weather

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowDownward
import androidx.compose.material.icons.outlined.ArrowUpward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import event.ActiveEventHolder
import androidx.compose.ui.graphics.Color
import theme.AppTheme

@Composable
fun WeatherStatRowContent(
    label: String,
    @DrawableRes iconRes: Int,
    highValue: String,
    lowValue: String,
) {
    Column(
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.h5
        )
        // Padding on an empty Spacer gives it its size: 2.dp on every side makes a 4.dp gap.
        Spacer(Modifier.padding(2.dp))
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = Color(ActiveEventHolder.color()),
        )
        Spacer(Modifier.padding(2.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Outlined.ArrowUpward,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = AppTheme.colors.primary.copy(alpha = 0.7f),
            )
            Text(
                text = highValue,
                style = MaterialTheme.typography.subtitle2
            )
            // 4.dp of padding on all sides gives an 8.dp horizontal gap between the high and low
            // pairs.
            Spacer(Modifier.padding(4.dp))
            Icon(
                imageVector = Icons.Outlined.ArrowDownward,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = AppTheme.colors.primary.copy(alpha = 0.7f),
            )
            Text(
                text = lowValue,
                style = MaterialTheme.typography.subtitle2
            )
        }
        // The trailing spacer leaves room below the values before the next content.
        Spacer(Modifier.padding(4.dp))
    }
}
