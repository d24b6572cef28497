package app.shareresult

import android.graphics.Bitmap

import androidx.lifecycle.t0_2

import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultEventFragment

class ShareResultBitmapLoader(
    private val captureController: eb.b_2,
    private val fragment: ScreenSlideShareResultEventFragment
) : suspend (Ad.z_2, Boolean) -> Unit {

    override suspend fun invoke(scope: Ad.z_2, shouldShare: Boolean) {
        // Nothing is captured unless sharing was asked for.
        if (!shouldShare) {
            return
        }
        val deferred: Ad.n_2 = Ad.B_2.b()
        // A capture request carrying the deferred is sent; the call then suspends until the
        // capture finishes.
        captureController.b.k(eb.a_2(deferred))
        val captured = try {
            deferred.n()
        } catch (e: Throwable) {
            // A failed or cancelled capture ends the share with no result.
            return
        }
        try {
            val bitmap: Bitmap? = W0.J_2.k(captured as W0.A_2)
            val viewModel: ShareResultViewModel = fragment.viewModel
            val callback = Ae.FragmentCallback(27, fragment)
            // If bitmap conversion returns null, nothing is shared. Otherwise sharing runs in the
            // view model scope so it survives this coroutine.
            if (bitmap != null) {
                val viewModelScope = t0_2.m(viewModel)
                Ad.B_2.A(viewModelScope, Hd.d_2.c, null, ShareBitmapTask(viewModel, bitmap, callback, null), 2)
            }
        } catch (e: Throwable) {
            // A failed share is dropped silently
        }
    }
}
