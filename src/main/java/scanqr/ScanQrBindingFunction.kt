/*
 * Binds the scan screen's layout by finding each required child view by id and wrapping them,
 * together with the root, in a FragmentScanQrBinding. Views are looked up in a fixed order. The
 * first one missing stops the search and throws an exception naming that view's resource.
 */
package scanqr

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.journeyapps.barcodescanner.BarcodeView
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import databinding.FragmentScanQrBinding
import nu.veldezo.event_core.components.EventActionButton

class ScanQrBindingFunction : (View) -> FragmentScanQrBinding {
    override fun invoke(p1: View): FragmentScanQrBinding {
        val view = p1
        // Holds the id currently being looked up, so the exception below names the first view that
        // was not found.
        var i = R.id.back
        val back = ViewBindings.findChildViewById<View>(p1, R.id.back) as EventActionButton?
        if (back != null) {
            // This id comes from the subscaleview library's R class, not from the app's.
            i = com.davemorrissey.labs.subscaleview.R.id.content
            val content = ViewBindings.findChildViewById<View>(p1, com.davemorrissey.labs.subscaleview.R.id.content) as ConstraintLayout?
            if (content != null) {
                i = R.id.loadingIndicator
                val loadingIndicator = ViewBindings.findChildViewById<View>(p1, R.id.loadingIndicator) as ProgressBar?
                if (loadingIndicator != null) {
                    i = R.id.loadingOverlay
                    val loadingOverlay = ViewBindings.findChildViewById<View>(p1, R.id.loadingOverlay) as FrameLayout?
                    if (loadingOverlay != null) {
                        i = R.id.scanner
                        val scanner = ViewBindings.findChildViewById<View>(p1, R.id.scanner) as BarcodeView?
                        if (scanner != null) {
                            // The root is cast to FrameLayout, so the inflated layout's root must
                            // be one.
                            return FragmentScanQrBinding(
                                view as FrameLayout, back, content, loadingIndicator, loadingOverlay, scanner
                            )
                        }
                    }
                }
            }
        }
        val name = p1.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + name)
    }

    companion object {
        /**
         * A single shared instance used for every binding.
         */
        val BINDER = ScanQrBindingFunction()
    }
}
