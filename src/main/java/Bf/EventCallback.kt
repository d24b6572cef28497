package Bf

import android.widget.Toast
import nu.veldezo.event_core.feature.qr.ScanQrFragment

/**
 * The scan screen's error events (ScanQrFragment observes ScanQrViewModel.errorEvent with kind 23): the value is a string
 * resource id, shown to the user as a short message.
 */
class EventCallback(val kind: Int, val target: Any?) : (Int) -> Unit {
    override fun invoke(messageRes: Int) {
        val fragment = target as ScanQrFragment
        Toast.makeText(fragment.requireContext(), messageRes, Toast.LENGTH_SHORT).show()
    }
}
