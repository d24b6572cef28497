package app.compose.lambda

import androidx.recyclerview.widget.RecyclerView
import app.chat.content.ChatMessageContent
import app.chat.holder.ChatCarouselViewHolder
import app.chat.holder.MultiTypeAdapter
import com.garnoro.close.utils.LogForCrashlyticsException
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

/**
 * Visible-item callback; mode 12 takes target as a ChatCarouselViewHolder and reports the carousel
 * item at the visible position as displayed (positions counted from 1).
 */
class ComposeLambda(
    val mode: Int,
    val target: Any
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        val holder = target as ChatCarouselViewHolder
        val recyclerView = holder.itemView.findViewById<RecyclerView>(R.id.chatItemRecyclerView)
        val adapter = recyclerView.adapter as MultiTypeAdapter
        val messageContent = adapter.dataList.getOrNull(position) as ChatMessageContent?
        if (messageContent != null) {
            holder.chatTracker.trackCarouselItemDisplayed(messageContent.chatMessage, position + 1, adapter.dataList.size)
            return
        }
        LogForCrashlyticsException("Should have item data for carousel position: " + (position + 1), null)
    }
}
