/*
 * Acts as a zero-argument function whose result depends on type. Type 0 builds a
 * SelfieCameraBinder for the fragment's preview that sends camera errors to the fragment. Any
 * other type reports a failed picture: it hides the loading overlay, posts an error message and
 * returns Unit.
 */
package app.ui.selfie

import android.view.View
import errors.ErrorMessages
import nu.veldezo.event_core.feature.selfie.SelfieFragment
import nu.veldezo.shared.data.model.NetworkError

class SelfieCameraFactory(
    val fragment: SelfieFragment,
    val type: Int,
) : Function0<Any> {

    override fun invoke(): Any {
        return when(type) {
            0 -> {
                val lifecycleOwner = fragment.viewLifecycleOwner
                val previewView = fragment.binding.previewView
                SelfieCameraBinder(fragment, lifecycleOwner, previewView) { error ->
                    fragment.onCameraError(error)
                }
            }
            else -> {
                // Taking the picture failed
                fragment.binding.loadingOverlay.setVisibility(View.GONE)
                ErrorMessages.liveData.postValue(
                    NetworkError("Something went wrong when taking a picture.")
                )
                Unit
            }
        }
    }
}
