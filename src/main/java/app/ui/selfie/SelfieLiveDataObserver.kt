/*
 * Reacts to LiveData emissions for the selfie screen, with the index fixed at construction
 * choosing the action: share a URI through a chooser, upload a URI, or leave the screen.
 */
package app.ui.selfie

import android.content.Intent
import android.net.Uri
import androidx.core.app.ShareCompat
import androidx.lifecycle.Observer
import nu.veldezo.event_core.feature.selfie.SelfieFragment

class SelfieLiveDataObserver(val index: Int, val fragment: SelfieFragment) : Observer<Any?> {
    override fun onChanged(p1: Any?) {
        when (index) {
            0 -> {
                val uri = p1 as Uri
                // The read-URI grant lets the chosen app open the image.
                val intent = ShareCompat.IntentBuilder(fragment.requireActivity())
                    .setStream(uri)
                    .setChooserTitle("Select app")
                    .setType("image/*")
                    .createChooserIntent()
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                fragment.startActivity(intent)
            }
            1 -> {
                val uri = p1 as Uri
                fragment.selfieViewModel.uploadSelfie(uri)
            }
            else -> {
                // Any Boolean, true or false, pops the back stack; the value itself is not used.
                p1 as Boolean
                fragment.navigator.value.popBackStack()
            }
        }
    }


}
