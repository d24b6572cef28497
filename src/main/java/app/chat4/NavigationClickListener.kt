/*
 * Routes clicks on a web viewer's navigation buttons by kind: 0 closes the screen through the
 * activity's back handling, 1 goes back in the WebView history, and any other value goes forward.
 */
package app.chat4

import android.view.View
import android.webkit.WebView
import app.viewer.WebViewFragment

class NavigationClickListener(val owner: WebViewFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0  -> {
                owner.activity?.onBackPressed()
            }

            1 -> {
                // At either end of the history the click does nothing.
                if ((owner.binding!!.messageView as WebView).canGoBack()) {
                    (owner.binding!!.messageView as WebView).goBack()
                }
            }

            else -> {
                if ((owner.binding!!.messageView as WebView).canGoForward()) {
                    (owner.binding!!.messageView as WebView).goForward()
                }
            }
        }
    }
}
