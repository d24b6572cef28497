package app.timeline

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the switch state and callback for binding; checked is fixed at construction, so a new
 * state needs a new holder.
 */
class FeatureSwitchHolder(
    val composeView: ComposeView,
    val onCheckedChange: Function1<Boolean, Unit>,
    val checked: Boolean
) : RecyclerView.ViewHolder(composeView)
