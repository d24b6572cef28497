package app.shareresult

import android.content.Intent
import android.net.Uri
import androidx.core.app.ShareCompat
import androidx.fragment.app.Fragment
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

/**
 * Offers the saved share image behind a uri to the share sheet of the fragment's activity, with
 * read permission granted to the chosen app (as the event page's share does).
 */
class ShareUriCallback(private val fragment: Fragment) : (Uri) -> Unit {

    override fun invoke(uri: Uri) {
        val context = fragment.requireContext()
        val intent = ShareCompat.IntentBuilder(context)
            .addStream(uri)
            .setChooserTitle(context.getText(R.string.general_select_app))
            .setType("image/*")
            .createChooserIntent()
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        fragment.startActivity(intent)
    }
}
