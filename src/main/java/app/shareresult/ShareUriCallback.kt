package app.shareresult

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.ShareCompat
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

/**
 * Offers the saved share image behind a uri to the share sheet, started from [context] (the share
 * fragment's activity), with read permission granted to the chosen app.
 */
class ShareUriCallback(private val context: Context) : (Uri) -> Unit {

    override fun invoke(uri: Uri) {
        val intent = ShareCompat.IntentBuilder(context)
            .addStream(uri)
            .setChooserTitle(context.getText(R.string.general_select_app))
            .setType("image/*")
            .createChooserIntent()
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }
}
