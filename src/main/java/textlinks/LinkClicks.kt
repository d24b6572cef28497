package textlinks

import android.widget.TextView
import app.ui2.UiHelpers

/**
 * Opens a link tapped in this text view in the app that handles it (browser, mail, phone ...).
 */
fun TextView.handleLinkClick(url: String) {
    UiHelpers.openUrl(context, url)
}
