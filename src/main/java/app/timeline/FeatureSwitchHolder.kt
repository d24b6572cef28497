package app.timeline

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import event.ActiveEventHolder
import header.showHeaderItem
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
            showHeaderItem(type, switchState.value, Color(ActiveEventHolder.getColor()).value.toLong(), {
                switchState.value = it
                onCheckedChange(it)
            }, showSwitch)
        }
    }
}
