/*
 * Chooses between two menu presentations by mode and reads its untyped fields differently for
 * each. In mode 0, items is a DropdownMenuModel, selectedIndex is a nullable Int and sheetState is
 * a MutableState<Boolean>. In other modes they are a List, a SelectedItem and a () -> Unit. A
 * value of the wrong kind fails with ClassCastException at composition.
 */
package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.dropdown.DropdownMenuRow
import app.event.model.SelectedItem
import app.sheet.SheetMenu

class MenuSheetContent(
    val items: Any?,
    val selectedIndex: Any?,
    val onClick: (Int) -> Unit,
    val sheetState: Any?,
    val mode: Int,
) {
    // Mode 0 fills a dropdown menu, any other mode fills a modal bottom sheet
    @Suppress("UNCHECKED_CAST")
    val content: @Composable ColumnScope.() -> Unit = {
        when (mode) {
            0 -> {
                val menu = items as DropdownMenuModel
                menu.items.forEachIndexed { index, item ->
                    val selection = selectedIndex as Int?
                    val selected = selection != null && index == selection
                    // Keyed on onClick and index, so each row keeps the same click wrapper across
                    // recompositions until one of those changes.
                    val onItemClick = remember(onClick, index) {
                        DropdownItemClick(onClick, index, sheetState as MutableState<Boolean>)
                    }
                    DropdownMenuRow(item, menu, selected, onItemClick)
                }
            }
            else -> SheetMenu(
                items as List<*>,
                selectedIndex as SelectedItem,
                onClick,
                sheetState as () -> Unit,
            )
        }
    }
}
