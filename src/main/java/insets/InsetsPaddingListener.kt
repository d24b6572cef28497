package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Pads a view by the system bar insets: [kind] 0 applies the top inset, any other kind the bottom
 * inset. The insets are passed on unconsumed.
 */
class InsetsPaddingListener(private val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        if (kind == 0) {
            view.updatePadding(top = systemBars.top)
        } else {
            view.updatePadding(bottom = systemBars.bottom)
        }
        return insets
    }
}
