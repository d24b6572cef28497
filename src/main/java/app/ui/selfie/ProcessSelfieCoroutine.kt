/*
 * Builds the selfie preview from a captured photo. The photo is first prepared on the default
 * dispatcher with the camera option, then layered with the overlay's frame image and, when
 * applicable, a captured participant overlay view. The combined bitmap is published to the view
 * model's image, and a "selfie_made_photo" event with the overlay id is tracked. Loading is shown
 * for the whole run, and no saving happens here.
 */
package app.ui.selfie

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import app.analytics.event.AnalyticsEvent as EventAnalyticsEvent
import app.logging.Log2
import analytics.AnalyticsEvent
import app.event.ui.captureViewBitmap
import com.google.android.gms.internal.measurement.q1_2
import com.google.common.util.concurrent.b_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nu.veldezo.event_core.data.model.SelfieOverlay
import event.ActiveEventHolder

class ProcessSelfieCoroutine(
    private val viewModel: SelfieViewModel,
    private val photo: Bitmap,
    private val repository: CameraOption,
    private val context: Context,
    private val overlay: SelfieOverlay?,
) {
    suspend operator fun invoke() {
        // The loading state stays up until the preview is published and the event is tracked.
        viewModel.showLoading()

        // Prepare the photo off the main thread
        val mirrorPhoto = withContext(Dispatchers.Default) {
            mirrorBitmap(repository, photo)
        }

        // Get overlay frame
        val backgroundFrame = viewModel.loadBitmap(context, overlay?.imageUrl) as Bitmap?

        // Get prepared overlay view, measured at 1024x1024
        val participant = viewModel.participant.value
        // The participant layer is built only when the overlay is flagged dynamic and the
        // participant has a race; otherwise it is null.
        val overlayView = if (overlay?.dynamic == true && participant?.race != null) {
            val view = ActiveEventHolder.current().getOverlayView(context, participant)
            view.measure(
                View.MeasureSpec.makeMeasureSpec(1024, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1024, View.MeasureSpec.EXACTLY)
            )
            b_2.G(view.captureViewBitmap())
        } else null

        // Put the frame and then the participant overlay on top of the photo
        val processedPhoto = q1_2.r(q1_2.r(mirrorPhoto, backgroundFrame), overlayView)

        // Show preview
        viewModel._image.value = processedPhoto

        // Track made photo
        viewModel.analytics.sender.track(AnalyticsEvent("selfie_made_photo", EventAnalyticsEvent(overlay?.id, 2)))

        Log2.play("SELFIE | Processing done. Saving started.")

        viewModel.hideLoading()
    }
}
