package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.material.lightColors

/**
 * The light Material colours the app's theme locals fall back to outside a provided theme
 * (app.ui.compose.DefaultValueFactory type 8).
 */
@JvmField
val lightColors: Colors = lightColors()
