/*
 * Handles callbacks for the selfie fragment, with the branch picked by index. Index 0 drops the
 * stored map, 1 shows or hides the race loading overlay from a Boolean, and any other index shares
 * an image Uri through an app chooser.
 */
package app.shareresult

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.app.ShareCompat
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultSelfieFragment

class SelfieFragmentCallbacks(
    private val fragment: ScreenSlideShareResultSelfieFragment,
    private val index: Int,
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (index) {
            0 -> {
                fragment.selfieMap = null
            }
            1 -> {
                // p0 must be a non-null Boolean here; any other value throws on the cast.
                val loadingMap = p0 as Boolean
                fragment.binding.raceLoadingOverlay.visibility = if (loadingMap) View.VISIBLE else View.GONE
            }
            else -> {
                val uri = p0 as Uri
                val activity = fragment.requireActivity()
                val shareIntent = ShareCompat.IntentBuilder(activity)
                    .addStream(uri)
                    .setChooserTitle(activity.getText(R.string.general_select_app))
                    .setType("image/*")
                    .createChooserIntent()
                // Read permission lets the chosen app open the content Uri it receives.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                fragment.startActivity(shareIntent)
            }
        }
    }
}
