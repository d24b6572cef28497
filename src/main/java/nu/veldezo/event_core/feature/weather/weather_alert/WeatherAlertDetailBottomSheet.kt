/*
 * Shows the details of a weather alert in a bottom sheet dialog that opens fully expanded and
 * skips the collapsed state when hidden. onCreateDialog only adjusts the behavior of the dialog
 * the Material base creates, and onCreateView returns a Compose view that runs
 * WeatherAlertDetailContent with the view model and this fragment. Unlike the forecast sheet, it
 * leaves dragging and the expanded offset at their defaults.
 */
package nu.veldezo.event_core.feature.weather.weather_alert

import app.weather2.WeatherViewModel
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.screen.WeatherAlertDetailContent

class WeatherAlertDetailBottomSheet : Hilt_WeatherAlertDetailBottomSheet() {

    /**
     * viewModels() without an owner producer scopes WeatherViewModel to this fragment, so it
     * survives configuration changes but not the fragment itself.
     */
    private val viewModel: WeatherViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
        with(behavior) {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            WeatherAlertDetailContent(viewModel, this@WeatherAlertDetailBottomSheet)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
