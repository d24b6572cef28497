/*
 * Holds one shared, stateless content lambda for a newsletter sign-up button: an email icon and
 * the sign-up label, both drawn white, with a 4 dp gap between them.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

object NewsletterButtonContent {
    /**
     * The inner Row centers the icon and label vertically, whatever alignment the caller's row
     * uses.
     */
    val content: @Composable RowScope.() -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // ColorFilter.tint recolors the vector drawable white, regardless of the colors stored
            // in the drawable.
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_email),
                contentDescription = null,
                colorFilter = ColorFilter.tint(Color.White),
            )
            Spacer(Modifier.width(4.dp))
            // The label comes from string resources, so it follows the device locale. It takes the
            // button style of the Material theme.
            Text(
                stringResource(R.string.newsletter_sign_up),
                color = Color.White,
                style = MaterialTheme.typography.button
            )
        }
    }
}
