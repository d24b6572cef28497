package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import event.ActiveEventHolder

/**
 * The app's Compose theme: Material colours with the active event's colour as primary and its accent
 * as secondary, so composed screens are tinted like the views.
 */
@Composable
fun AppTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    val primary = Color(ActiveEventHolder.getColor())
    val secondary = Color(ActiveEventHolder.getAccentColor())
    val colors = if (darkTheme) {
        darkColors(primary = primary, primaryVariant = primary, secondary = secondary, secondaryVariant = secondary)
    } else {
        lightColors(primary = primary, primaryVariant = primary, secondary = secondary, secondaryVariant = secondary)
    }
    MaterialTheme(colors = colors, content = content)
}

/** The colours and text styles the composed screens read inside [AppTheme]. */
object AppTheme {

    val colors: AppColors
        @Composable
        get() = AppColors(
            primary = MaterialTheme.colors.primary,
            textSecondary = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium),
            cardBackground = colorFromAttr(R.attr.backgroundColor),
        )

    val typography: AppTypography
        @Composable
        get() = MaterialTheme.typography.let {
            AppTypography(heading = it.h5, title = it.h6, subtitle = it.subtitle1, body = it.body1)
        }

    val surface: Color
        @Composable
        get() = MaterialTheme.colors.surface
}

class AppColors(val primary: Color, val textSecondary: Color, val cardBackground: Color)

class AppTypography(val heading: TextStyle, val title: TextStyle, val subtitle: TextStyle, val body: TextStyle)
