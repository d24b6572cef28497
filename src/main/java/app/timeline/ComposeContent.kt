/*
 * Holds two composable slot lambdas for a feature-discovery showcase: a bold button label and an
 * intro block with a title above a description. Both read their text from string resources, and
 * the intro text is drawn in the onPrimary colour so it stays legible on a primary-coloured
 * background.
 */
package app.timeline

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import theme.AppTheme
import androidx.compose.material3.Text as Material3Text

object ComposeContent {

    /**
     * The RowScope receiver lets this drop into a Row-based slot, such as a Material button's
     * content; body2 is copied with only the weight changed to bold.
     */
    val understoodButton: @Composable RowScope.() -> Unit = {
        Material3Text(
            text = stringResource(R.string.understood),
            style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Bold)
        )
    }

    /**
     * The BoxScope receiver fits a Box-based slot, and the Column stacks the title above the
     * description.
     */
    val introShowcase: @Composable BoxScope.() -> Unit = {
        Column {
            Text(
                text = stringResource(R.string.switch_event_feature_discovery_title),
                color = MaterialTheme.colors.onPrimary,
                style = AppTheme.typography.title
            )
            Text(
                text = stringResource(R.string.switch_event_feature_discovery_description),
                color = MaterialTheme.colors.onPrimary,
                style = AppTheme.typography.body
            )
        }
    }
}
