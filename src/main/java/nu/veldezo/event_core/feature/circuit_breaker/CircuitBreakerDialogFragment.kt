package nu.veldezo.event_core.feature.circuit_breaker

import analytics.AnalyticsEvent
import app.dispatch2.FragmentBindingCleanup
import fragmentbinding.viewBinding
import app.main.StartupViewModel
import analytics.EventProperties
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.liveData
import dagger.hilt.android.AndroidEntryPoint
import event.ActiveEventHolder
import circuitbreaker.CircuitBreakerViewModel
import circuitbreaker.CircuitBreakerBinder
import circuitbreaker.CircuitBreakerCoroutine
import circuitbreaker.CircuitBreakerCollector
import app.query.CardOutlineProvider
import feature.ui.ClickHandler
import participant.detail2.FunctionObserver

@AndroidEntryPoint
class CircuitBreakerDialogFragment : Hilt_CircuitBreakerDialogFragment() {
    private val binding by viewBinding(CircuitBreakerBinder, FragmentBindingCleanup(22))
    private val viewModel: CircuitBreakerViewModel by viewModels()

    /**
     * Shared with the hosting activity, so this state outlives the dialog.
     */
    private val otherViewModel: StartupViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.clipToOutline = true
        view.outlineProvider = CardOutlineProvider(1, view)

        // Logged on each view creation, so recreating the view logs the event again.
        viewModel.tracker.analytics.track(AnalyticsEvent("circuit_breaker_view", EventProperties(null, 3)))
        // The user cannot dismiss this dialog by back press or an outside tap; it only closes from
        // code.
        isCancelable = false

        // Style the view
        binding.progressBar.indeterminateTintList = ActiveEventHolder.tintList()
        binding.statusButton.backgroundTintList = ActiveEventHolder.tintList()
        binding.statusContainer.imageTintList = ActiveEventHolder.tintList()

        binding.appGalleryButton.setOnClickListener(ClickHandler(1, this))

        val startTime = viewModel.startTime
        // The start time is read once here and passed in, so the coroutine works from the value at
        // view creation.
        liveData(block = CircuitBreakerCoroutine(startTime, viewModel, null))
            .observe(viewLifecycleOwner, FunctionObserver(CircuitBreakerCollector(this, 0), 29))

        // Both observers use viewLifecycleOwner so they stop when the view is destroyed, not the
        // fragment.
        viewModel.status.observe(viewLifecycleOwner, FunctionObserver(CircuitBreakerCollector(this, 1), 29))
    }
}
