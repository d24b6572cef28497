package app.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import event.ActiveEventHolder

/**
 * One current weather condition (FlowRowContent's weather kind, two per row): the condition's
 * icon, tinted in the event color, beside its title and value.
 */
@Composable
fun WeatherInfoItem(modifier: Modifier, @StringRes title: Int, icon: Painter, subtitle: String) {
    Row(
        modifier = modifier.padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color(ActiveEventHolder.color()),
        )
        Spacer(Modifier.width(8.dp))
        Column {
            Text(text = stringResource(title), style = MaterialTheme.typography.caption)
            Text(text = subtitle, style = MaterialTheme.typography.subtitle2)
        }
    }
}
