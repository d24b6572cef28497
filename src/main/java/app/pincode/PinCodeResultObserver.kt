/*
 * Reacts to boolean results for the PIN settings fragment. Kind 0 shakes the dot indicator; any
 * other kind reports a set PIN to the parent and leaves the screen.
 */
package app.pincode

import android.os.Bundle
import androidx.lifecycle.Observer
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeFragment

public class PinCodeResultObserver(
    val fragment: SettingsPinCodeFragment,
    val kind: Int,
) : Observer<Boolean> {
    /**
     * The boolean value itself is ignored, so every delivered value triggers the action.
     */
    override fun onChanged(p1: Boolean) {
        when (kind) {
            0 -> {
                var referenceView = fragment.binding.indicator.root
                referenceView.startAnimation(fragment.shakeAnimation)
                return
            }
            else -> {
                // The empty bundle carries no data; the parent learns only that
                // `request_pincode_set` fired.
                fragment.parentFragmentManager.setFragmentResult("request_pincode_set", Bundle.EMPTY)
                fragment.navController.navigateUp()
                return
            }
        }
    }
}
