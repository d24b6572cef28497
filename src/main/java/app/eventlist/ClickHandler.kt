/*
 * Sends a view click to one of four actions, chosen by kind: showing a fragment string as a
 * message, calling a plain Int callback, opening the video viewer for a chat item, or forwarding
 * to a ticket pager's listener. Each branch casts target to the type it needs, so kind and target
 * must be built as a matching pair.
 */
package app.eventlist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import android.content.Intent
import android.view.View
import app.chat.content.ChatMessageContent
import app.chat4.ChatMessageShowJob
import app.chat4.ImageViewerAdapter
import app.tickets.TicketPagerAdapter
import app.ui2.UiHelpers
import com.garnoro.close.ui.chat.viewer.VideoViewerActivity
import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment
import kotlinx.coroutines.launch

/**
 * Click listener whose behaviour is selected by [kind]; [value] is the resource id or position it works with.
 */
class ClickHandler(
    val value: Int,
    val kind: Int,
    val target: Any?,
) : View.OnClickListener {

    /**
     * Callback form: kind is fixed to 1, so onClick just passes value to the given function.
     */
    constructor(target: (Int) -> Unit, value: Int) : this(value, 1, target)

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        // A target whose type does not match its kind fails with a ClassCastException at click
        // time, not at construction.
        when (kind) {
            0 -> {
                val fragment = target as EventsOverviewFragment
                UiHelpers.showMessage(fragment, fragment.getString(value))
            }
            1 -> (target as (Int) -> Unit).invoke(value)
            2 -> {
                val adapter = target as ImageViewerAdapter
                val chatFragment = adapter.chatFragment
                // Here value is an index into the adapter's items; an item of any other type at
                // that index is ignored and nothing opens.
                if (adapter.items[value] is ChatMessageContent) {
                    val content = adapter.items[value] as ChatMessageContent
                    val intent = Intent(chatFragment.context, VideoViewerActivity::class.java)
                    val message = content.chatMessage
                    intent.putExtra("com.garnoro.close.VIDEO_URL", message.url)
                    intent.putExtra("com.garnoro.close.CHAT_ID", message.chatId)
                    chatFragment.startActivity(intent)
                    val chat = chatFragment.viewModel
                    val tracker = chatFragment.tracker
                    // The show job is queued only when both the view model and the tracker are present.
                    // The viewer opens either way.
                    if (chat != null && tracker != null) {
                        GlobalScope.launch(Dispatchers.IO) { ChatMessageShowJob(content, chat, tracker).show() }
                    }
                }
            }
            else -> (target as TicketPagerAdapter).clickListener?.invoke(value)
        }
    }
}
