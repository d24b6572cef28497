package nu.veldezo.event_core.feature.share_result

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.asFlow
import app.shareresult.EventOverviewViewModel
import app.shareresult.ShareCardRenderer
import app.shareresult.ShareUriCallback
import app.shareresult.saveBitmap
import dev.shreyaspatil.capturable.controller.CaptureController

/** Page indicator of the share screen: one dot per page (event, selfie), the selected one full. */
@Composable
fun CollapsingPage(viewModel: EventOverviewViewModel) {
    val selected by viewModel.selectedTemplate.collectAsState()
    Row(
        Modifier.fillMaxWidth().padding(8.dp),
        horizontalArrangement = Arrangement.Center,
    ) {
        repeat(2) { page ->
            Box(
                Modifier.padding(4.dp).size(8.dp).clip(CircleShape)
                    .background(if (page == selected) Color.White else Color.White.copy(alpha = 0.4f))
            )
        }
    }
}

/**
 * The event page: the race's share image, or else the participant's result card (ShareCardRenderer).
 * Images sent to shareEvents (a share request of this page) are saved and offered to the share
 * sheet; with no share image, a share request captures the card (as ShareResultBitmapLoader does)
 * and offers that.
 */
@Composable
fun EventPage(viewModel: EventOverviewViewModel) {
    val image by viewModel.shareImage.collectAsState(null)
    val event by viewModel.event.asFlow().collectAsState(null)
    val participant by viewModel.reloadState.asFlow().collectAsState(null)
    val captureController = remember { CaptureController() }
    val context = LocalContext.current
    val share: (Uri) -> Unit = ShareUriCallback(context)
    LaunchedEffect(viewModel) {
        viewModel.shareEvents.collect { bitmap -> viewModel.saveBitmap(bitmap, share) }
    }
    LaunchedEffect(viewModel, captureController) {
        viewModel.captureRequests.collect {
            // A failed capture (the card not drawn yet) ends this share with no result.
            val card = runCatching { captureController.captureAsync().await() }.getOrNull() ?: return@collect
            viewModel.saveBitmap(card.asAndroidBitmap(), share)
        }
    }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        val shown = image
        val current = participant
        val currentEvent = event
        if (shown != null) {
            Image(shown.asImageBitmap(), event?.eventName, Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
        } else if (current != null && currentEvent != null) {
            ShareCardRenderer(captureController, current, true, current.calculateProgress(), currentEvent, emptyList(), emptyList())()
        }
    }
}
