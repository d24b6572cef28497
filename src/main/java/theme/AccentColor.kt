package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import event.ActiveEventHolder

/** The active event's accent (secondary) colour, as the views get it from [ActiveEventHolder.getAccentColor]. */
@Composable
fun accentColor(): Color = Color(ActiveEventHolder.getAccentColor())
