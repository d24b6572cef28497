package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Shows [content] in a bottom sheet over the fragment (the map screens' option sheets: the route
 * map's info button, the tracking map's weather info). The content gets the sheet's dismiss, so a
 * choice made in it can close the sheet.
 */
fun showComposeContent(fragment: Fragment, content: @Composable (dismiss: () -> Unit) -> Unit) {
    val context = fragment.requireContext()
    val dialog = BottomSheetDialog(context)
    val view = ComposeView(context).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
        setContent { content(dialog::dismiss) }
    }
    dialog.setContentView(view)
    dialog.show()
}
