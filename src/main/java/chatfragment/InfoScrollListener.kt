package chatfragment

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garnoro.close.ui.chat.ChatFragment

/**
 * Follows scrolling of the info space: when the show header scrolls in or out of view the status
 * bar and header colours of the chat screen are updated.
 */
class InfoScrollListener(
    private val chatFragment: ChatFragment,
    private val context: Context
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val headerIsVisible = layoutManager.findFirstVisibleItemPosition() == 0
        if (headerIsVisible != chatFragment.eventSpaceShowHeaderIsVisible) {
            chatFragment.eventSpaceShowHeaderIsVisible = headerIsVisible
            chatFragment.updateStatusBarAppearance()
            chatFragment.updateHeaderColors()
        }
    }
}
