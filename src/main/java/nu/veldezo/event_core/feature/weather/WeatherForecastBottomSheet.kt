/*
 * Shows a weather forecast in a bottom sheet dialog that opens fully expanded, cannot be dragged,
 * and draws its whole UI with Compose. onCreateDialog adjusts the Material sheet behavior, and
 * onCreateView returns a ComposeView that runs WeatherForecastContent with the view model and this
 * fragment.
 */
package nu.veldezo.event_core.feature.weather

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.compose.ui.platform.ViewCompositionStrategy
import fragmentlazy.createFragmentLazy as createConverterLazy
import app.weather.WeatherForecastBottomSheetArgs
import app.weather.WeatherForecastViewModel
import app.weather.WeatherSheetArgumentsLambda
import app.screen.WeatherForecastContent

/**
 * Fragment that shows a bottom sheet dialog for viewing weather details
 */
class WeatherForecastBottomSheet : Hilt_WeatherForecastBottomSheet() {

    /**
     * The view model is scoped to the ViewModelStoreOwner that WeatherSheetArgumentsLambda(this,
     * 1) returns, so its state lives as long as that owner; the cast throws if anything else comes
     * back.
     */
    private val viewModel: WeatherForecastViewModel by viewModels(
        ownerProducer = { WeatherSheetArgumentsLambda(this, 1).invoke() as ViewModelStoreOwner }
    )

    private val converterLazy = createConverterLazy(this)

    private val args: WeatherForecastBottomSheetArgs by navArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
        with(behavior) {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
            // With dragging off, swipe gestures neither move nor dismiss the sheet.
            isDraggable = false
            expandedOffset = 50
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the fragment's view lifecycle is destroyed, so it does
        // not outlive a recreated view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            WeatherForecastContent(viewModel, this@WeatherForecastBottomSheet)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
