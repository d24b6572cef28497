package app.chat4

import app.chat.content.ChatMessageContent
import app.chat.content.QueueItemContent
import app.viewer.ImageViewerFragment

/**
 * Puts the image viewer's loaded lists into its pages: kind 0 takes the chat's media messages,
 * kind 1 the queued photo uploads, which stay after the messages. The selected message is then
 * scrolled to.
 */
class MessageListHandler(val fragment: ImageViewerFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val items = (p1 as List<*>?) ?: return
        val messages = fragment.messages
        when (kind) {
            0 -> {
                messages.removeAll { it is ChatMessageContent }
                messages.addAll(0, items.filterIsInstance<ChatMessageContent>())
            }
            else -> {
                fragment.pendingItems.clear()
                fragment.pendingItems.addAll(items.filterIsInstance<QueueItemContent>())
                messages.removeAll { it is QueueItemContent }
                messages.addAll(fragment.pendingItems)
            }
        }
        fragment.pagerAdapter?.notifyDataSetChanged()
        fragment.scrollToSelectedMessage()
        fragment.selectedIndex?.let { index ->
            messages.getOrNull(index)?.let { ActionClickListener.showMediaActions(fragment, it) }
        }
    }
}
