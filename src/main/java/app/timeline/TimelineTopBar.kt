@file:JvmName("TimelineTopBar")

package app.timeline

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import event.ActiveEventHolder

/**
 * The timeline's top bar, for TimelineContent: the event's name and dates, and icon buttons for
 * notifications, following, the event switch, the support chat and settings, each shown only when
 * its flags allow it. A null modifier means the plain Modifier.
 */
@Composable
fun TimelineTopBar(
    modifier: Modifier?,
    title: String,
    subtitle: String,
    onNotificationsClick: () -> Unit,
    onFollowingClick: () -> Unit,
    onSwitchEventClick: () -> Unit,
    onSupportChatClick: () -> Unit,
    onSettingsClick: () -> Unit,
    showLiveTracking: Boolean,
    hasActiveEvent: Boolean,
    showEventSwitch: Boolean,
    liveTrackingEnabled: Boolean,
    hasCloseCode: Boolean,
    profileEnabled: Boolean,
) {
    val tint = Color(ActiveEventHolder.primaryColor())
    Row(
        modifier = (modifier ?: Modifier).fillMaxWidth().padding(start = 16.dp, end = 4.dp, top = 8.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f)) {
            Text(
                text = title,
                style = MaterialTheme.typography.h6.copy(fontWeight = FontWeight.Bold),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(text = subtitle, style = MaterialTheme.typography.body2, maxLines = 1)
        }
        if (hasActiveEvent) TopBarIcon(R.drawable.ic_bell_padded, tint, onNotificationsClick)
        if (showLiveTracking && liveTrackingEnabled) TopBarIcon(R.drawable.ic_following, tint, onFollowingClick)
        if (showEventSwitch) TopBarIcon(R.drawable.ic_arrow_down, tint, onSwitchEventClick)
        if (hasCloseCode) TopBarIcon(R.drawable.ic_chat, Color.Unspecified, onSupportChatClick)
        if (profileEnabled) TopBarIcon(R.drawable.ic_profile, tint, onSettingsClick)
    }
}

@Composable
private fun TopBarIcon(@DrawableRes icon: Int, tint: Color, onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp), tint = tint)
    }
}
