/*
 * Acts both as the scan screen's window-insets listener and as its callback for a Boolean activity
 * result. Insets set the content view's left, right and top margins, leave the bottom untouched,
 * and are returned unconsumed. A true result starts a single QR decode; a false one navigates up.
 */
package scanqr

import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import app.ui.components.QrCodeCallback
import nu.veldezo.event_core.feature.qr.ScanQrFragment

class ScanQrInsetsListener(private val fragment: ScanQrFragment) : ActivityResultCallback<Boolean>,
    OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Type mask 519: status bars, navigation bars and caption bar (7) plus bit 512
        val systemBarsInsets = insets.getInsets(519)
        fragment.binding.content.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            leftMargin = systemBarsInsets.left
            rightMargin = systemBarsInsets.right
            topMargin = systemBarsInsets.top
        }
        return insets
    }

    override fun onActivityResult(result: Boolean) {
        if (result) {
            fragment.binding.scanner.decodeSingle(QrCodeCallback(fragment))
        } else {
            fragment.navController.navigateUp()
        }
    }
}
