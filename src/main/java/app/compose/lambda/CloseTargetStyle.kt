package app.compose.lambda

import androidx.compose.ui.graphics.Color

/**
 * How the intro showcase draws around a target: the dimmed backdrop's colour and alpha and the
 * colour of the circle cut around the target. Compared by value, as IntroShowcaseTargets compares
 * and hashes it with its target.
 */
data class CloseTargetStyle(
    val backgroundColor: Color,
    val backgroundAlpha: Float,
    val targetCircleColor: Color,
)
