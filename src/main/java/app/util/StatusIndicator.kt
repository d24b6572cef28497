package app.util

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A participant's live status dot in [color] before [content]; while [enabled] the dot pulses
 * (a live position), otherwise it stays solid.
 */
@Composable
fun StatusIndicator(color: Color, enabled: Boolean, content: @Composable () -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
        val alpha = if (enabled) {
            rememberInfiniteTransition(label = "status").animateFloat(
                initialValue = 1f,
                targetValue = 0.3f,
                animationSpec = infiniteRepeatable(tween(1000), RepeatMode.Reverse),
                label = "statusAlpha",
            ).value
        } else 1f
        Box(Modifier.size(8.dp).clip(CircleShape).background(color.copy(alpha = alpha)))
        content()
    }
}
