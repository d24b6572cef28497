package sheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

/**
 * Body of the timeline's save-event sheet: the active event's name in its colour, a button that
 * saves the opened event and one that saves it and switches to another event (onAction).
 */
@Composable
fun EventSheetContent(eventName: String, eventColor: Color, onAction: () -> Unit, onSave: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(
            text = eventName,
            color = eventColor,
            style = MaterialTheme.typography.h6.copy(fontWeight = FontWeight.Bold),
        )
        Button(
            onClick = onSave,
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            colors = ButtonDefaults.buttonColors(containerColor = eventColor),
        ) {
            Text(stringResource(R.string.image_viewer_save), color = Color.White)
        }
        TextButton(onClick = onAction, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.switch_event_feature_discovery_title), color = eventColor)
        }
    }
}
