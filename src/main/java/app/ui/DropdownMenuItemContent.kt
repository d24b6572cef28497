/*
 * Builds the row content for one dropdown entry: its text, its own icon tinted with the theme's
 * primary color, and a trailing check mark whose tint depends on selected. The check vector is
 * built once in the companion and shared by every instance.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.event.model.DropdownItem
import app.event.model.DropdownItemWithIcon
import theme.AppTheme

class DropdownMenuItemContent(
    menu: DropdownMenuModel,
    val item: DropdownItem,
    val selected: Boolean,
) {
    /**
     * item must be a DropdownItemWithIcon; any other DropdownItem makes the cast below throw
     * ClassCastException when this content is composed.
     */
    val content: @Composable RowScope.() -> Unit = {
        Text(item.text)
        Spacer(Modifier.width(2.dp))
        val icon = painterResource((item as DropdownItemWithIcon).resId)
        Icon(
            painter = icon,
            contentDescription = null,
            tint = AppTheme.colors.primary,
        )
        Spacer(Modifier.width(16.dp))

        // The check mark is always laid out and only visible for the selected item
        Icon(
            imageVector = checkIcon,
            contentDescription = null,
            tint = if (selected) AppTheme.colors.primary else Color.Transparent,
        )
    }

    companion object {
        /**
         * by lazy builds the vector on first access and then returns the same instance to every
         * item and every composition.
         */
        val checkIcon by lazy {
            ImageVector.Builder(
                name = "Outlined.Check",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            )
                .apply {
                    // The black fill never shows: Icon applies its tint as a color filter, so the
                    // primary color or transparency replaces it.
                    addPath(
                        pathData = listOf(
                            PathNode.MoveTo(9f, 16.17f),
                            PathNode.LineTo(4.83f, 12f),
                            PathNode.RelativeLineTo(-1.42f, 1.41f),
                            PathNode.LineTo(9f, 19f),
                            PathNode.LineTo(21f, 7f),
                            PathNode.RelativeLineTo(-1.41f, -1.41f),
                            PathNode.LineTo(9f, 16.17f),
                            PathNode.Close,
                        ),
                        fill = SolidColor(Color.Black),
                    )
                }
                .build()
        }
    }
}
