/*
 * Handles two fragment callbacks. Window insets become margins on the content container so its
 * content stays inside the reported area. A permission result restarts the camera once camera
 * permission is granted.
 */
package app.ui.selfie

import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import nu.veldezo.event_core.feature.selfie.SelfieFragment

class SelfieFragmentListener(private val fragment: SelfieFragment) :
    OnApplyWindowInsetsListener, ActivityResultCallback<Map<String, Boolean>> {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val safeArea = insets.getInsets(519)
        fragment.binding.contentContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            leftMargin = safeArea.left
            rightMargin = safeArea.right
            topMargin = safeArea.top
            bottomMargin = safeArea.bottom
        }
        // Returns the insets unconsumed so that child views still receive them.
        return insets
    }

    override fun onActivityResult(result: Map<String, Boolean>) {
        if (result.isNotEmpty()) {
            for (entry in result.entries) {
            }
        }
        // Checks the fragment's current permission state, not the result map, before starting the
        // camera.
        if (fragment.hasCameraPermission()) {
            fragment.cameraController.startCamera()
        }
    }
}
