package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Shows [content] in a bottom sheet over the fragment; the content gets the action that closes the
 * sheet.
 */
fun showComposeContent(fragment: Fragment, content: @Composable (dismiss: () -> Unit) -> Unit) {
    val context = fragment.requireContext()
    val dialog = BottomSheetDialog(context)
    val dismiss: () -> Unit = { dialog.dismiss() }
    val view = ComposeView(context)
    view.setContent { content(dismiss) }
    dialog.setContentView(view)
    dialog.show()
}
