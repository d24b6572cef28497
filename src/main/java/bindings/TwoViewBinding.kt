package bindings

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Binding of a row layout with one bound view: its root and that [child]; [kind] tells which
 * layout it was made for.
 */
class TwoViewBinding(val kind: Int, private val rootView: View, val child: View) : ViewBinding {
    override fun getRoot(): View = rootView
}
