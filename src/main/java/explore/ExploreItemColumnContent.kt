/*
 * Draws one lazy-list cell by index, with the type code choosing the content. Type 0 shows a
 * loading placeholder, and any other type casts the item to DisplayItem and passes it to q1_2.a.
 */
package explore

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.q1_2
import common.LoadingPlaceholder
import entries.DisplayItem
import theme.LocalAppColors

/** Item content for loading placeholders and plain list entries. */
class ExploreItemColumnContent(
    val items: List<*>,
    val type: Int,
) {
    @Composable
    fun render(index: Int) {
        when (type) {
            // The item is only cast to a number, so every placeholder looks the same, and a
            // non-numeric item throws.
            0 -> {
                (items[index] as Number).toInt()
                // A 90 dp square, clipped to the theme's medium shape and filled with the
                // placeholder colour.
                LoadingPlaceholder(
                    Modifier.size(90.dp)
                        .clip(MaterialTheme.shapes.medium)
                        .background(LocalAppColors.current.placeholder, RectangleShape),
                    0,
                    0f,
                    0,
                )
            }
            else -> q1_2.a(items[index] as DisplayItem)
        }
    }
}
