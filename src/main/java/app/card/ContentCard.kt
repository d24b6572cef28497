package app.card

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The card the app's list rows sit on (participant rows, title-with-subtitle rows): a material card
 * in the given shape holding [content].
 */
@Composable
fun ContentCard(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(8.dp),
    content: @Composable () -> Unit,
) {
    Card(modifier = modifier, shape = shape) {
        content()
    }
}
