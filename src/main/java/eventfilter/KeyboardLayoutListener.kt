package eventfilter

import android.view.View
import android.view.inputmethod.InputMethodManager
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment

/**
 * Waits for the filter map's search input to be laid out, then focuses it and shows the keyboard
 * (as [FragmentCallback] kind 2 does at once when it can); [kind] 1 is that input. Runs once.
 */
class KeyboardLayoutListener(private val fragment: EventsFilterMapFragment, private val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        view.removeOnLayoutChangeListener(this)
        if (kind == 1) {
            view.requestFocus()
            val systemService = fragment.requireContext().getSystemService("input_method")
            (systemService as InputMethodManager).showSoftInput(view, 1)
            fragment.viewModel.requestFocus.compareAndSet(true, false)
        }
    }
}
