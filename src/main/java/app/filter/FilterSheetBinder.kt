/*
 * Exposes the bottom sheet binding's bind function as a reusable reference.
 */
package app.filter

import nu.veldezo.event_core.databinding.FragmentEventFilterBottomSheetBinding

object FilterSheetBinder {
    val BINDER = FragmentEventFilterBottomSheetBinding::bind
}
