package ui

import androidx.compose.foundation.clickable
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The clickable card the race cards of AppUtils (HighlightCard, RaceDetailCard) sit on: filled with
 * [color], calling [onClick] when tapped, holding [content].
 */
@Composable
fun SponsorCard(
    color: Color,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    Card(modifier = Modifier.clickable(onClick = onClick), backgroundColor = color) {
        content()
    }
}
