/*
 * Shows a dialog that cannot be cancelled, logs a view event, tints its progress, icon and icon
 * background with the active event's colours, and wires a close button. A countdown started from
 * the view model's createdAt time feeds a LiveData of strings, and the view model's finished
 * LiveData is observed as well. Both go to CircuitBreakerCollector instances built with this
 * fragment. Both observers use viewLifecycleOwner, so they detach when the view is destroyed.
 */
package nu.veldezo.event_core.feature.circuit_breaker

import analytics.AnalyticsEvent
import app.dispatch2.FragmentBindingCleanup
import extensions.viewBinding
import app.main.StartupViewModel
import analytics.EventProperties
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.liveData
import dagger.hilt.android.AndroidEntryPoint
import event.ActiveEventHolder
import app.layouts.FragmentCircuitBreakerDialogBinding
import app.countdown.CountdownCoroutine
import app.countdown.SearchViewModel
import circuitbreaker.CircuitBreakerCollector
import app.query.CardOutlineProvider
import feature.ui.ClickHandler
import participant.detail2.FunctionObserver

@AndroidEntryPoint
class CircuitBreakerDialogFragment : Hilt_CircuitBreakerDialogFragment() {
    internal val binding by viewBinding(FragmentCircuitBreakerDialogBinding::bind, FragmentBindingCleanup(22))
    /**
     * Scoped to this fragment, unlike otherViewModel, which is shared with the host activity.
     */
    private val viewModel: SearchViewModel by viewModels()

    val otherViewModel: StartupViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.clipToOutline = true
        view.outlineProvider = CardOutlineProvider(1, view)

        viewModel.dataSource.sender.track(AnalyticsEvent("circuit_breaker_view", EventProperties(null, 3)))
        // Back presses and outside taps no longer dismiss the dialog.
        isCancelable = false

        // Style the view
        binding.progress.indeterminateTintList = ActiveEventHolder.tintList()
        binding.iconBackground.backgroundTintList = ActiveEventHolder.tintList()
        binding.icon.imageTintList = ActiveEventHolder.tintList()

        binding.closeAppButton.setOnClickListener(ClickHandler(1, this))

        // Read once into a local, so every run of the countdown block uses this same start value.
        val startTime = viewModel.createdAt
        // The builder block runs only while the LiveData has an active observer and receives its
        // LiveDataScope; if it was cancelled after going inactive, it runs again on reactivation.
        liveData<String> { CountdownCoroutine(startTime, viewModel).run(this) }
            .observe(viewLifecycleOwner, FunctionObserver(CircuitBreakerCollector(this, 0), 29))

        viewModel.finished.observe(viewLifecycleOwner, FunctionObserver(CircuitBreakerCollector(this, 1), 29))
    }
}
