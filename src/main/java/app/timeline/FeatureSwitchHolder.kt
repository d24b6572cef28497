package app.timeline

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import event.ActiveEventHolder
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType
import theme.AppTheme

/**
 * Holds the switch state and callback for binding; checked is fixed at construction, so a new
 * state needs a new holder.
 */
class FeatureSwitchHolder(
    val composeView: ComposeView,
    val onCheckedChange: Function1<Boolean, Unit>,
    val checked: Boolean
) : RecyclerView.ViewHolder(composeView) {

    /**
     * The header row: the section title and, when [showSwitch], a switch in the event's colour
     * that starts at [checked]; flipping it calls [onCheckedChange].
     */
    @Composable
    fun Content(type: UpdateHeaderType, showSwitch: Boolean) {
        val switchState = remember { mutableStateOf(checked) }
        AppTheme(false) {
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(stringResource(type.titleRes), Modifier.weight(1f))
                if (showSwitch) {
                    Switch(
                        checked = switchState.value,
                        onCheckedChange = {
                            switchState.value = it
                            onCheckedChange(it)
                        },
                        colors = SwitchDefaults.colors(checkedThumbColor = Color(ActiveEventHolder.getColor())),
                    )
                }
            }
        }
    }
}
