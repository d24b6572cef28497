package consumers

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Insets listener that takes the insets for its view and passes none on (the profile QR sheet's
 * header, kind 16), so views below it do not apply them a second time.
 */
class InsetsConsumer(val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        WindowInsetsCompat.CONSUMED
}
