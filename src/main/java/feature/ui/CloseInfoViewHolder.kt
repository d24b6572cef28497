package feature.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import event.ActiveEventHolder
import theme.AppTheme

/** Close info card row: the compose view and the callback the card calls when clicked. */
class CloseInfoViewHolder(
    val binding: ComposeView,
    @JvmField val onGetCloseInfoClicked: () -> Unit,
) : RecyclerView.ViewHolder(binding) {

    /**
     * The card inviting the user to start a chat: a chat icon on a tile in the event's colour, a
     * bold title and a description; a click on the card calls [onGetCloseInfoClicked].
     */
    @Composable
    fun Content() {
        AppTheme(false) {
            Card(
                Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                shape = RoundedCornerShape(12.dp),
            ) {
                Row(Modifier.clickable(onClick = onGetCloseInfoClicked).padding(16.dp)) {
                    Box(Modifier.background(Color(ActiveEventHolder.primaryColor()), RoundedCornerShape(8.dp)).padding(16.dp)) {
                        Icon(painterResource(R.drawable.ic_chat), null, Modifier.size(28.dp), tint = Color.Unspecified)
                    }
                    Spacer(Modifier.width(8.dp))
                    Column {
                        Text(
                            stringResource(R.string.personalise_your_race_journey),
                            style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold),
                        )
                        Spacer(Modifier.height(2.dp))
                        Text(
                            stringResource(R.string.enter_your_preferences_and_start_a_chat_for_more_personalised_information),
                            style = MaterialTheme.typography.body2,
                        )
                    }
                }
            }
        }
    }
}
