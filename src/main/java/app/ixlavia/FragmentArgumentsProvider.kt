package app.ixlavia

import nu.veldezo.event_core.feature.race_finish.IxlaViaDialogFragment

class FragmentArgumentsProvider(
    val fragment: IxlaViaDialogFragment,
    val mode: Int
) : () -> Any {

    // Mode 0 supplies the fragment's arguments, any other mode the fragment itself
    override fun invoke(): Any = when (mode) {
        // Fails fast rather than returning null, so callers always receive a non-null value.
        0 -> fragment.arguments ?: error("Fragment $fragment has null arguments")
        else -> fragment
    }
}
