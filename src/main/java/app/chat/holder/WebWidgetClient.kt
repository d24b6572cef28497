package app.chat.holder

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebViewClient of a chat web widget: mode 0 takes target as the WebWidgetViewHolder; a link the
 * user follows inside the widget opens outside the app.
 */
class WebWidgetClient(
    val mode: Int,
    val target: Any
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val holder = target as WebWidgetViewHolder
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(request.url.toString()))
        holder.itemView.context.startActivity(intent)
        return true
    }
}
