@file:JvmName("Preconditions")

package header

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType

/**
 * A timeline section header row, for app.timeline.HeaderStateContent and its restart lambda
 * HeaderItemContent: the section title and, when [showSwitch], a switch that shows [checked] in
 * [color] (the event colour as a packed Compose colour) and reports a flip to [onCheckedChange]
 * (the caller's callback stores the new value in its state and tells the holder).
 * FeatureSwitchHolder.Content draws its row with it.
 */
@Composable
fun showHeaderItem(
    type: UpdateHeaderType,
    checked: Boolean,
    color: Long,
    onCheckedChange: (Boolean) -> Unit,
    showSwitch: Boolean,
) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(stringResource(type.titleRes), Modifier.weight(1f))
        if (showSwitch) {
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                colors = SwitchDefaults.colors(checkedThumbColor = Color(color.toULong())),
            )
        }
    }
}
