package app.shareresult

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.skydoves.landscapist.coil3.CoilImage

/**
 * The shareable result card ShareCardRenderer draws (and captures): on the event's colour, the
 * event's name and date, the participant and race, the result time and the pace per distance unit,
 * then the sponsors' logos.
 */
@Composable
fun ShareResultCard(
    modifier: Modifier,
    raceName: String,
    participantName: String,
    resultTime: String,
    pace: String,
    eventSubtitle: String,
    eventTitle: String,
    unitLabel: String,
    color: Color,
    extraItems: List<Any?>,
    sponsorLogos: List<Any?>,
) {
    Column(
        modifier.background(color).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(eventTitle, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Text(eventSubtitle, color = Color.White, fontSize = 14.sp)
        Text(participantName, color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        Text(raceName, color = Color.White, fontSize = 16.sp)
        Text(resultTime, color = Color.White, fontSize = 40.sp, fontWeight = FontWeight.Bold)
        Text("$pace /$unitLabel", color = Color.White, fontSize = 16.sp)
        if (sponsorLogos.isNotEmpty()) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                sponsorLogos.forEach { logo ->
                    CoilImage(imageModel = { logo }, modifier = Modifier.width(64.dp).height(32.dp))
                }
            }
        }
    }
}
