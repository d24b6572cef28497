/*
 * Applies view model updates to the PIN screen, chosen by `kind`. Kind 0 toggles the loading
 * overlay and kind 1 shows a status string resource. Any other kind redraws the dot indicator from
 * the current query and, at four digits, starts verification.
 */
package app.pincode

import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeFragment

public class PinCodeViewUpdater(
    val fragment: SettingsPinCodeFragment,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // `p1` must have the type that matches the kind; a mismatch throws
                // `ClassCastException`.
                var loading = p1 as Boolean
                fragment.binding.loadingOverlay.isVisible = loading
            }
            1 -> {
                var message = p1 as Int
                fragment.binding.status.setText(fragment.getString(message))
            }
            else -> {
                var query = p1 as String
                var digits = query.length
                var indicator = fragment.binding.indicator.rootView
                var count = indicator.childCount
                var index = 0
                // Fill one dot per entered digit, clear the rest
                while (index < count) {
                    var child = indicator.getChildAt(index)
                    if (child is ImageView) {
                        if (index >= 0 && index < digits) {
                            child.setImageResource(R.drawable.pin_input_filled)
                        } else {
                            child.setImageResource(R.drawable.pin_input_empty)
                        }
                    }
                    index = index + 1
                }
                // Only exactly four digits triggers verification, and every update that reaches
                // four launches a new coroutine.
                if (digits == 4) {
                    var viewModel = fragment.viewModel
                    viewModel.viewModelScope.launch {
                        pinCodeVerifyCoroutine(viewModel, query)
                    }
                }
            }
        }
    }
}
