package app.event.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.logging.Log2

/**
 * Opens an outside link (an app store page, a sponsor's or an article's web page) in the app that
 * handles it. A missing or blank link does nothing; a link no app can open is logged.
 */
fun Fragment.openStoreLink(url: String?) {
    if (url.isNullOrBlank()) return
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        Log2.e(e, "Cannot open url %s", url)
    }
}
