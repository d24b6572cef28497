/*
 * Serves the GPS setup fragment as two callbacks. One copies system-bar insets into margins on the
 * content view. The other resyncs the view model's isConnected flag with the current fine-location
 * permission after a permission request.
 */
package app.profile.setup

import androidx.activity.result.ActivityResultCallback as PermissionResultCallback
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener as WindowInsetsListener
import androidx.core.view.WindowInsetsCompat as WindowInsetsWrapper
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment
import androidx.core.content.ContextCompat as PermissionCompat

class GpsFragmentCallbacks(val fragment: ProfileSetupGpsFragment) :
    WindowInsetsListener, PermissionResultCallback<Map<String, Boolean>> {
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsWrapper): WindowInsetsWrapper {
        // the insets of the types in this mask become the margins of the content
        val systemBars = windowInsets.getInsets(519)
        val content = fragment.binding.content
        val params = content.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = systemBars.left
        params.rightMargin = systemBars.right
        params.topMargin = systemBars.top
        params.bottomMargin = systemBars.bottom
        // Assigning the params back, not only mutating them, makes the view apply the new margins.
        content.layoutParams = params
        return windowInsets
    }

    override fun onActivityResult(result: Map<String, Boolean>) {
        val viewModel = fragment.viewModel
        val context = fragment.requireContext()
        // The result map is ignored and fine location is rechecked directly, where 0 is
        // PERMISSION_GRANTED.
        val granted = PermissionCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
        // Writing only on change avoids re-notifying observers with an equal value; a null current
        // value counts as a change.
        if (granted != viewModel.isConnected.value) {
            viewModel.isConnected.value = granted
        }
    }
}
