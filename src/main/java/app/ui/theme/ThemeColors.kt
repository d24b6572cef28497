package app.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * The theme's text styles, one per text role in the order given (app.ui.compose.DefaultValueFactory
 * type 9 fills all eight with TextStyle.Default).
 */
class ThemeColors(vararg val styles: TextStyle) {
    /** The Tracx+ palette the subscribe screen's cards, borders and sheet read. */
    companion object {
        val Black = Color(0xFF000000)
        val TracxBlueGrey = Color(0xFF6B778C)
        val CardBackground = Color(0xFFFFFFFF)
        val SelectedCardBackground = Color(0xFFDEEBFF)
        val SheetBackground = Color(0xFFFFFFFF)
    }
}
