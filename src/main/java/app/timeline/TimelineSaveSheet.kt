@file:JvmName("TimelineSaveSheet")

package app.timeline

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable

/**
 * The timeline's save-event bottom sheet (material3 ModalBottomSheet on the theme's background
 * colour, no drag handle), for TimelineContent: Java cannot call the library's value-class-mangled
 * ModalBottomSheet and Colors getters itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SaveEventSheet(onDismissRequest: () -> Unit, sheetState: SheetState, content: @Composable ColumnScope.() -> Unit) {
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = MaterialTheme.colors.background,
        dragHandle = null,
        content = content,
    )
}
