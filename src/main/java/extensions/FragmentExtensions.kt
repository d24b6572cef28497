package extensions

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/** Opens [url] in the app that handles web links. */
fun Fragment.intentUrl(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/** Hides the soft keyboard shown for [view]'s window; without an input method service, nothing. */
fun Fragment.hideKeyboard(view: View) {
    val imm = view.context.getSystemService(InputMethodManager::class.java) ?: return
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}
