package viewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import ui.fragment.CloseBaseFragment

/**
 * Shows the web page of a chat message, whose address comes in argument ARGS_KEY_URL. Links the
 * page follows open in the same view.
 */
class WebPageViewerFragment : CloseBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webView = WebView(inflater.context)
        webView.webViewClient = WebViewClient()
        val url = arguments?.getString("ARGS_KEY_URL")
        if (!url.isNullOrEmpty()) {
            webView.loadUrl(url)
        }
        return webView
    }
}
