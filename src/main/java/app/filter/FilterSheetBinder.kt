package app.filter

import app.layouts.FragmentEventFilterBottomSheetBinding

/**
 * Holds the binding factory so the bottom sheet can bind its inflated view.
 */
object FilterSheetBinder {
    val BINDER = FragmentEventFilterBottomSheetBinding::bind
}
