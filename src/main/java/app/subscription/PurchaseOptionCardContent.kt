package app.subscription

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.AppTheme

/**
 * Body of a purchase option card: title and price on one row, the description under them and the
 * billing label ([item], e.g. "Billed annually") last, in the card's border colour.
 */
@Composable
fun PurchaseOptionCardContent(
    price: String,
    titleVal: String,
    description: String,
    @StringRes item: Int,
    borderStroke: Color,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = titleVal,
                modifier = Modifier.weight(1f),
                style = AppTheme.typography.title.copy(fontWeight = FontWeight.Bold),
            )
            Text(text = price, style = AppTheme.typography.title.copy(fontWeight = FontWeight.Bold))
        }
        Spacer(modifier = Modifier.padding(4.dp))
        Text(text = description, style = AppTheme.typography.body)
        Spacer(modifier = Modifier.padding(4.dp))
        Text(text = stringResource(id = item), style = AppTheme.typography.subtitle, color = borderStroke)
    }
}
