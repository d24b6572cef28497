package circuitbreaker

import nu.veldezo.event_core.feature.circuit_breaker.CircuitBreakerDialogFragment

/**
 * The circuit breaker dialog's observers, selected by [kind]: 0 shows the countdown text, 1 closes
 * the dialog once the countdown has finished.
 */
class CircuitBreakerCollector(
    private val fragment: CircuitBreakerDialogFragment,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> fragment.binding.countdown.text = value as String?
            else -> if (value == true) fragment.dismiss()
        }
        return Unit
    }
}
