/*
 * Draws a sport's icon as a small coloured badge: an 18 dp box with rounded corners, filled with
 * the given colour, with the sport's icon drawn inside in white. The variant number picks a branch
 * of one when expression.
 */
package participant.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import nu.veldezo.event_core.data.model.Sport

class PulsarIconContent(
    private val color: Color,
    private val icon: Sport,
    private val variant: Int,
) {
    @Composable
    fun Content(scope: BoxScope) {
        // Variant 0, variant 1 and every other value each build the same box. Changing one branch
        // therefore alters only that variant's look.
        when (variant) {
            // Order matters here. Clip comes before background, so the fill follows the 10%
            // rounded corners even though its own shape is a rectangle. Padding comes after
            // background, so it insets only the icon and leaves 18 − 2·3 = 12 dp for it.
            0 -> Box(
                modifier = Modifier
                    .size(18.dp)
                    .clip(RoundedCornerShape(10))
                    .background(color, RectangleShape)
                    .padding(3.dp),
            ) {
                // A null content description marks the icon as decorative, so accessibility
                // services skip it.
                Icon(
                    painter = painterResource(icon.iconRes),
                    contentDescription = null,
                    tint = Color.White,
                )
            }
            1 -> Box(
                modifier = Modifier
                    .size(18.dp)
                    .clip(RoundedCornerShape(10))
                    .background(color, RectangleShape)
                    .padding(3.dp),
            ) {
                Icon(
                    painter = painterResource(icon.iconRes),
                    contentDescription = null,
                    tint = Color.White,
                )
            }
            else -> Box(
                modifier = Modifier
                    .size(18.dp)
                    .clip(RoundedCornerShape(10))
                    .background(color, RectangleShape)
                    .padding(3.dp),
            ) {
                Icon(
                    painter = painterResource(icon.iconRes),
                    contentDescription = null,
                    tint = Color.White,
                )
            }
        }
    }
}
