/*
 * Applies values emitted for the selfie screen to its SelfieFragment, with the index fixed at
 * construction deciding how the untyped argument is cast and which UI or camera state it updates.
 * A value of the wrong type for the instance's index fails at the cast. The cases cover the
 * participant id, loading and torch state, the overlay list, the captured bitmap, camera binding,
 * capture processing and the overlay page.
 */
package app.ui.selfie

import android.graphics.Bitmap
import android.view.View
import analytics.AnalyticsEvent
import analytics.EventProperties
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.SelfieOverlay
import nu.veldezo.event_core.feature.selfie.SelfieFragment

class SelfieFragmentCallback(val index: Int, val fragment: SelfieFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                // A null profile, or one without a participant, stores a null id.
                val p = p1 as Profile?
                fragment.selfieViewModel.mutableParticipantId.value = p?.participant?.participantId
            }
            1 -> {
                val p = p1 as Boolean
                fragment.binding.loadingOverlay.visibility = if (p) View.VISIBLE else View.GONE
            }
            2 -> {
                val active = p1 as Boolean
                // With no bound camera the torch call is skipped, yet the icon still switches;
                // while the torch is on, the off icon is shown.
                fragment.cameraController.camera?.cameraControl?.enableTorch(active)
                fragment.binding.buttonToggleTorch.setImageResource(
                    if (active) R.drawable.ic_flashlight_off else R.drawable.ic_flashlight_on
                )
            }
            3 -> {
                val p = p1 as Pair<*, *>
                @Suppress("UNCHECKED_CAST")
                val options = p.first as List<SelfieOverlay>?
                val profile = p.second as Participant?

                fragment.pagerAdapter.selectedParticipant = profile
                fragment.pagerAdapter.submitList(options ?: emptyList())

                // Clearing before addAll keeps the helper's overlay list an exact copy of the list
                // given to the adapter, with nothing left from earlier emissions; refresh runs
                // only once the list is complete.
                fragment.permissionHelper.overlays.clear()
                fragment.permissionHelper.overlays.addAll(options ?: emptyList())
                fragment.permissionHelper.refresh()

                fragment.binding.overlayRecycler.visibility = View.VISIBLE
            }
            4 -> {
                val p = p1 as Bitmap?
                if (p != null) {
                    fragment.binding.confirmationContainer.selfie.setImageBitmap(p)
                    fragment.binding.confirmationContainer.root.visibility = View.VISIBLE
                    fragment.cameraController.cameraProvider?.unbindAll()
                } else {
                    if (fragment.hasCameraPermission()) {
                        fragment.cameraController.startCamera()
                    }

                    fragment.binding.confirmationContainer.root.visibility = View.GONE
                }
            }
            5 -> {
                val camera = p1 as androidx.camera.core.Camera
                fragment.selfieViewModel._isSharing.value = false
                // The torch button is only shown when the camera has a flash unit
                fragment.binding.buttonToggleTorch.visibility = if (camera.cameraInfo.hasFlashUnit()) View.VISIBLE else View.GONE
            }
            6 -> {
                val bitmap = p1 as Bitmap
                fragment.selfieViewModel.processSelfie(bitmap, fragment.cameraController.selectedCamera, fragment.requireContext(), fragment.selfieViewModel.selectedOverlay)

                val selectedOverlay = fragment.selfieViewModel.selectedOverlay

                fragment.selfieViewModel.analytics.sender.track(AnalyticsEvent("selfie_click_create_selfie", EventProperties(selectedOverlay?.name)))
            }
            else -> {
                val page = p1 as Int
                // Skips setCurrentItem when the pager already shows the requested page.
                if (page != fragment.binding.overlayPager.currentItem) {
                    fragment.binding.overlayPager.setCurrentItem(page)
                }
            }
        }
    }

}
