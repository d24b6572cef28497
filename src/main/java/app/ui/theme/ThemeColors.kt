package app.ui.theme

import androidx.compose.ui.text.TextStyle

/**
 * The theme's text styles, one per text role in the order given (app.ui.compose.DefaultValueFactory
 * type 9 fills all eight with TextStyle.Default).
 */
class ThemeColors(vararg val styles: TextStyle)
