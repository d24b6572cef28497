@file:JvmName("DropdownViews")

package app.dropdown

import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.event.model.DropdownItemWithIcon
import app.ui.DropdownMenuItemContent
import app.ui.DropdownMenuModel
import app.ui.IconData

/**
 * One entry of an icon dropdown menu: the item's text, its icon and the check mark of the
 * selected entry (the content of [DropdownMenuItemContent]); a tap calls [onClick].
 */
@Composable
fun IconDropdownItem(
    item: DropdownItemWithIcon,
    menu: IconData,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    @Suppress("UNCHECKED_CAST")
    val model = DropdownMenuModel(menu.items as List<app.event.model.DropdownItem>)
    DropdownMenuItem(
        onClick = onClick,
        modifier = modifier,
        content = DropdownMenuItemContent(model, item, selected).content,
    )
}
