package theme

import androidx.annotation.AttrRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.google.android.material.color.MaterialColors

/** The colour the current context's theme gives [attr]; transparent where the theme has none. */
@Composable
fun colorFromAttr(@AttrRes attr: Int): Color =
    Color(MaterialColors.getColor(LocalContext.current, attr, android.graphics.Color.TRANSPARENT))
